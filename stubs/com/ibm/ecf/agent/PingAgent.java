package com.ibm.ecf.agent;

public class PingAgent implements com.ibm.ecf.espace.Agent {
public PingAgent(String host) {}
}
