package com.ibm.ecf.agent;

public class GetBinFileDataAgent implements com.ibm.ecf.espace.Agent {
public GetBinFileDataAgent(String host, String file) {}
}
