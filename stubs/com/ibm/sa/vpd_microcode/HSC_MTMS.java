package com.ibm.sa.vpd_microcode;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class HSC_MTMS implements java.io.Serializable {
  public HSC_MTMS(EID eidEL, String type, String model, String serial, String niName, String hscName) {}
  public EID getEIDEL() { return null; }
  public EID getEID_ni() { return null; }
  public String getModel() { return null; }
  public String getNiName() { return null; }
  public String getSerial() { return null; }
  public String getType() { return null; }
  public static HSC_MTMS parseFileName(String a0) { return null; }
  public static HSC_MTMS parseTableCell(String a0) { return null; }
  public void setEID_ni(EID a0) {  }
  public void setNiName(String a0) {  }
  public String toStringAll() { return null; }
  public String toStringForFileName() { return null; }
  public String toStringForTableCell() { return null; }
  public String toString() { return null; }
}
