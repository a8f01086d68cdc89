package com.ibm.ecf.agent.sp;

public class DRemoteIPAddressAgent implements com.ibm.ecf.espace.Agent {
public DRemoteIPAddressAgent(String host, String node) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
