// Stand-in: the settings of the call controller (the service that calls the service provider).
package com.ibm.ecf.css.callcontroller;

import com.ibm.ecf.komo.entry.AbstractEntry;

/** pendingTimerInMinutes: how long a call request may wait before it is placed. */
public class CallController extends AbstractEntry {
    public Long pendingTimerInMinutes;

    public CallController() {
    }
}
