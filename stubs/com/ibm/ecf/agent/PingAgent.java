// Stand-in: pings a host from the gateway (for real: the name resolves and answers, or is this machine).
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;
import com.ibm.ecf.util.RemoteCommand;

public class PingAgent extends AbstractAgent {
    private final String host;

    public PingAgent(String host) {
        this.host = host;
    }

    public Object run(ESpace space) throws Exception {
        try {
            return Boolean.valueOf(RemoteCommand.isThisHost(host) || resolve(host).isReachable(2000));
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }
}
