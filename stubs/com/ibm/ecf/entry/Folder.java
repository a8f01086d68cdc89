package com.ibm.ecf.entry;

public class Folder extends com.ibm.ecf.komo.entry.AbstractEntry {
public String name;
public Folder() {}
public Folder(String name) {}
}
