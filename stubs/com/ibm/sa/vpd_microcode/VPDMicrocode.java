package com.ibm.sa.vpd_microcode;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class VPDMicrocode extends com.ibm.ecf.komo.entry.AbstractEntry {
  public Integer invscoutExitCode;
  public String machModel;
  public String machName;
  public String machSerial;
  public String machType;
  public byte[] microCodeOutput;
  public String vpdOutputFilename;
  public VPDMicrocode() {}
}
