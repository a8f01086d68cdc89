package com.ibm.sa.common.email;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class EmailAddressValidator {
  public static boolean validateAddress(String a0) { return false; }
}
