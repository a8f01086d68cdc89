package com.ibm.ecf.entry;

public class ECFServiceSignal extends com.ibm.ecf.komo.entry.AbstractEntry {
public ECFServiceSignal() {}
public ECFServiceSignal(ECFService service, ECFServiceCmd cmd, Object arg) {}
}
