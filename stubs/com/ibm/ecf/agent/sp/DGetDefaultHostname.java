package com.ibm.ecf.agent.sp;

public class DGetDefaultHostname implements com.ibm.ecf.espace.Agent {
public DGetDefaultHostname(String host) {}
}
