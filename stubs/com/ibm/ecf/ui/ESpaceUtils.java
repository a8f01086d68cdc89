package com.ibm.ecf.ui;

public class ESpaceUtils {
public static com.ibm.ecf.espace.ESpace getESpace() { return null; }
public static void setESpace(com.ibm.ecf.espace.ESpace s) {}
public static com.ibm.ecf.espace.ESpace getForwarderSpace(String host) { return null; }
public static long getLease(com.ibm.ecf.espace.ESpace s) { return 0; }
public static boolean isTopologyEntry(com.ibm.ecf.espace.EntryList el) { return false; }
}
