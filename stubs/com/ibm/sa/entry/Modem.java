package com.ibm.sa.entry;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class Modem extends com.ibm.ecf.komo.entry.AbstractEntry {
  public String description;
  public String initString;
  public String resetString;
  public Modem() {}
  public Modem(String description, String resetString, String initString, Boolean flag) {}
}
