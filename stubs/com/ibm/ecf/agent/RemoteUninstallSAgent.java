// Stand-in: rsh/dsh uninstall of the agent on an SP node from a control host; only the names are checked.
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;

public class RemoteUninstallSAgent extends AbstractAgent {
    private final String host;
    private final String desthost;

    public RemoteUninstallSAgent(String host, String desthost) {
        this.host = host;
        this.desthost = desthost;
    }

    public Object run(ESpace space) throws Exception {
        resolve(host);
        resolve(desthost);
        return null;
    }
}
