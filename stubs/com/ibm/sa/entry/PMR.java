// Stand-in: a problem report (service call) opened for a machine.
package com.ibm.sa.entry;

import java.util.Date;

/**
 * Inherits timestamp, id (error number) and desc. nType, nSerial and nModel identify the failing machine;
 * errClass is "H" (hardware) or "S" (software); pmrNumber is given by the service provider; retries counts
 * the attempts to send it.
 */
public class PMR extends com.ibm.ecf.entry.Incident {
    public String resource;
    public PMRStatusEnum status;
    public String type;
    public String code;
    public String errorDetails;
    public String statusDetails;
    public String pmrNumber;
    public Integer retries;
    public String errClass;
    public String nType;
    public String nSerial;
    public String nModel;

    public PMR() {
    }

    public PMR(Date timestamp, String resource, String desc, PMRStatusEnum status, String id, String type,
               String code, String errorDetails, String statusDetails, String pmrNumber, Integer retries,
               String errClass, String nType, String nSerial, String nModel) {
        this.timestamp = timestamp;
        this.resource = resource;
        this.desc = desc;
        this.status = status;
        this.id = id;
        this.type = type;
        this.code = code;
        this.errorDetails = errorDetails;
        this.statusDetails = statusDetails;
        this.pmrNumber = pmrNumber;
        this.retries = retries;
        this.errClass = errClass;
        this.nType = nType;
        this.nSerial = nSerial;
        this.nModel = nModel;
    }
}
