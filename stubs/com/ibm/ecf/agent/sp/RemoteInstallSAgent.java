// Stand-in: rsh install of the agent on an SP node from a control host; only the names are checked.
package com.ibm.ecf.agent.sp;

import com.ibm.ecf.agent.AbstractAgent;
import com.ibm.ecf.espace.ESpace;

public class RemoteInstallSAgent extends AbstractAgent {
    private final String host;
    private final String node;

    /** forwarder: the server the installed agent reports to. */
    public RemoteInstallSAgent(String host, String node, String forwarder) {
        this.host = host;
        this.node = node;
    }

    public Object run(ESpace space) throws Exception {
        resolve(host);
        resolve(node);
        return null;
    }
}
