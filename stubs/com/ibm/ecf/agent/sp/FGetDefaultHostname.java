// Stand-in: the default host name of a control host (rexec with a login): the name itself.
package com.ibm.ecf.agent.sp;

import com.ibm.ecf.espace.ESpace;

public class FGetDefaultHostname extends GetDefaultHostname {
    private final String uid;
    private final String pwd;

    public FGetDefaultHostname(String host, String uid, String pwd) {
        super(host);
        this.uid = uid;
        this.pwd = pwd;
    }

    public Object run(ESpace space) throws Exception {
        login(host, uid, pwd);
        return super.run(space);
    }
}
