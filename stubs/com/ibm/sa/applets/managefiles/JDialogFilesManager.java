// Stand-in: the kinds of external files kept per machine on the gateway.
package com.ibm.sa.applets.managefiles;

/** Each name, lower-cased, is a directory under the machine's directory; the first is the default. */
public class JDialogFilesManager {
    public static final String[] typeFiles = {"MicroCode", "VPD", "EED"};
}
