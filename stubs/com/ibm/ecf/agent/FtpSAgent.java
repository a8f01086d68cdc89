package com.ibm.ecf.agent;

public class FtpSAgent implements com.ibm.ecf.espace.Agent {
public FtpSAgent(String host, String uid, String pwd, String file) {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
