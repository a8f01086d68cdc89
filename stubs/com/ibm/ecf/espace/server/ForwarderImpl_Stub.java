// Stand-in for the entry-store server: the static RMI stub of ForwarderImpl (the registry hands it out).
package com.ibm.ecf.espace.server;

import com.ibm.ecf.espace.Agent;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.event.RemoteEventListener;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.util.ArrayList;

public final class ForwarderImpl_Stub extends java.rmi.server.RemoteStub implements ESpaceServer {
    private static final long serialVersionUID = 2;

    public ForwarderImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    private Object call(String name, Class[] types, Object... args) throws RemoteException {
        try {
            Method m = ESpaceServer.class.getMethod(name, types);
            return ref.invoke(this, m, args, sun.rmi.server.Util.computeMethodHash(m));
        } catch (RuntimeException | RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public EID add(Entry[] entries, long leaseMillis) throws RemoteException {
        return (EID) call("add", new Class[] {Entry[].class, long.class}, entries, leaseMillis);
    }

    public ArrayList lookup(Entry[] templates, int max) throws RemoteException {
        return (ArrayList) call("lookup", new Class[] {Entry[].class, int.class}, templates, max);
    }

    public EntryList lookup(EID eid) throws RemoteException {
        return (EntryList) call("lookup", new Class[] {EID.class}, eid);
    }

    public void remove(EID eid) throws RemoteException {
        call("remove", new Class[] {EID.class}, eid);
    }

    public void update(EID eid, Entry[] entries) throws RemoteException {
        call("update", new Class[] {EID.class, Entry[].class}, eid, entries);
    }

    public Object execute(Agent agent) throws RemoteException {
        return call("execute", new Class[] {Agent.class}, agent);
    }

    public void notify(Entry[] templates, RemoteEventListener listener) throws RemoteException {
        call("notify", new Class[] {Entry[].class, RemoteEventListener.class}, templates, listener);
    }
}
