// Stand-in: the UI bean of a microcode survey request (read only).
package com.ibm.sa.vpd_microcode;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class HSCMicrocodeBean extends AbstractBean {
    private HSCMicrocode e() {
        return (HSCMicrocode) entry_;
    }

    public String _getDisplayName() {
        return e().hsc_mtms == null ? null : e().hsc_mtms.toStringForTableCell();
    }

    public HSC_MTMS getHsc_mtms() { return e().hsc_mtms; }
    public void setHsc_mtms(HSC_MTMS v) { e().hsc_mtms = v; }
    public JxInfo getHsc_mtms_info() { return new JxInfo(0).readOnly(); }
}
