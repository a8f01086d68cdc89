package com.ibm.ecf.agent.sp;

public class DRemoteInstallSAgent implements com.ibm.ecf.espace.Agent {
public DRemoteInstallSAgent(String host, String node, String x) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
