package com.ibm.ecf.komo.lookup.entry;

public class Name extends com.ibm.ecf.komo.entry.AbstractEntry {
public String name;
public Name() {}
public Name(String name) {}
}
