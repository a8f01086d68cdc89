// Stand-in for the entry-store library: tells a listener which group was added.
package com.ibm.ecf.espace;

public class ESpaceEvent extends com.ibm.ecf.komo.event.RemoteEvent {
    private final EID eid;

    public ESpaceEvent(EID eid) {
        this.eid = eid;
    }

    public EID getEID() {
        return eid;
    }
}
