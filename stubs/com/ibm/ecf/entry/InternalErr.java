package com.ibm.ecf.entry;

public class InternalErr extends Incident {
public InternalErr() {}
public InternalErr(String a, String b, int code, String msg) {}
}
