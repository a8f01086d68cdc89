// Stand-in: the UI bean of a modem model.
package com.ibm.sa.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class ModemBean extends AbstractBean {
    private Modem e() {
        return (Modem) entry_;
    }

    public String _getDisplayName() {
        return e().description;
    }

    public String getDescription() { return e().description; }
    public void setDescription(String v) { e().description = v; }
    public JxInfo getDescription_info() { return new JxInfo(0).required(); }

    public String getResetString() { return e().resetString; }
    public void setResetString(String v) { e().resetString = v; }
    public JxInfo getResetString_info() { return new JxInfo(1); }

    public String getInitString() { return e().initString; }
    public void setInitString(String v) { e().initString = v; }
    public JxInfo getInitString_info() { return new JxInfo(2); }
}
