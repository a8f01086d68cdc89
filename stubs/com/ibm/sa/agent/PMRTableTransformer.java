package com.ibm.sa.agent;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class PMRTableTransformer extends com.ibm.ecf.agent.AbstractTableTransformer {
  public PMRTableTransformer() {}
  public java.util.List transform(EntryList el, ESpace es) { return null; }
}
