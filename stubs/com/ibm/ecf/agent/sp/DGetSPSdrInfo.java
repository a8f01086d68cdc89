// Stand-in: the SP nodes known to a control host (dsh); the same list as GetSPSdrInfo.
package com.ibm.ecf.agent.sp;

public class DGetSPSdrInfo extends GetSPSdrInfo {
    public DGetSPSdrInfo(String host) {
        super(host);
    }
}
