package com.ibm.ecf.entry;

public class EIDEntry extends com.ibm.ecf.komo.entry.AbstractEntry {
public String name;
public com.ibm.ecf.espace.EID e;
public EIDEntry() {}
public EIDEntry(String name, com.ibm.ecf.espace.EID e) {}
public com.ibm.ecf.espace.EID getNEID() { return null; }
}
