// Stand-in: the address of an SP node through a control host (dsh): the node's name, resolved here.
package com.ibm.ecf.agent.sp;

public class DRemoteIPAddressAgent extends RemoteIPAddressAgent {
    public DRemoteIPAddressAgent(String host, String node) {
        super(host, node);
    }
}
