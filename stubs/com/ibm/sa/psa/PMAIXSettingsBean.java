// Stand-in: the UI bean of the AIX performance management settings.
package com.ibm.sa.psa;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class PMAIXSettingsBean extends AbstractBean {
    private PMAIXSettings e() {
        return (PMAIXSettings) entry_;
    }

    public String _getDisplayName() {
        return null;
    }

    public Boolean getPmEnabled() { return e().pmEnabled; }
    public void setPmEnabled(Boolean v) { e().pmEnabled = v; }
    public JxInfo getPmEnabled_info() { return new JxInfo(0); }
}
