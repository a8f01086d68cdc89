package com.ibm.ecf.agent.sp;

public class FRemoteUNameAgent implements com.ibm.ecf.espace.Agent {
public FRemoteUNameAgent(String host, String node, String uid, String pwd) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
