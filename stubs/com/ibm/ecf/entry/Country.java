package com.ibm.ecf.entry;

public class Country extends com.ibm.ecf.komo.entry.AbstractEntry {
public String key;
public String value;
public Country() {}
public Country(String key, String value) {}
}
