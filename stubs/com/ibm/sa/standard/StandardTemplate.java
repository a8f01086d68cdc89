// Stand-in: a machine's hardware service template: its licence state and which services run.
package com.ibm.sa.standard;

import com.ibm.ecf.entry.LicenseStatusEnum;
import com.ibm.ecf.komo.entry.AbstractEntry;

/** hc = health check, err = error reporting, diag = diagnostics, vpd = VPD collection. */
public class StandardTemplate extends AbstractEntry {
    public LicenseStatusEnum status;
    public String comment;
    public Boolean hcEnabled;
    public Boolean errEnabled;
    public Boolean diagEnabled;
    public Boolean vpdEnabled;

    public StandardTemplate() {
    }
}
