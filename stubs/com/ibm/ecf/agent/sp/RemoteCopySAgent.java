package com.ibm.ecf.agent.sp;

public class RemoteCopySAgent implements com.ibm.ecf.espace.Agent {
public RemoteCopySAgent(String host, String node) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
