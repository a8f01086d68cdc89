package com.ibm.ecf.espace.server;

public final class ForwarderImpl_Stub extends java.rmi.server.RemoteStub implements ESpaceServer {
public ForwarderImpl_Stub(java.rmi.server.RemoteRef ref) { super(ref); }
}
