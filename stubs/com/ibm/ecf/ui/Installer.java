// Stand-in: installs the agent on a machine by rsh from the gateway; only the host name is checked.
package com.ibm.ecf.ui;

import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;

public class Installer extends AbstractInstaller {
    public Installer(ESpace espace, EID eid, String host, String gateway) {
        super("install", host, false, null, null);
    }
}
