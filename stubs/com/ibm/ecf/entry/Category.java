// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** A category of a Proto ("Form" for properties, "Child" for the tail of the tree). */
public class Category extends com.ibm.ecf.komo.entry.AbstractEntry {
    public String name;
    public String type;

    public Category() {
    }

    public Category(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
