// Stand-in: the serial ports a modem can be attached to.
package com.ibm.sa.entry;

import com.ibm.ecf.entry.EnumValue;

public class TTYPortEnum extends EnumValue {
    public static final TTYPortEnum TTYS0 = new TTYPortEnum(1, "ttyS0");
    public static final TTYPortEnum TTYS1 = new TTYPortEnum(2, "ttyS1");
    public static final TTYPortEnum TTYS2 = new TTYPortEnum(3, "ttyS2");
    public static final TTYPortEnum TTYS3 = new TTYPortEnum(4, "ttyS3");

    private TTYPortEnum(int id, String name) {
        super(id, name);
    }
}
