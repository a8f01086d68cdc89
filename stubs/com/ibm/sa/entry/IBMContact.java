package com.ibm.sa.entry;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class IBMContact extends com.ibm.ecf.komo.entry.AbstractEntry {
  public String email;
  public String name;
  public String phoneNumber;
  public IBMContact() {}
}
