// Stand-in: the UI bean of the hardware service settings.
package com.ibm.sa.standard;

import com.ibm.ecf.css.timer.Interval;
import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

/** An unset interval reads as an empty one, since the interval editor needs a value. */
public class StandardTemplateSettingsBean extends AbstractBean {
    private StandardTemplateSettings e() {
        return (StandardTemplateSettings) entry_;
    }

    public String _getDisplayName() {
        return null;
    }

    public Interval getHcInterval() { return e().hcInterval == null ? new Interval(0, 0, 0, 0) : e().hcInterval; }
    public void setHcInterval(Interval v) { e().hcInterval = v; }
    public JxInfo getHcInterval_info() { return new JxInfo(0); }
}
