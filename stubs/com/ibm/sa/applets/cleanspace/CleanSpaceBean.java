package com.ibm.sa.applets.cleanspace;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class CleanSpaceBean {
  public CleanSpaceBean() {}
  public Boolean getCleaningEnabled() { return null; }
  public java.util.Date getCtime() { return null; }
  public void setCleaningEnabled(Boolean a0) {  }
  public void setCtime(java.util.Date a0) {  }
}
