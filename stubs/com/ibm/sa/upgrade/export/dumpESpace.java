package com.ibm.sa.upgrade.export;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class dumpESpace {
  public dumpESpace(ESpace espace, java.io.File out) {}
}
