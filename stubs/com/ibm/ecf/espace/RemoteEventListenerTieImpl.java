package com.ibm.ecf.espace;

public class RemoteEventListenerTieImpl implements com.ibm.ecf.komo.event.RemoteEventListener {
public RemoteEventListenerTieImpl(com.ibm.ecf.komo.event.RemoteEventListener target) throws java.rmi.RemoteException {}
public void notify(com.ibm.ecf.komo.event.RemoteEvent e) {}
}
