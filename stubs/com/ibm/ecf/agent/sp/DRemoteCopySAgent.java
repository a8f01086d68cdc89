package com.ibm.ecf.agent.sp;

public class DRemoteCopySAgent implements com.ibm.ecf.espace.Agent {
public DRemoteCopySAgent(String host, String node) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
