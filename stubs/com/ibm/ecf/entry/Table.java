package com.ibm.ecf.entry;

public class Table extends com.ibm.ecf.komo.entry.AbstractEntry {
}
