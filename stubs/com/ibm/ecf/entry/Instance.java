package com.ibm.ecf.entry;

public class Instance extends com.ibm.ecf.komo.entry.AbstractEntry {
public String name;
public Instance() {}
}
