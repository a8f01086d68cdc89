// Stand-in: the SP nodes known to a control host (rexec with a login); the list of GetSPSdrInfo.
package com.ibm.ecf.agent.sp;

import com.ibm.ecf.espace.ESpace;

public class FGetSPSdrInfo extends GetSPSdrInfo {
    private final String uid;
    private final String pwd;

    public FGetSPSdrInfo(String host, String uid, String pwd) {
        super(host);
        this.uid = uid;
        this.pwd = pwd;
    }

    public Object run(ESpace space) throws Exception {
        login(host, uid, pwd);
        return super.run(space);
    }
}
