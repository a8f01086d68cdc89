package com.ibm.ecf.agent;

public class PingAgent implements com.ibm.ecf.espace.Agent {
public PingAgent(String host) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
