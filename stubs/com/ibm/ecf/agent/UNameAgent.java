package com.ibm.ecf.agent;

public class UNameAgent implements com.ibm.ecf.espace.Agent {
public UNameAgent(String host) {}
}
