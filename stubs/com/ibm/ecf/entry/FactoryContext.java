package com.ibm.ecf.entry;

public class FactoryContext extends com.ibm.ecf.komo.entry.AbstractEntry {
public com.ibm.ecf.espace.EID parentID;
public FactoryContext() {}
public FactoryContext(com.ibm.ecf.espace.EID parentID) {}
}
