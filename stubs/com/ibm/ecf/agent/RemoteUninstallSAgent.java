package com.ibm.ecf.agent;

public class RemoteUninstallSAgent implements com.ibm.ecf.espace.Agent {
public RemoteUninstallSAgent(String host, String desthost) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
