package com.ibm.ecf.entry;

public class HostGroup extends com.ibm.ecf.komo.entry.AbstractEntry {
public String name;
public HostGroup() {}
public HostGroup(String name) {}
}
