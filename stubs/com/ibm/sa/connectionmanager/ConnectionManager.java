package com.ibm.sa.connectionmanager;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class ConnectionManager extends com.ibm.ecf.komo.entry.AbstractEntry {
  public ConnectionManager() {}
}
