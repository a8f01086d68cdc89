// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** The root of the "Add" categories of a node class. */
public class Proto extends com.ibm.ecf.komo.entry.AbstractEntry {
    public Class protoClass;

    public Proto() {
    }

    public Proto(Class protoClass) {
        this.protoClass = protoClass;
    }
}
