// Stand-in: the address of an SP node through a control host (rsh): the node's name, resolved here.
package com.ibm.ecf.agent.sp;

import com.ibm.ecf.agent.AbstractAgent;
import com.ibm.ecf.espace.ESpace;

public class RemoteIPAddressAgent extends AbstractAgent {
    protected final String host;
    private final String node;

    public RemoteIPAddressAgent(String host, String node) {
        this.host = host;
        this.node = node;
    }

    public Object run(ESpace space) throws Exception {
        resolve(host);
        return resolve(node).getHostAddress();
    }
}
