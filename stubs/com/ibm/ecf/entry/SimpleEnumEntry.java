// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** One choice of an enum list: its caption and its constant. */
public class SimpleEnumEntry extends com.ibm.ecf.komo.entry.AbstractEntry {
    public String name;
    public EnumValue enum_;

    public SimpleEnumEntry() {
    }

    public int getEnumID() {
        return enum_.hashCode();
    }

    public String toString() {
        return name;
    }
}
