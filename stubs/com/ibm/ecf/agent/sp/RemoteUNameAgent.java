package com.ibm.ecf.agent.sp;

public class RemoteUNameAgent implements com.ibm.ecf.espace.Agent {
public RemoteUNameAgent(String host, String node) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
