package com.ibm.ecf.entry;

public class Category extends com.ibm.ecf.komo.entry.AbstractEntry {
public String name;
public Category() {}
public Category(String a, String b) {}
}
