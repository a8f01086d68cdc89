package com.ibm.sa.standard;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class StandardTemplateSettings extends com.ibm.ecf.komo.entry.AbstractEntry {
}
