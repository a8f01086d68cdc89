// Stand-in: the values shown by the store compression screen (the screen itself schedules the compression).
package com.ibm.sa.applets.cleanspace;

import java.util.Date;

/** ctime: the time of day the compression runs; cleaningEnabled: whether it runs daily. */
public class CleanSpaceBean {
    private Date ctime;
    private Boolean cleaningEnabled = Boolean.FALSE;

    public CleanSpaceBean() {
    }

    public Date getCtime() { return ctime; }
    public void setCtime(Date v) { ctime = v; }

    public Boolean getCleaningEnabled() { return cleaningEnabled; }
    public void setCleaningEnabled(Boolean v) { cleaningEnabled = v; }
}
