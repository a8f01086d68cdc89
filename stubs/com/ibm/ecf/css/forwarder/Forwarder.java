// Stand-in: marks a machine as reaching the gateway through a forwarder; holds the forwarder's store URL.
package com.ibm.ecf.css.forwarder;

import com.ibm.ecf.komo.entry.AbstractEntry;

public class Forwarder extends AbstractEntry {
    public String url;

    public Forwarder() {
    }

    public Forwarder(String url) {
        this.url = url;
    }
}
