// Stand-in: uninstalls the agent from a machine by rexec with a login; host and login are checked.
package com.ibm.ecf.ui;

import com.ibm.ecf.espace.EID;
import com.ibm.ecf.espace.ESpace;
import com.ibm.sa.entry.SAPlatformEnum;

public class InteractiveUninstaller extends AbstractInstaller {
    public InteractiveUninstaller(ESpace espace, EID eid, String host, String uid, String pwd, SAPlatformEnum platform) {
        super("uninstall", host, true, uid, pwd);
    }
}
