package com.ibm.ecf.agent.sp;

public class GetDefaultHostname implements com.ibm.ecf.espace.Agent {
public GetDefaultHostname(String host) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
