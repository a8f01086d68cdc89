package com.ibm.ecf.apps;

public class SAversion {
public static final String VERSION = null;
}
