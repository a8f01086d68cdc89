// Stand-in: the UI bean of a forwarder link.
package com.ibm.ecf.css.forwarder;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class ForwarderBean extends AbstractBean {
    private Forwarder e() {
        return (Forwarder) entry_;
    }

    public String _getDisplayName() {
        return e().url;
    }

    public String getUrl() { return e().url; }
    public void setUrl(String v) { e().url = v; }
    public JxInfo getUrl_info() { return new JxInfo(0).required(); }
}
