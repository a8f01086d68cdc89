package com.ibm.ecf.agent;

public class IPAddressAgent implements com.ibm.ecf.espace.Agent {
public IPAddressAgent(String host) {}
}
