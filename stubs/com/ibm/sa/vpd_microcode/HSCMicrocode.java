package com.ibm.sa.vpd_microcode;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class HSCMicrocode extends com.ibm.ecf.komo.entry.AbstractEntry {
  public HSC_MTMS hsc_mtms;
  public HSCMicrocode() {}
  public HSCMicrocode(HSC_MTMS hsc_mtms) {}
}
