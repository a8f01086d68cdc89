// Stand-in: the UI bean of a hardware service template.
package com.ibm.sa.standard;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.entry.LicenseStatusEnum;
import com.ibm.ecf.jx.JxInfo;

public class StandardTemplateBean extends AbstractBean {
    private StandardTemplate e() {
        return (StandardTemplate) entry_;
    }

    public String _getDisplayName() {
        return null;
    }

    public LicenseStatusEnum getStatus() { return e().status; }
    public void setStatus(LicenseStatusEnum v) { e().status = v; }
    public JxInfo getStatus_info() { return new JxInfo(0).readOnly(); }

    public String getComment() { return e().comment; }
    public void setComment(String v) { e().comment = v; }
    public JxInfo getComment_info() { return new JxInfo(1).readOnly(); }

    public Boolean getHcEnabled() { return e().hcEnabled; }
    public void setHcEnabled(Boolean v) { e().hcEnabled = v; }
    public JxInfo getHcEnabled_info() { return new JxInfo(2); }

    public Boolean getErrEnabled() { return e().errEnabled; }
    public void setErrEnabled(Boolean v) { e().errEnabled = v; }
    public JxInfo getErrEnabled_info() { return new JxInfo(3); }

    public Boolean getDiagEnabled() { return e().diagEnabled; }
    public void setDiagEnabled(Boolean v) { e().diagEnabled = v; }
    public JxInfo getDiagEnabled_info() { return new JxInfo(4); }

    public Boolean getVpdEnabled() { return e().vpdEnabled; }
    public void setVpdEnabled(Boolean v) { e().vpdEnabled = v; }
    public JxInfo getVpdEnabled_info() { return new JxInfo(5); }
}
