// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** Asks a gateway service to carry out a command. */
public class ECFServiceSignal extends com.ibm.ecf.komo.entry.AbstractEntry {
    public ECFService service;
    public ECFServiceCmd cmd;
    public String arg;

    public ECFServiceSignal() {
    }

    public ECFServiceSignal(ECFService service, ECFServiceCmd cmd, String arg) {
        this.service = service;
        this.cmd = cmd;
        this.arg = arg;
    }
}
