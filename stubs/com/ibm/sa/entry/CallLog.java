package com.ibm.sa.entry;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class CallLog extends com.ibm.ecf.komo.entry.AbstractEntry {
  public CallLog() {}
}
