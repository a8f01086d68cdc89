package com.ibm.sa.entry;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class extraNodeInfo extends com.ibm.ecf.komo.entry.AbstractEntry {
  public Boolean lockout_;
  public extraNodeInfo() {}
}
