// Stand-in: uname of a host (this machine: its real os.name; another host: an id made from its name).
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;

public class UNameAgent extends AbstractAgent {
    private final String host;

    public UNameAgent(String host) {
        this.host = host;
    }

    public Object run(ESpace space) throws Exception {
        return uname(host);
    }
}
