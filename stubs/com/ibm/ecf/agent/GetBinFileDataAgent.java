package com.ibm.ecf.agent;

public class GetBinFileDataAgent implements com.ibm.ecf.espace.Agent {
public GetBinFileDataAgent(String host, String file) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
