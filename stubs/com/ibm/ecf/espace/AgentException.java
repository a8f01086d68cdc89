package com.ibm.ecf.espace;

public class AgentException extends Exception {
public Throwable detail;
public AgentException(String s) {}
}
