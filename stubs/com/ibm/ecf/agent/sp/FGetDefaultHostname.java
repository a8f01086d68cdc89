package com.ibm.ecf.agent.sp;

public class FGetDefaultHostname implements com.ibm.ecf.espace.Agent {
public FGetDefaultHostname(String host, String uid, String pwd) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
