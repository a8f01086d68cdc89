package com.ibm.ecf.agent;

public class RemoveFilesAgent implements com.ibm.ecf.espace.Agent {
public RemoveFilesAgent(Object[] names) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
