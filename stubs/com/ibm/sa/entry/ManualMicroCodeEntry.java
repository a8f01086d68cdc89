package com.ibm.sa.entry;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class ManualMicroCodeEntry extends com.ibm.ecf.komo.entry.AbstractEntry {
  public String[] fffilename;
  public Boolean ffgo;
  public Integer ffilecount;
  public String[] ffilename;
  public Integer filecount;
  public ManualMicroCodeEntry() {}
  public ManualMicroCodeEntry(Object p1, Object p2, Object p3, Integer ffilecount, String[] fffilename, Boolean ffgo) {}
}
