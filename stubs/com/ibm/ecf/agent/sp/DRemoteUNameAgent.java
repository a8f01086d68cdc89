// Stand-in: uname -m of an SP node through a control host (dsh), made from the node's name.
package com.ibm.ecf.agent.sp;

public class DRemoteUNameAgent extends RemoteUNameAgent {
    public DRemoteUNameAgent(String host, String node) {
        super(host, node);
    }
}
