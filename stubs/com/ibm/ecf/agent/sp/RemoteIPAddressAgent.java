package com.ibm.ecf.agent.sp;

public class RemoteIPAddressAgent implements com.ibm.ecf.espace.Agent {
public RemoteIPAddressAgent(String host, String node) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
