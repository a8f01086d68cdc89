// Stand-in: uninstalls the agent from a machine by dsh from the gateway; only the host name is checked.
package com.ibm.ecf.ui;

import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;

public class DshUnInstaller extends AbstractInstaller {
    public DshUnInstaller(ESpace espace, EID eid, String host, String gateway) {
        super("uninstall", host, false, null, null);
    }
}
