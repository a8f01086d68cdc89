// Stand-in: the connection manager of a machine; its dialers and call controller hang below it.
package com.ibm.sa.connectionmanager;

import com.ibm.ecf.css.timer.Interval;
import com.ibm.ecf.komo.entry.AbstractEntry;

/** retryInterval: how long to wait before a failed connection is tried again. */
public class ConnectionManager extends AbstractEntry {
    public Interval retryInterval;

    public ConnectionManager() {
    }
}
