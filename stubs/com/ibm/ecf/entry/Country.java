// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** A country of an address: its code (key) and its name (value). */
public class Country extends com.ibm.ecf.komo.entry.AbstractEntry {
    public String key;
    public String value;

    public Country() {
    }

    public Country(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
