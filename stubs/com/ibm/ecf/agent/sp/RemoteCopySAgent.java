package com.ibm.ecf.agent.sp;

public class RemoteCopySAgent implements com.ibm.ecf.espace.Agent {
public RemoteCopySAgent(String host, String node) {}
}
