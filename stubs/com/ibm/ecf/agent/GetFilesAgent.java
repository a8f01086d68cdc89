package com.ibm.ecf.agent;

public class GetFilesAgent implements com.ibm.ecf.espace.Agent {
public GetFilesAgent(String path) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
