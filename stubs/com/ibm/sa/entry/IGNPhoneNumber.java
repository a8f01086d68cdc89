package com.ibm.sa.entry;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class IGNPhoneNumber extends com.ibm.ecf.komo.entry.AbstractEntry {
  public String description;
  public String phoneNumber;
  public IGNPhoneNumber() {}
  public IGNPhoneNumber(String description, String phoneNumber, Boolean flag) {}
}
