package com.ibm.sa.entry;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class PMRStatusEnum implements java.io.Serializable {
  public static final PMRStatusEnum CLOSED = null;
  public static final PMRStatusEnum FAILED = null;
  public static final PMRStatusEnum HELD = null;
  public static final PMRStatusEnum OPENED = null;
  public static final PMRStatusEnum PENDING = null;
}
