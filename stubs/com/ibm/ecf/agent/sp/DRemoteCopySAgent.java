// Stand-in: dsh copy of the agent's install files to an SP node; only the names are checked.
package com.ibm.ecf.agent.sp;

public class DRemoteCopySAgent extends RemoteCopySAgent {
    public DRemoteCopySAgent(String host, String node) {
        super(host, node);
    }
}
