package com.ibm.ecf.agent.sp;

public class DRemoteUNameAgent implements com.ibm.ecf.espace.Agent {
public DRemoteUNameAgent(String host, String node) {}
}
