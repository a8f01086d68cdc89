package com.ibm.ecf.agent.sp;

public class RemoteInstallSAgent implements com.ibm.ecf.espace.Agent {
public RemoteInstallSAgent(String host, String node, String x) {}
}
