package com.ibm.ecf.espace;

public interface ESpace {
EID add(com.ibm.ecf.komo.entry.Entry[] entries) throws java.rmi.RemoteException;
EID add(com.ibm.ecf.komo.entry.Entry[] entries, long leaseMillis) throws java.rmi.RemoteException;
java.util.ArrayList lookup(com.ibm.ecf.komo.entry.Entry[] templates) throws java.rmi.RemoteException;
void remove(EID eid) throws java.rmi.RemoteException;
java.util.List lookup(com.ibm.ecf.komo.entry.Entry[] templates, com.ibm.ecf.komo.entry.Entry[] second, int max) throws java.rmi.RemoteException;
EntryList lookup(EID eid) throws java.rmi.RemoteException;
Object execute(Agent agent) throws java.rmi.RemoteException, AgentException;
com.ibm.ecf.komo.event.EventRegistration notify(com.ibm.ecf.komo.entry.Entry[] templates, int mask, com.ibm.ecf.komo.event.RemoteEventListener l, Object handback, long lease) throws java.rmi.RemoteException;
}
