// Stand-in: the states of a problem report.
package com.ibm.sa.entry;

import com.ibm.ecf.entry.EnumValue;

public class PMRStatusEnum extends EnumValue {
    public static final PMRStatusEnum PENDING = new PMRStatusEnum(1, "PENDING");
    public static final PMRStatusEnum OPENED = new PMRStatusEnum(2, "OPENED");
    public static final PMRStatusEnum HELD = new PMRStatusEnum(3, "HELD");
    public static final PMRStatusEnum CLOSED = new PMRStatusEnum(4, "CLOSED");
    public static final PMRStatusEnum FAILED = new PMRStatusEnum(5, "FAILED");

    private PMRStatusEnum(int id, String name) {
        super(id, name);
    }
}
