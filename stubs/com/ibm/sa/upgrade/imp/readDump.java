package com.ibm.sa.upgrade.imp;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class readDump {
  public readDump(java.io.File in, ESpace espace) {}
  public void load() {  }
}
