// Stand-in: the UI bean of an error threshold.
package com.ibm.sa.entry;

import com.ibm.ecf.css.timer.Interval;
import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

/** An unset period reads as an empty interval, since the interval editor needs a value. */
public class ThresholdBean extends AbstractBean {
    private Threshold e() {
        return (Threshold) entry_;
    }

    public String _getDisplayName() {
        return e().resource;
    }

    public String getResource() { return e().resource; }
    public void setResource(String v) { e().resource = v; }
    public JxInfo getResource_info() { return new JxInfo(0).required(); }

    public Interval getPeriod() { return e().period == null ? new Interval(0, 0, 0, 0) : e().period; }
    public void setPeriod(Interval v) { e().period = v; }
    public JxInfo getPeriod_info() { return new JxInfo(1); }

    public Integer getCount() { return e().count; }
    public void setCount(Integer v) { e().count = v; }
    public JxInfo getCount_info() { return new JxInfo(2).pattern("[0-9]+"); }
}
