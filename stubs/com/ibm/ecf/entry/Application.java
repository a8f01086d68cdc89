package com.ibm.ecf.entry;

public class Application extends com.ibm.ecf.komo.entry.AbstractEntry {
}
