package com.ibm.sas.catcher;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class CatcherManager {
  public static final Entry CANCELCATCHER = null;
}
