// Stand-in: an FTP upload of a gateway file to a host; only an upload to this machine copies the file.
package com.ibm.ecf.util;

public class MicroFtp {
    /** Uploads file as destDir/shortName on the host; throws when the login or the file can not work. */
    public MicroFtp(String host, String uid, String pwd, String file, String destDir, String shortName) throws Exception {
        RemoteCommand.resolve(host);
        RemoteCommand.checkLogin(host, uid, pwd);
        RemoteCommand.copy(host, file, destDir, shortName);
    }
}
