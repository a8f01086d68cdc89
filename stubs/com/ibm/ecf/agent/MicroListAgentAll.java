package com.ibm.ecf.agent;

public class MicroListAgentAll implements com.ibm.ecf.espace.Agent {
public MicroListAgentAll(String dir) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
