package com.ibm.sa.nulldialer;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class NullDialer extends com.ibm.ecf.komo.entry.AbstractEntry {
  public NullDialer() {}
}
