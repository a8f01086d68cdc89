// Stand-in: a login check on a host; it succeeds when the name resolves and uid and password are given.
package com.ibm.ecf.agent;

import com.ibm.ecf.espace.ESpace;

public class AccessAgent extends AbstractAgent {
    private final String host;
    private final String uid;
    private final String pwd;

    public AccessAgent(String host, String uid, String pwd) {
        this.host = host;
        this.uid = uid;
        this.pwd = pwd;
    }

    public Object run(ESpace space) throws Exception {
        try {
            resolve(host);
            login(host, uid, pwd);
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }
}
