// Stand-in: the choices of the purge data screen: which kinds of stored data to delete.
package com.ibm.sa.applets.purge;

/** Everything starts unchosen, except mailLock: mail locks are always removed by a purge. */
public class PurgeDataBean {
    private Boolean calllogData = Boolean.FALSE;
    private Boolean errData = Boolean.FALSE;
    private Boolean internal = Boolean.FALSE;
    private Boolean closedPmr = Boolean.FALSE;
    private Boolean otherPmr = Boolean.FALSE;
    private Boolean outQueue = Boolean.FALSE;
    private Boolean mailLock = Boolean.TRUE;

    public PurgeDataBean() {
    }

    public Boolean getCalllogData() { return calllogData; }
    public void setCalllogData(Boolean v) { calllogData = v; }

    public Boolean getErrData() { return errData; }
    public void setErrData(Boolean v) { errData = v; }

    public Boolean getInternal() { return internal; }
    public void setInternal(Boolean v) { internal = v; }

    public Boolean getClosedPmr() { return closedPmr; }
    public void setClosedPmr(Boolean v) { closedPmr = v; }

    public Boolean getOtherPmr() { return otherPmr; }
    public void setOtherPmr(Boolean v) { otherPmr = v; }

    public Boolean getOutQueue() { return outQueue; }
    public void setOutQueue(Boolean v) { outQueue = v; }

    public Boolean getMailLock() { return mailLock; }
}
