package com.ibm.ecf.komo.lookup.entry;

public class LocationBean extends com.ibm.ecf.entry.AbstractBean implements EntryBean {
public String getFloor() { return null; }
public String getRoom() { return null; }
public String getBuilding() { return null; }
}
