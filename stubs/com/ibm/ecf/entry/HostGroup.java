// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** A department of the network. */
public class HostGroup extends com.ibm.ecf.komo.entry.AbstractEntry {
    public String name;

    public HostGroup() {
    }

    public HostGroup(String name) {
        this.name = name;
    }
}
