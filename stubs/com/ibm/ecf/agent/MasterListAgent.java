package com.ibm.ecf.agent;

public class MasterListAgent implements com.ibm.ecf.espace.Agent {
public MasterListAgent() {}
}
