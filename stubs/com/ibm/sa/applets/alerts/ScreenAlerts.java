package com.ibm.sa.applets.alerts;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class ScreenAlerts {
}
