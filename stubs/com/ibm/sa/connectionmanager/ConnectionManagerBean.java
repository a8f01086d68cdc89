// Stand-in: the UI bean of a connection manager.
package com.ibm.sa.connectionmanager;

import com.ibm.ecf.css.timer.Interval;
import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

/** An unset interval reads as an empty one, since the interval editor needs a value. */
public class ConnectionManagerBean extends AbstractBean {
    private ConnectionManager e() {
        return (ConnectionManager) entry_;
    }

    public String _getDisplayName() {
        return null;
    }

    public Interval getRetryInterval() { return e().retryInterval == null ? new Interval(0, 0, 0, 0) : e().retryInterval; }
    public void setRetryInterval(Interval v) { e().retryInterval = v; }
    public JxInfo getRetryInterval_info() { return new JxInfo(0); }
}
