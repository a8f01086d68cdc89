// Stand-in: rexec install of the agent on a host; no remote work, only the checks of host and login.
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;
import com.ibm.sa.entry.SAPlatformEnum;

public class RexecInstallSAgent extends AbstractAgent {
    private final String desthost;
    private final String uid;
    private final String pwd;

    public RexecInstallSAgent(String forwarder, String desthost, String uid, String pwd, SAPlatformEnum platform) {
        this.desthost = desthost;
        this.uid = uid;
        this.pwd = pwd;
    }

    public Object run(ESpace space) throws Exception {
        resolve(desthost);
        login(desthost, uid, pwd);
        return null;
    }
}
