// Stand-in: the UI bean of a machine record.
package com.ibm.sa.entry;

import com.ibm.ecf.entry.AbstractBean;
import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.jx.JxInfo;

/** The field "address" is shown as the property IPAddress. */
public class NodeInfoBean extends AbstractBean {

    /** Turns a host name into the URL of the entry store on that host; a URL is returned trimmed. */
    public static String normalize(String s) {
        s = s == null ? "" : s.trim();
        return s.indexOf("://") >= 0 ? s : "espace:remote://" + s + ":1199/ESpaceSrv";
    }

    private NodeInfo e() {
        return (NodeInfo) entry_;
    }

    public String _getDisplayName() {
        return e().name;
    }

    public String getName() { return e().name; }
    public void setName(String v) { e().name = v; }
    public JxInfo getName_info() { return new JxInfo(0).required().fixed(); }

    public String getIPAddress() { return e().address; }
    public void setIPAddress(String v) { e().address = v; }
    public JxInfo getIPAddress_info() { return new JxInfo(1).readOnly(); }

    public String getProcessorID() { return e().processorID; }
    public void setProcessorID(String v) { e().processorID = v; }
    public JxInfo getProcessorID_info() { return new JxInfo(2).readOnly(); }

    public String getSerialNo() { return e().serialNo; }
    public void setSerialNo(String v) { e().serialNo = v; }
    public JxInfo getSerialNo_info() { return new JxInfo(3); }

    public String getType() { return e().type; }
    public void setType(String v) { e().type = v; }
    public JxInfo getType_info() { return new JxInfo(4); }

    public String getModel() { return e().model; }
    public void setModel(String v) { e().model = v; }
    public JxInfo getModel_info() { return new JxInfo(5); }

    public String getManufacturer() { return e().manufacturer; }
    public void setManufacturer(String v) { e().manufacturer = v; }
    public JxInfo getManufacturer_info() { return new JxInfo(6); }

    public InstallationTypeEnum getInstallationType() { return e().installationType; }
    public void setInstallationType(InstallationTypeEnum v) { e().installationType = v; }
    public JxInfo getInstallationType_info() { return new JxInfo(7).required(); }

    public String getServerPrimary() { return e().serverPrimary; }
    public void setServerPrimary(String v) { e().serverPrimary = v; }
    public JxInfo getServerPrimary_info() { return new JxInfo(8); }

    public String getServerSecondary() { return e().serverSecondary; }
    public void setServerSecondary(String v) { e().serverSecondary = v; }
    public JxInfo getServerSecondary_info() { return new JxInfo(9); }

    public String getServerTertiary() { return e().serverTertiary; }
    public void setServerTertiary(String v) { e().serverTertiary = v; }
    public JxInfo getServerTertiary_info() { return new JxInfo(10); }
}
