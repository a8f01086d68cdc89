package com.ibm.ecf.agent;

public class GetFileDataAgent implements com.ibm.ecf.espace.Agent {
public GetFileDataAgent(String host, String file) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
