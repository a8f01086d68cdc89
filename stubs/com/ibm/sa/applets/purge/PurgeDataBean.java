package com.ibm.sa.applets.purge;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class PurgeDataBean {
  public PurgeDataBean() {}
  public Boolean getCalllogData() { return null; }
  public Boolean getClosedPmr() { return null; }
  public Boolean getErrData() { return null; }
  public Boolean getInternal() { return null; }
  public Boolean getMailLock() { return null; }
  public Boolean getOtherPmr() { return null; }
  public Boolean getOutQueue() { return null; }
  public void setCalllogData(Boolean a0) {  }
  public void setClosedPmr(Boolean a0) {  }
  public void setErrData(Boolean a0) {  }
  public void setInternal(Boolean a0) {  }
  public void setOtherPmr(Boolean a0) {  }
  public void setOutQueue(Boolean a0) {  }
}
