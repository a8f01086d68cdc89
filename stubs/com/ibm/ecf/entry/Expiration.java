package com.ibm.ecf.entry;

public class Expiration extends com.ibm.ecf.komo.entry.AbstractEntry {
public java.util.Date expiration;
public Expiration() {}
public Expiration(long millisFromNow) {}
public Expiration(java.util.Date when) {}
}
