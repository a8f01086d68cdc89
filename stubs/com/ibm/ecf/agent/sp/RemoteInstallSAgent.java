package com.ibm.ecf.agent.sp;

public class RemoteInstallSAgent implements com.ibm.ecf.espace.Agent {
public RemoteInstallSAgent(String host, String node, String x) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
