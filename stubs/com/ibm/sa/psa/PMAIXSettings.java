package com.ibm.sa.psa;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class PMAIXSettings extends com.ibm.ecf.komo.entry.AbstractEntry {
  public PMAIXSettings() {}
}
