package com.ibm.sa.applets.managefiles;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class JDialogFilesManager {
  public static final String[] typeFiles = null;
}
