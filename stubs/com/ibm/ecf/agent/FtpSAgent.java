// Stand-in: FTP of the agent's install image to a host; no transfer, only the checks of the login.
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;

public class FtpSAgent extends AbstractAgent {
    private final String host;
    private final String uid;
    private final String pwd;

    public FtpSAgent(String host, String uid, String pwd, String file) {
        this.host = host;
        this.uid = uid;
        this.pwd = pwd;
    }

    public Object run(ESpace space) throws Exception {
        resolve(host);
        login(host, uid, pwd);
        return null;
    }
}
