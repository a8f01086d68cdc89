// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

import com.ibm.ecf.espace.EID;

/** Links a group to its parent group. */
public class ParentContext extends com.ibm.ecf.komo.entry.AbstractEntry {
    public EID parentID;

    public ParentContext() {
    }

    public ParentContext(EID parentID) {
        this.parentID = parentID;
    }
}
