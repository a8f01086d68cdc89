package com.ibm.ecf.komo.lookup.entry;

public class ServiceInfo extends com.ibm.ecf.komo.entry.AbstractEntry {
public String version;
public ServiceInfo() {}
}
