package com.ibm.sa.pager;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class NumericPager extends com.ibm.ecf.komo.entry.AbstractEntry {
  public NumericPager() {}
}
