package com.ibm.ecf.komo.event;

public interface RemoteEventListener extends java.rmi.Remote, java.util.EventListener {
void notify(RemoteEvent e) throws java.rmi.RemoteException;
}
