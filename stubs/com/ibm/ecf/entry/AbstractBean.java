package com.ibm.ecf.entry;

public abstract class AbstractBean implements java.io.Serializable {
public static final String hiddenTreeNodeStr = null;
public com.ibm.ecf.komo.entry.Entry followLink() { return null; }
public void makeLink(com.ibm.ecf.komo.entry.Entry e) {}
public void afterAddTo(com.ibm.ecf.espace.EID parent, java.util.List newEntries) throws Exception {}
public void afterDeleteFrom(com.ibm.ecf.espace.EID parent, com.ibm.ecf.komo.entry.Entry e) throws Exception {}
public void afterUpdate(com.ibm.ecf.espace.EID parent, java.util.List newEntries) throws Exception {}
}
