// Stand-in: the platforms an agent package is built for.
package com.ibm.sa.entry;

import com.ibm.ecf.entry.EnumValue;

public class SAPlatformEnum extends EnumValue {
    public static final SAPlatformEnum AIX = new SAPlatformEnum(1, "AIX");
    public static final SAPlatformEnum HSCLINUXI386 = new SAPlatformEnum(2, "HSCLINUXI386");

    private SAPlatformEnum(int id, String name) {
        super(id, name);
    }
}
