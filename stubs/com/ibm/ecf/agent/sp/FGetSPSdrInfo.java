package com.ibm.ecf.agent.sp;

public class FGetSPSdrInfo implements com.ibm.ecf.espace.Agent {
public FGetSPSdrInfo(String host, String uid, String pwd) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
