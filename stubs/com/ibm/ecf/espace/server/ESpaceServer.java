package com.ibm.ecf.espace.server;

public interface ESpaceServer extends java.rmi.Remote {
}
