package com.ibm.ecf.espace.server;

public class ESpaceBridge implements com.ibm.ecf.espace.ESpace {
public ESpaceBridge(ESpaceServer server) {}
public void update(com.ibm.ecf.espace.EID eid, com.ibm.ecf.komo.entry.Entry[] entries) {}
public com.ibm.ecf.espace.EID add(com.ibm.ecf.komo.entry.Entry[] entries) { return null; }
public com.ibm.ecf.espace.EID add(com.ibm.ecf.komo.entry.Entry[] entries, long leaseMillis) { return null; }
public java.util.ArrayList lookup(com.ibm.ecf.komo.entry.Entry[] templates) { return null; }
public void remove(com.ibm.ecf.espace.EID eid) {}
public java.util.List lookup(com.ibm.ecf.komo.entry.Entry[] templates, com.ibm.ecf.komo.entry.Entry[] second, int max) { return null; }
public com.ibm.ecf.espace.EntryList lookup(com.ibm.ecf.espace.EID eid) { return null; }
public Object execute(com.ibm.ecf.espace.Agent agent) { return null; }
public com.ibm.ecf.komo.event.EventRegistration notify(com.ibm.ecf.komo.entry.Entry[] templates, int mask, com.ibm.ecf.komo.event.RemoteEventListener l, Object handback, long lease) { return null; }
}
