package com.ibm.ecf.entry;

public class Factory extends com.ibm.ecf.komo.entry.AbstractEntry {
public String name;
public Class beanFactory;
public Class entryFactory;
public Factory() {}
public Factory(String name, Object second, Class beanFactory, Class entryFactory) {}
}
