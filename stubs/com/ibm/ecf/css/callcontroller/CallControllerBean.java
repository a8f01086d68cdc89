package com.ibm.ecf.css.callcontroller;

public class CallControllerBean extends com.ibm.ecf.entry.AbstractBean {
public static final com.ibm.ecf.komo.entry.Entry TEST = null;
}
