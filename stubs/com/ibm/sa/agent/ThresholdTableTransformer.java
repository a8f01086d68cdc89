package com.ibm.sa.agent;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class ThresholdTableTransformer extends com.ibm.ecf.agent.AbstractTableTransformer {
  public ThresholdTableTransformer() {}
  public java.util.List transform(EntryList el, ESpace es) { return null; }
}
