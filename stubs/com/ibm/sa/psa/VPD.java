package com.ibm.sa.psa;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class VPD {
  public static String byteArrayToString(byte[] a0) { return null; }
}
