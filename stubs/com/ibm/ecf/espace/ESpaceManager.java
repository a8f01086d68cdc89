package com.ibm.ecf.espace;

public class ESpaceManager {
public static ESpace getESpace(String url, java.util.Properties props) throws Exception { return null; }
}
