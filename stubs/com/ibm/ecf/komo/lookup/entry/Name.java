// Stand-in for the entry-store library: a named entry (base of folders and folder items).
package com.ibm.ecf.komo.lookup.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class Name extends AbstractEntry {
    public String name;

    public Name() {
    }

    public Name(String name) {
        this.name = name;
    }
}
