package com.ibm.ecf.agent;

public class IPAddressAgent implements com.ibm.ecf.espace.Agent {
public IPAddressAgent(String host) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
