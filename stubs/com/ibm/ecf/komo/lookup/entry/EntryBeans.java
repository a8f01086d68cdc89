package com.ibm.ecf.komo.lookup.entry;

public class EntryBeans {
public static EntryBean createBean(com.ibm.ecf.komo.entry.Entry e) { return null; }
}
