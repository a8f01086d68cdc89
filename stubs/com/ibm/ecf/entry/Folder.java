// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** A named container (a menu folder, the factories, a machine's folder). */
public class Folder extends com.ibm.ecf.komo.lookup.entry.Name {
    public Folder() {
    }

    public Folder(String name) {
        this.name = name;
    }
}
