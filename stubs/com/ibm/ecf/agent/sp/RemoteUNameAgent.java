// Stand-in: uname -m of an SP node through a control host (rsh), made from the node's name.
package com.ibm.ecf.agent.sp;

import com.ibm.ecf.agent.AbstractAgent;
import com.ibm.ecf.espace.ESpace;

public class RemoteUNameAgent extends AbstractAgent {
    protected final String host;
    private final String node;

    public RemoteUNameAgent(String host, String node) {
        this.host = host;
        this.node = node;
    }

    public Object run(ESpace space) throws Exception {
        resolve(host);
        return uname(node);
    }
}
