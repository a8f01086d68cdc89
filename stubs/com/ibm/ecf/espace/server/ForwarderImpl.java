// Stand-in for the entry-store server: the ESpace itself, served over RMI as "ESpaceSrv".
package com.ibm.ecf.espace.server;

import com.ibm.ecf.espace.Agent;
import com.ibm.ecf.espace.AgentException;
import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpaceEvent;
import com.ibm.ecf.espace.EntryList;
import com.ibm.ecf.komo.entry.AbstractEntry;
import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.event.RemoteEventListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A store of groups kept in creation order. Every group gets one EID; lookups give copies; a group added
 * with a lease disappears when the lease ends. Listeners hear of each new group that matches their templates.
 * <p>Start: <code>ForwarderImpl [port [seed-file]]</code> (port 1199 by default; the seed is the class-path
 * resource seed.txt beside this class unless a file is given).
 */
public class ForwarderImpl implements ESpaceServer {
    private static class Group {
        Entry[] entries;
        long expires;
    }

    private static class Listener {
        Entry[] templates;
        RemoteEventListener target;
    }

    private final Map<EID, Group> groups = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "espace-events");
        t.setDaemon(true);
        return t;
    });
    private long nextId = 1;
    private boolean cleaning;
    private static ForwarderImpl served;

    public synchronized EID add(Entry[] entries, long leaseMillis) {
        Group g = new Group();
        g.entries = copy(entries);
        g.expires = leaseMillis > 0 ? System.currentTimeMillis() + leaseMillis : Long.MAX_VALUE;
        EID eid = new EID(nextId++);
        groups.put(eid, g);
        for (Listener l : listeners)
            if (matches(l.templates, g.entries)) fire(l, eid);
        GatewayServices.react(this, g.entries);
        return eid;
    }

    public synchronized ArrayList lookup(Entry[] templates, int max) {
        expire();
        ArrayList out = new ArrayList();
        for (Map.Entry<EID, Group> e : groups.entrySet()) {
            if (max > 0 && out.size() >= max) break;
            if (matches(templates, e.getValue().entries)) out.add(group(e.getKey(), e.getValue()));
        }
        return out;
    }

    public synchronized EntryList lookup(EID eid) {
        expire();
        Group g = groups.get(eid);
        return g == null ? null : group(eid, g);
    }

    public synchronized void remove(EID eid) {
        groups.remove(eid);
    }

    public synchronized void update(EID eid, Entry[] entries) throws RemoteException {
        Group g = groups.get(eid);
        if (g == null) throw new RemoteException("no group " + eid);
        g.entries = copy(entries);
        GatewayServices.rewritten(this, g.entries);
    }

    public Object execute(Agent agent) throws RemoteException {
        try {
            return agent.run(new ESpaceBridge(this));
        } catch (AgentException e) {
            throw e;
        } catch (Exception e) {
            throw new AgentException(String.valueOf(e.getMessage()), e);
        }
    }

    public synchronized void notify(Entry[] templates, RemoteEventListener target) {
        Listener l = new Listener();
        l.templates = copy(templates);
        l.target = target;
        listeners.add(l);
    }

    private void fire(Listener l, EID eid) {
        events.execute(() -> {
            try {
                l.target.notify(new ESpaceEvent(eid));
            } catch (Exception gone) {
                synchronized (this) {
                    listeners.remove(l);
                }
            }
        });
    }

    private void expire() {
        long now = System.currentTimeMillis();
        for (Iterator<Group> it = groups.values().iterator(); it.hasNext(); )
            if (it.next().expires <= now) it.remove();
        if (cleaning) return;
        cleaning = true;
        try {
            GatewayServices.clean(this);
        } catch (RemoteException notLocal) {
            // the store is in this process
        } finally {
            cleaning = false;
        }
    }

    /** Every non-null template matches some entry of the group. */
    static boolean matches(Entry[] templates, Entry[] entries) {
        if (templates == null) return true;
        for (Entry t : templates) {
            if (t == null) continue;
            boolean found = false;
            for (Entry e : entries)
                if (AbstractEntry.matches(t, e)) {
                    found = true;
                    break;
                }
            if (!found) return false;
        }
        return true;
    }

    private static EntryList group(EID eid, Group g) {
        return new EntryList(eid, Arrays.asList(copy(g.entries)));
    }

    /** A deep copy, so that no caller shares the stored objects. */
    private static Entry[] copy(Entry[] entries) {
        if (entries == null) return new Entry[0];
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(entries);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (Entry[]) in.readObject();
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("entries cannot be stored: " + e, e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1199;
        ForwarderImpl space = served = new ForwarderImpl();
        try (InputStream seed = args.length > 1 ? new FileInputStream(args[1]) : ForwarderImpl.class.getResourceAsStream("seed.txt")) {
            new SeedLoader(space).load(seed);
        }
        Registry registry = LocateRegistry.createRegistry(port);
        registry.rebind("ESpaceSrv", UnicastRemoteObject.exportObject(space, 0));
        System.out.println("ESpace ready on port " + port);
    }
}
