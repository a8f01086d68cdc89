// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** The parent of the SimpleEnumEntry groups of one enum class. */
public class EnumTable extends com.ibm.ecf.komo.entry.AbstractEntry {
    public String name;
    public Class enumClass;

    public EnumTable() {
    }

    public EnumTable(String name, Class enumClass) {
        this.name = name;
        this.enumClass = enumClass;
    }
}
