// Stand-in: the address of a host name, resolved for real on the gateway.
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;

public class IPAddressAgent extends AbstractAgent {
    private final String host;

    public IPAddressAgent(String host) {
        this.host = host;
    }

    public Object run(ESpace space) throws Exception {
        return resolve(host).getHostAddress();
    }
}
