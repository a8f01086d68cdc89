package com.ibm.sa.entry;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class SAPlatformEnum implements java.io.Serializable {
  public static final SAPlatformEnum AIX = null;
  public static final SAPlatformEnum HSCLINUXI386 = null;
}
