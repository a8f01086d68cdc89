// Stand-in for the entry-store library: exports a local listener so the ESpace server can call it back.
package com.ibm.ecf.espace;

import com.ibm.ecf.komo.event.RemoteEvent;
import com.ibm.ecf.komo.event.RemoteEventListener;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteEventListenerTieImpl extends UnicastRemoteObject implements RemoteEventListener {
    private final transient RemoteEventListener target;

    public RemoteEventListenerTieImpl(RemoteEventListener target) throws RemoteException {
        this.target = target;
    }

    public void notify(RemoteEvent e) throws RemoteException {
        target.notify(e);
    }
}
