// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** Bookkeeping: the name of a templated child. */
public class Instance extends com.ibm.ecf.komo.entry.AbstractEntry {
    public String name;

    public Instance() {
    }
}
