// Stand-in: the UI bean of the call controller settings.
package com.ibm.ecf.css.callcontroller;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.entry.ECFService;
import com.ibm.ecf.entry.ECFServiceCmd;
import com.ibm.ecf.entry.ECFServiceSignal;
import com.ibm.ecf.jx.JxInfo;
import com.ibm.ecf.komo.entry.Entry;

public class CallControllerBean extends AbstractBean {
    /** Added to the store, asks the call controller to call the service provider now. */
    public static final Entry TEST = new ECFServiceSignal(ECFService.CALLCTRL, ECFServiceCmd.TEST, null);

    private CallController e() {
        return (CallController) entry_;
    }

    public String _getDisplayName() {
        return null;
    }

    public Long getPendingTimerInMinutes() { return e().pendingTimerInMinutes; }
    public void setPendingTimerInMinutes(Long v) { e().pendingTimerInMinutes = v; }
    public JxInfo getPendingTimerInMinutes_info() { return new JxInfo(0).required().pattern("[0-9]+"); }
}
