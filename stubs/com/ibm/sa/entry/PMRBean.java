// Stand-in: the UI bean of a problem report (read only).
package com.ibm.sa.entry;

import com.ibm.ecf.jx.JxInfo;

/** getStatusdetails_info is spelled so that it sorts after getStatus_info (the UI takes the first prefix match). */
public class PMRBean extends com.ibm.ecf.entry.IncidentBean {
    private PMR e() {
        return (PMR) entry_;
    }

    public PMRStatusEnum getStatus() { return e().status; }
    public void setStatus(PMRStatusEnum v) { e().status = v; }
    public JxInfo getStatus_info() { return new JxInfo(3).readOnly(); }

    public String getStatusDetails() { return e().statusDetails; }
    public void setStatusDetails(String v) { e().statusDetails = v; }
    public JxInfo getStatusdetails_info() { return new JxInfo(4).readOnly(); }

    public String getPmrNumber() { return e().pmrNumber; }
    public void setPmrNumber(String v) { e().pmrNumber = v; }
    public JxInfo getPmrNumber_info() { return new JxInfo(5).readOnly(); }

    public String getErrClass() { return e().errClass; }
    public void setErrClass(String v) { e().errClass = v; }
    public JxInfo getErrClass_info() { return new JxInfo(6).readOnly(); }

    public String getType() { return e().type; }
    public void setType(String v) { e().type = v; }
    public JxInfo getType_info() { return new JxInfo(7).readOnly(); }

    public String getCode() { return e().code; }
    public void setCode(String v) { e().code = v; }
    public JxInfo getCode_info() { return new JxInfo(8).readOnly(); }

    public String getResource() { return e().resource; }
    public void setResource(String v) { e().resource = v; }
    public JxInfo getResource_info() { return new JxInfo(9).readOnly(); }

    public String getNType() { return e().nType; }
    public void setNType(String v) { e().nType = v; }
    public JxInfo getNType_info() { return new JxInfo(10).readOnly(); }

    public String getNSerial() { return e().nSerial; }
    public void setNSerial(String v) { e().nSerial = v; }
    public JxInfo getNSerial_info() { return new JxInfo(11).readOnly(); }

    public String getNModel() { return e().nModel; }
    public void setNModel(String v) { e().nModel = v; }
    public JxInfo getNModel_info() { return new JxInfo(12).readOnly(); }

    public String getErrorDetails() { return e().errorDetails; }
    public void setErrorDetails(String v) { e().errorDetails = v; }
    public JxInfo getErrorDetails_info() { return new JxInfo(13).readOnly(); }

    public Integer getRetries() { return e().retries; }
    public void setRetries(Integer v) { e().retries = v; }
    public JxInfo getRetries_info() { return new JxInfo(14).readOnly(); }
}
