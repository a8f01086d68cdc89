package com.ibm.ecf.agent.sp;

public class FGetSPSdrInfo implements com.ibm.ecf.espace.Agent {
public FGetSPSdrInfo(String host, String uid, String pwd) {}
}
