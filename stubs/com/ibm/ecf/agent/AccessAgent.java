package com.ibm.ecf.agent;

public class AccessAgent implements com.ibm.ecf.espace.Agent {
public AccessAgent(String host, String uid, String pwd) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
