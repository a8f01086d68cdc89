// Stand-in for the entry-store library: the identifier of one stored group.
package com.ibm.ecf.espace;

public class EID implements java.io.Serializable {
    private final long id;

    public EID(long id) {
        this.id = id;
    }

    public boolean equals(Object o) {
        return o instanceof EID && ((EID) o).id == id;
    }

    public int hashCode() {
        return Long.hashCode(id);
    }

    public String toString() {
        return "EID" + id;
    }
}
