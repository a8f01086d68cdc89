package com.ibm.sa.entry;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class PMR extends com.ibm.ecf.entry.Incident {
  public String desc;
  public String errClass;
  public String errorDetails;
  public String id;
  public String nModel;
  public String nSerial;
  public String nType;
  public PMRStatusEnum status;
  public String statusDetails;
  public PMR() {}
  public PMR(java.util.Date timestamp, String resource, String desc, PMRStatusEnum status, String id, String p6, String p7, String errorDetails, String statusDetails, Object p10, Integer p11, String errClass, String nType, String nSerial, String nModel) {}
}
