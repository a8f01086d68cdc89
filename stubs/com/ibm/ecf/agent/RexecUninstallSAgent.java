package com.ibm.ecf.agent;

public class RexecUninstallSAgent implements com.ibm.ecf.espace.Agent {
public RexecUninstallSAgent(String desthost, String uid, String pwd, com.ibm.sa.entry.SAPlatformEnum platform) {}
}
