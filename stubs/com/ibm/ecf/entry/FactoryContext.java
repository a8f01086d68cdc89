// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

import com.ibm.ecf.espace.EID;

/** Marks a group as an occurrence of the factory group parentID. */
public class FactoryContext extends com.ibm.ecf.komo.entry.AbstractEntry {
    public EID parentID;

    public FactoryContext() {
    }

    public FactoryContext(EID parentID) {
        this.parentID = parentID;
    }
}
