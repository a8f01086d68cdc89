package com.ibm.ecf.agent;

public class GetFileDataAgent implements com.ibm.ecf.espace.Agent {
public GetFileDataAgent(String host, String file) {}
}
