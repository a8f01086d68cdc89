package com.ibm.ecf.agent.sp;

public class DGetSPSdrInfo implements com.ibm.ecf.espace.Agent {
public DGetSPSdrInfo(String host) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
