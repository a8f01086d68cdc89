package com.ibm.ecf.entry;

public class EnumTable extends com.ibm.ecf.komo.entry.AbstractEntry {
public EnumTable() {}
public EnumTable(String name, Class enumClass) {}
}
