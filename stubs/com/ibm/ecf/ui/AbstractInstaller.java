// Stand-in: the common base of the agent installers and uninstallers (no remote work is done here).
package com.ibm.ecf.ui;

import com.ibm.ecf.util.ExecCommandException;
import com.ibm.ecf.util.RemoteCommand;

public abstract class AbstractInstaller implements Runnable {
    /** After run(): "" when the work could be done, else the reason it could not. */
    public String errors_;

    private final String what;
    private final String host;
    private final boolean login;
    private final String uid;
    private final String pwd;

    /** what: "install" or "uninstall"; with login, uid and password must be given. */
    AbstractInstaller(String what, String host, boolean login, String uid, String pwd) {
        this.what = what;
        this.host = host;
        this.login = login;
        this.uid = uid;
        this.pwd = pwd;
    }

    /** Checks that the host resolves (and the login, for the interactive ones) and sets errors_. */
    public void run() {
        try {
            RemoteCommand.resolve(host);
            if (login) {
                RemoteCommand.checkLogin(host, uid, pwd);
            }
            errors_ = "";
        } catch (ExecCommandException e) {
            errors_ = "Cannot " + what + " the agent on " + host + ": " + e.getMessage();
        }
    }
}
