// Stand-in: dsh install of the agent on an SP node from a control host; only the names are checked.
package com.ibm.ecf.agent.sp;

public class DRemoteInstallSAgent extends RemoteInstallSAgent {
    public DRemoteInstallSAgent(String host, String node, String forwarder) {
        super(host, node, forwarder);
    }
}
