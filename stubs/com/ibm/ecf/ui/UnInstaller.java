// Stand-in: uninstalls the agent from a machine by rsh from the gateway; only the host name is checked.
package com.ibm.ecf.ui;

import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;

public class UnInstaller extends AbstractInstaller {
    public UnInstaller(ESpace espace, EID eid, String host, String gateway) {
        super("uninstall", host, false, null, null);
    }
}
