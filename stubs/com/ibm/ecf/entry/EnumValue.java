// Stand-in for the entry-store library: the base of the enum-like constant classes.
package com.ibm.ecf.entry;

/** A named constant identified by its id: equal by class and id, and hashCode() is the id. */
public abstract class EnumValue implements java.io.Serializable {
    public final int id;
    public final String name;

    protected EnumValue(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((EnumValue) o).id == id;
    }

    public int hashCode() {
        return id;
    }

    public String toString() {
        return name;
    }
}
