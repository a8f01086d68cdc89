// Stand-in for the entry-store library: a framework entry.
package com.ibm.ecf.entry;

/** A named root: the network, the queue of requests ("Changed"), the mail queue. */
public class Network extends com.ibm.ecf.komo.entry.AbstractEntry {
    public String name;

    public Network() {
    }

    public Network(String name) {
        this.name = name;
    }
}
