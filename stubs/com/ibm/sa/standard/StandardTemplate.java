package com.ibm.sa.standard;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class StandardTemplate extends com.ibm.ecf.komo.entry.AbstractEntry {
  public String comment;
  public Boolean diagEnabled;
  public Boolean errEnabled;
  public Boolean hcEnabled;
  public LicenseStatusEnum status;
  public Boolean vpdEnabled;
  public StandardTemplate() {}
}
