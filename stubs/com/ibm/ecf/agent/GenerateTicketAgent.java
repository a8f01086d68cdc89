package com.ibm.ecf.agent;

public class GenerateTicketAgent implements com.ibm.ecf.espace.Agent {
public GenerateTicketAgent() {}
public Object run(com.ibm.ecf.espace.ESpace space) throws Exception { return null; }
}
