// Stand-in: rexec of a shell command on a host; only a command for this machine is run (here, by sh).
package com.ibm.ecf.util;

import java.io.ByteArrayOutputStream;

public class Rexec {
    /** Runs the command on the host; throws when the login can not work or the command fails. */
    public Rexec(String host, String uid, String pwd, String command) throws Exception {
        RemoteCommand.resolve(host);
        RemoteCommand.checkLogin(host, uid, pwd);
        if (!RemoteCommand.isThisHost(host)) {
            return;
        }
        Process p = new ProcessBuilder("/bin/sh", "-c", command).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        p.getInputStream().transferTo(out);
        int rc = p.waitFor();
        if (rc != 0) {
            throw new ExecCommandException(command + " failed (exit " + rc + "): " + out.toString().trim());
        }
    }
}
