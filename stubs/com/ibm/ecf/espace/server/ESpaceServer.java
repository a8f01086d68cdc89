// Stand-in for the entry-store server: its remote interface, reached over RMI (see ForwarderImpl).
package com.ibm.ecf.espace.server;

import com.ibm.ecf.espace.Agent;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.event.RemoteEventListener;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

public interface ESpaceServer extends Remote {
    /** Stores a new group; a lease of 0 or less keeps it for good. */
    EID add(Entry[] entries, long leaseMillis) throws RemoteException;

    /** The groups matching every non-null template, in creation order, at most max of them (max below 1: all). */
    ArrayList lookup(Entry[] templates, int max) throws RemoteException;

    EntryList lookup(EID eid) throws RemoteException;

    void remove(EID eid) throws RemoteException;

    void update(EID eid, Entry[] entries) throws RemoteException;

    Object execute(Agent agent) throws RemoteException;

    void notify(Entry[] templates, RemoteEventListener listener) throws RemoteException;
}
