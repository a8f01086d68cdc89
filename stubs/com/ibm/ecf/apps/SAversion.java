// Stand-in: the version of this console (the store's application record must carry the same one).
package com.ibm.ecf.apps;

public class SAversion {
    public static final String VERSION = "1.0";
}
