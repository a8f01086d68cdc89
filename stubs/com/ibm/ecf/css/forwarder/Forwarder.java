package com.ibm.ecf.css.forwarder;

public class Forwarder extends com.ibm.ecf.komo.entry.AbstractEntry {
public Forwarder() {}
public Forwarder(String url) {}
}
