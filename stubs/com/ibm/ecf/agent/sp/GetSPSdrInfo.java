package com.ibm.ecf.agent.sp;

public class GetSPSdrInfo implements com.ibm.ecf.espace.Agent {
public GetSPSdrInfo(String host) {}
}
