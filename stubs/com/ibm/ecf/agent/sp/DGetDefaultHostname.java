package com.ibm.ecf.agent.sp;

public class DGetDefaultHostname implements com.ibm.ecf.espace.Agent {
public DGetDefaultHostname(String host) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
