// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

import com.ibm.ecf.espace.EID;

/** A named pointer to a group. */
public class EIDEntry extends com.ibm.ecf.komo.entry.AbstractEntry {
    public String name;
    public EID e;

    public EIDEntry() {
    }

    public EIDEntry(String name, EID e) {
        this.name = name;
        this.e = e;
    }

    public EID getNEID() {
        return e;
    }
}
