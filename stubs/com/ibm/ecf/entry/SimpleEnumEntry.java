package com.ibm.ecf.entry;

public class SimpleEnumEntry extends com.ibm.ecf.komo.entry.AbstractEntry {
public String name;
public Object enum_;
public SimpleEnumEntry() {}
public int getEnumID() { return 0; }
}
