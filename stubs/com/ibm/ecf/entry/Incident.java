package com.ibm.ecf.entry;

public class Incident extends com.ibm.ecf.komo.entry.AbstractEntry {
public java.util.Date timestamp;
public String id;
public String desc;
public Incident() {}
}
