package com.ibm.ecf.agent.sp;

public class FRemoteIPAddressAgent implements com.ibm.ecf.espace.Agent {
public FRemoteIPAddressAgent(String host, String node, String uid, String pwd) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
