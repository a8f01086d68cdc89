// Stand-in: the settings of the alerts screen (kept in memory only).
package com.ibm.sa.applets.alerts;

/** limit: how many alerts are shown per visit; the flags hide alerts of that kind. */
public class ScreenAlertsBean {
    private Integer limit = Integer.valueOf(50);
    private boolean cautionsIgnored, closedIgnored, failedIgnored, heldIgnored, internalErrorsIgnored,
            openedIgnored, pendingIgnored;

    public ScreenAlertsBean() {
    }

    public Integer getLimit() { return limit; }
    public void setLimit(Integer v) { limit = v; }

    public boolean getCautionsIgnored() { return cautionsIgnored; }
    public void setCautionsIgnored(boolean v) { cautionsIgnored = v; }

    public boolean getClosedIgnored() { return closedIgnored; }
    public void setClosedIgnored(boolean v) { closedIgnored = v; }

    public boolean getFailedIgnored() { return failedIgnored; }
    public void setFailedIgnored(boolean v) { failedIgnored = v; }

    public boolean getHeldIgnored() { return heldIgnored; }
    public void setHeldIgnored(boolean v) { heldIgnored = v; }

    public boolean getInternalErrorsIgnored() { return internalErrorsIgnored; }
    public void setInternalErrorsIgnored(boolean v) { internalErrorsIgnored = v; }

    public boolean getOpenedIgnored() { return openedIgnored; }
    public void setOpenedIgnored(boolean v) { openedIgnored = v; }

    public boolean getPendingIgnored() { return pendingIgnored; }
    public void setPendingIgnored(boolean v) { pendingIgnored = v; }
}
