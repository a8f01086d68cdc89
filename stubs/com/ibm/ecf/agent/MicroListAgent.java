package com.ibm.ecf.agent;

public class MicroListAgent implements com.ibm.ecf.espace.Agent {
public MicroListAgent(String host, String s) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
