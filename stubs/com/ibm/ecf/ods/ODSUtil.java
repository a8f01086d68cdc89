package com.ibm.ecf.ods;

public class ODSUtil {
public static com.ibm.ecf.espace.EID findHostEID(com.ibm.ecf.espace.ESpace espace, com.ibm.ecf.espace.EID eid) throws Exception { return null; }
}
