package com.ibm.sa.vpd_microcode;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class VPDMicrocodeUtils {
  public static void addAllVpdMicrocode2Changed(ESpace a0, EID a1, String a2) {  }
  public static java.util.List getAllVPDByType(ESpace a0, EID a1, FSVPD a2) { return null; }
  public static java.util.List getAllVPDMicrocode(ESpace a0, EID a1) { return null; }
  public static EntryList getVPDMicrocode(ESpace a0, EID a1) { return null; }
  public static void setMicrocode(ESpace a0, EID a1, String a2, Integer a3) {  }
}
