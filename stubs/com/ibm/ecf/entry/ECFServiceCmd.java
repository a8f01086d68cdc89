package com.ibm.ecf.entry;

public class ECFServiceCmd implements java.io.Serializable {
public static final ECFServiceCmd TEST = null;
public static final ECFServiceCmd CLEAN = null;
}
