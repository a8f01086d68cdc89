package com.ibm.sa.applets.manualmicrocode;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class MicroCode2 {
  public MicroCode2() {}
  public String getBinNode(String a0) { return null; }
  public java.util.Vector getBlocks(String a0) { return null; }
  public java.util.Vector getH3s(String a0) { return null; }
  public java.util.Vector getH4Blocks(String a0) { return null; }
  public java.util.Vector getH4s(String a0) { return null; }
  public String getHtmlNode(String a0) { return null; }
  public java.util.Vector getNodes(String a0) { return null; }
  public java.util.Vector getRows(String a0) { return null; }
  public java.util.Vector getTables(String a0) { return null; }
}
