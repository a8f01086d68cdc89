package com.ibm.ecf.espace;

public class ESpaceEvent extends com.ibm.ecf.komo.event.RemoteEvent {
public EID getEID() { return null; }
}
