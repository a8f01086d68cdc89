package com.ibm.ecf.entry;

public class ECFService implements java.io.Serializable {
public static final ECFService CALLCTRL = null;
public static final ECFService EMAIL = null;
public static final ECFService ESS = null;
public static final ECFService PAGER = null;
}
