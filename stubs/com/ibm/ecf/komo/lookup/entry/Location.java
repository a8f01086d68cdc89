package com.ibm.ecf.komo.lookup.entry;

public class Location extends com.ibm.ecf.komo.entry.AbstractEntry {
public Location() {}
public Location(String floor, String room, String building) {}
}
