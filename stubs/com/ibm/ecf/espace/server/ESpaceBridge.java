// Stand-in for the entry-store library: wraps an ESpaceServer as an ESpace.
package com.ibm.ecf.espace.server;

import com.ibm.ecf.espace.Agent;
import com.ibm.ecf.espace.AgentException;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.event.EventRegistration;
import com.ibm.ecf.komo.event.RemoteEventListener;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.util.ArrayList;
import java.util.List;

public class ESpaceBridge implements ESpace {
    private final ESpaceServer server;

    public ESpaceBridge(ESpaceServer server) {
        this.server = server;
    }

    public EID add(Entry[] entries) throws RemoteException {
        return server.add(entries, 0);
    }

    public EID add(Entry[] entries, long leaseMillis) throws RemoteException {
        return server.add(entries, leaseMillis);
    }

    public ArrayList lookup(Entry[] templates) throws RemoteException {
        return bind(server.lookup(templates, 0));
    }

    public List lookup(Entry[] templates, Entry[] unused, int max) throws RemoteException {
        return bind(server.lookup(templates, max));
    }

    public EntryList lookup(EID eid) throws RemoteException {
        EntryList el = server.lookup(eid);
        return el == null ? null : el.bind(this);
    }

    public void remove(EID eid) throws RemoteException {
        server.remove(eid);
    }

    public void update(EID eid, Entry[] entries) throws RemoteException {
        server.update(eid, entries);
    }

    public Object execute(Agent agent) throws RemoteException, AgentException {
        try {
            return server.execute(agent);
        } catch (ServerException e) {
            // the agent's failure, both as the AgentException callers catch and, as its detail, as RMI hands it over
            if (e.detail instanceof AgentException) throw new AgentException(e.detail.getMessage(), e.detail);
            throw e;
        }
    }

    public EventRegistration notify(Entry[] templates, int mask, RemoteEventListener l, Object handback, long lease) throws RemoteException {
        server.notify(templates, l);
        return new EventRegistration();
    }

    private ArrayList bind(ArrayList groups) {
        for (Object g : groups) ((EntryList) g).bind(this);
        return groups;
    }
}
