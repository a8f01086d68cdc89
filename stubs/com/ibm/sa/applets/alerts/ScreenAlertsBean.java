package com.ibm.sa.applets.alerts;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class ScreenAlertsBean {
  public ScreenAlertsBean() {}
  public boolean getCautionsIgnored() { return false; }
  public boolean getClosedIgnored() { return false; }
  public boolean getFailedIgnored() { return false; }
  public boolean getHeldIgnored() { return false; }
  public boolean getInternalErrorsIgnored() { return false; }
  public Integer getLimit() { return null; }
  public boolean getOpenedIgnored() { return false; }
  public boolean getPendingIgnored() { return false; }
  public void setCautionsIgnored(boolean a0) {  }
  public void setClosedIgnored(boolean a0) {  }
  public void setFailedIgnored(boolean a0) {  }
  public void setHeldIgnored(boolean a0) {  }
  public void setInternalErrorsIgnored(boolean a0) {  }
  public void setLimit(Integer a0) {  }
  public void setOpenedIgnored(boolean a0) {  }
  public void setPendingIgnored(boolean a0) {  }
}
