package com.ibm.sa.applets.eed;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class EEDEntry extends com.ibm.ecf.komo.entry.AbstractEntry {
  public String filename;
  public EEDEntry() {}
}
