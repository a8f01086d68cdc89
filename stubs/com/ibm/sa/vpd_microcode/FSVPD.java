package com.ibm.sa.vpd_microcode;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class FSVPD extends com.ibm.ecf.komo.entry.AbstractEntry {
  public String vpdOutputFilename;
  public FSVPD() {}
}
