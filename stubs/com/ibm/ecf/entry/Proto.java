package com.ibm.ecf.entry;

public class Proto extends com.ibm.ecf.komo.entry.AbstractEntry {
public Proto() {}
public Proto(Class cls) {}
}
