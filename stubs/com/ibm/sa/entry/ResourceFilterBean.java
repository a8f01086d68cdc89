// Stand-in: the UI bean of a resource filter.
package com.ibm.sa.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.jx.JxInfo;

public class ResourceFilterBean extends AbstractBean {
    private ResourceFilter e() {
        return (ResourceFilter) entry_;
    }

    public String _getDisplayName() {
        return e().resource;
    }

    public String getSource() { return e().source; }
    public void setSource(String v) { e().source = v; }
    public JxInfo getSource_info() { return new JxInfo(0); }

    public String getResource() { return e().resource; }
    public void setResource(String v) { e().resource = v; }
    public JxInfo getResource_info() { return new JxInfo(1).required(); }

    public String getRangeTo() { return e().rangeTo; }
    public void setRangeTo(String v) { e().rangeTo = v; }
    public JxInfo getRangeTo_info() { return new JxInfo(2); }
}
