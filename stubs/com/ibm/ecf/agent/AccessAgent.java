package com.ibm.ecf.agent;

public class AccessAgent implements com.ibm.ecf.espace.Agent {
public AccessAgent(String host, String uid, String pwd) {}
}
