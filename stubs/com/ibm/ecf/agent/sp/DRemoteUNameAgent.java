package com.ibm.ecf.agent.sp;

public class DRemoteUNameAgent implements com.ibm.ecf.espace.Agent {
public DRemoteUNameAgent(String host, String node) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
