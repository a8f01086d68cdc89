// Stand-in: the address of an SP node through a control host (rexec with a login), resolved here.
package com.ibm.ecf.agent.sp;

import com.ibm.ecf.espace.ESpace;

public class FRemoteIPAddressAgent extends RemoteIPAddressAgent {
    private final String uid;
    private final String pwd;

    public FRemoteIPAddressAgent(String host, String node, String uid, String pwd) {
        super(host, node);
        this.uid = uid;
        this.pwd = pwd;
    }

    public Object run(ESpace space) throws Exception {
        login(host, uid, pwd);
        return super.run(space);
    }
}
