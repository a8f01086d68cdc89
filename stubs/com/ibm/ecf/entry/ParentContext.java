package com.ibm.ecf.entry;

public class ParentContext extends com.ibm.ecf.komo.entry.AbstractEntry {
public com.ibm.ecf.espace.EID parentID;
public ParentContext() {}
public ParentContext(com.ibm.ecf.espace.EID parentID) {}
}
