package com.ibm.ecf.agent.sp;

public class DRemoteCopySAgent implements com.ibm.ecf.espace.Agent {
public DRemoteCopySAgent(String host, String node) {}
}
