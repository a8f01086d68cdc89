package com.ibm.sa.entry;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class NodeInfoBean extends com.ibm.ecf.entry.AbstractBean {
  public NodeInfoBean() {}
  public InstallationTypeEnum getInstallationType() { return null; }
  public void makeLink(Entry a0) {  }
  public static String normalize(String a0) { return null; }
  public void setInstallationType(InstallationTypeEnum a0) {  }
}
