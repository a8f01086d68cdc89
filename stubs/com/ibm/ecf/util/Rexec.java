package com.ibm.ecf.util;

public class Rexec {
public Rexec(String host, String uid, String pwd, String command) throws Exception {}
}
