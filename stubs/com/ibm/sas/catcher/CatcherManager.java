// Stand-in: the manager of the catcher (the service that keeps a connection to the service provider open).
package com.ibm.sas.catcher;

import com.ibm.ecf.komo.entry.Entry;
import com.ibm.ecf.komo.lookup.entry.Name;

public class CatcherManager {
    /** Added to the store, asks the catcher to end the current connection. */
    public static final Entry CANCELCATCHER = new Name("CancelCatcher");
}
