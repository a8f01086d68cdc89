// Stand-in: installs the agent on a machine by FTP/rexec with a login; host and login are checked.
package com.ibm.ecf.ui;

import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.sa.entry.SAPlatformEnum;

public class InteractiveInstaller extends AbstractInstaller {
    public InteractiveInstaller(ESpace espace, EID eid, String host, String gateway, String uid, String pwd, SAPlatformEnum platform) {
        super("install", host, true, uid, pwd);
    }
}
