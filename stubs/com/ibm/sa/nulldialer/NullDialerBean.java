package com.ibm.sa.nulldialer;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class NullDialerBean extends com.ibm.ecf.entry.AbstractBean {
}
