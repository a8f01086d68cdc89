package com.ibm.ecf.agent;

public class UNameAgent implements com.ibm.ecf.espace.Agent {
public UNameAgent(String host) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
