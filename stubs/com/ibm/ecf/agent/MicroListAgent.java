package com.ibm.ecf.agent;

public class MicroListAgent implements com.ibm.ecf.espace.Agent {
public MicroListAgent(String host, String s) {}
}
