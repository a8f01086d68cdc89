// Stand-in: uname -m of a node through a host (rexec with a login), made from the node's name.
package com.ibm.ecf.agent.sp;

import com.ibm.ecf.espace.ESpace;

public class FRemoteUNameAgent extends RemoteUNameAgent {
    private final String uid;
    private final String pwd;

    public FRemoteUNameAgent(String host, String node, String uid, String pwd) {
        super(host, node);
        this.uid = uid;
        this.pwd = pwd;
    }

    public Object run(ESpace space) throws Exception {
        login(host, uid, pwd);
        return super.run(space);
    }
}
