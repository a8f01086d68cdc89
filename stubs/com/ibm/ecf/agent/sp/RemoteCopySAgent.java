// Stand-in: rcp of the agent's install files from a control host to an SP node; only the names are checked.
package com.ibm.ecf.agent.sp;

import com.ibm.ecf.agent.AbstractAgent;
import com.ibm.ecf.espace.ESpace;

public class RemoteCopySAgent extends AbstractAgent {
    private final String host;
    private final String node;

    public RemoteCopySAgent(String host, String node) {
        this.host = host;
        this.node = node;
    }

    public Object run(ESpace space) throws Exception {
        resolve(host);
        resolve(node);
        return null;
    }
}
