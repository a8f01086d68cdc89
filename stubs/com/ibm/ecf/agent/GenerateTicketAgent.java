package com.ibm.ecf.agent;

public class GenerateTicketAgent implements com.ibm.ecf.espace.Agent {
public GenerateTicketAgent() {}
}
