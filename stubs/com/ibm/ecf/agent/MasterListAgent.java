package com.ibm.ecf.agent;

public class MasterListAgent implements com.ibm.ecf.espace.Agent {
public MasterListAgent() {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
