package com.ibm.ecf.espace;

public class EntryList extends java.util.ArrayList {
public EID getID() { return null; }
public void remove() throws java.rmi.RemoteException {}
}
