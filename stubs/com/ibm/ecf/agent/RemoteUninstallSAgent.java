package com.ibm.ecf.agent;

public class RemoteUninstallSAgent implements com.ibm.ecf.espace.Agent {
public RemoteUninstallSAgent(String host, String desthost) {}
}
