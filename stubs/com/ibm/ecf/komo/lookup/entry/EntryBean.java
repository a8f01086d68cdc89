package com.ibm.ecf.komo.lookup.entry;

public interface EntryBean {
}
