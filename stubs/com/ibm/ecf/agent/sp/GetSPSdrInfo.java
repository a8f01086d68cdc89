package com.ibm.ecf.agent.sp;

public class GetSPSdrInfo implements com.ibm.ecf.espace.Agent {
public GetSPSdrInfo(String host) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
