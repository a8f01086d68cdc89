package com.ibm.sa.igndialer;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class RHDialer extends com.ibm.ecf.komo.entry.AbstractEntry {
  public RHDialer() {}
}
