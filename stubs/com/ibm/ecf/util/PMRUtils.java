package com.ibm.ecf.util;

public class PMRUtils {
public static com.ibm.ecf.espace.EntryList getPMRFolder(com.ibm.ecf.espace.ESpace espace, com.ibm.ecf.espace.EID machine) throws Exception { return null; }
}
