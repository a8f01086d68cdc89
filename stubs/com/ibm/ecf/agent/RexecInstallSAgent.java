package com.ibm.ecf.agent;

public class RexecInstallSAgent implements com.ibm.ecf.espace.Agent {
public RexecInstallSAgent(String forwarder, String desthost, String uid, String pwd, com.ibm.sa.entry.SAPlatformEnum platform) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
