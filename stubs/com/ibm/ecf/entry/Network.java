package com.ibm.ecf.entry;

public class Network extends com.ibm.ecf.komo.entry.AbstractEntry {
public String name;
public Network() {}
public Network(String name) {}
}
