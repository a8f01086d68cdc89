package com.ibm.ecf.agent;

public abstract class AbstractTableTransformer {
public java.util.List transform(com.ibm.ecf.espace.EntryList el, com.ibm.ecf.espace.ESpace espace) throws Exception { return null; }
}
