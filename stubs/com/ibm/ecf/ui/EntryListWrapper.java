package com.ibm.ecf.ui;

public class EntryListWrapper {
public EntryListWrapper(com.ibm.ecf.espace.ESpace espace, com.ibm.ecf.espace.EntryList el) {}
public Object getBean() { return null; }
public Object getSortBy() { return null; }
}
