// Stand-in for the entry-store library: the ESpace, a store of entry groups (see server.ForwarderImpl).
package com.ibm.ecf.espace;

import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.event.EventRegistration;
import com.ibm.ecf.komo.event.RemoteEventListener;
import java.rmi.RemoteException;

public interface ESpace {
    /** Stores the entries as one new group and returns its EID. */
    EID add(Entry[] entries) throws RemoteException;

    /** Same as add; the group expires after the lease. */
    EID add(Entry[] entries, long leaseMillis) throws RemoteException;

    /** Copies of every group in which each non-null template matches some entry, in creation order. */
    java.util.ArrayList lookup(Entry[] templates) throws RemoteException;

    /** Deletes one group (its children stay). */
    void remove(EID eid) throws RemoteException;

    /** At most max matching groups. */
    java.util.List lookup(Entry[] templates, Entry[] second, int max) throws RemoteException;

    /** A copy of the group, or null when there is none. */
    EntryList lookup(EID eid) throws RemoteException;

    /** Runs the agent in the server's process and returns its result. */
    Object execute(Agent agent) throws RemoteException, AgentException;

    /** Calls the listener, on another thread, with the EID of each newly added group that matches. */
    EventRegistration notify(Entry[] templates, int mask, RemoteEventListener l, Object handback, long lease) throws RemoteException;

    /** Replaces the content of a stored group (how an EntryList writes itself back). */
    void update(EID eid, Entry[] entries) throws RemoteException;
}
