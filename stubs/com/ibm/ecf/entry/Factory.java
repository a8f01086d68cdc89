// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** How to build one kind of child or form: its name, bean class and entry class. */
public class Factory extends com.ibm.ecf.komo.entry.AbstractEntry {
    public String name;
    public Class beanFactory;
    public Class entryFactory;

    public Factory() {
    }

    public Factory(String name, Object unused, Class beanFactory, Class entryFactory) {
        this.name = name;
        this.beanFactory = beanFactory;
        this.entryFactory = entryFactory;
    }
}
