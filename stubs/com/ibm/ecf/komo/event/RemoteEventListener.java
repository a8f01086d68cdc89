// Stand-in for the entry-store library: what the ESpace calls back with an event.
package com.ibm.ecf.komo.event;

public interface RemoteEventListener extends java.rmi.Remote, java.util.EventListener {
    void notify(RemoteEvent e) throws java.rmi.RemoteException;
}
