package com.ibm.ecf.util;

public class EnrollUtils {
public static void addTransaction(com.ibm.ecf.espace.ESpace espace, com.ibm.ecf.espace.EID machine, String type, String serial, String model, String a, String kind, boolean b) throws Exception {}
}
