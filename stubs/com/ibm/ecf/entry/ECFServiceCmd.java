// Stand-in: enum-like constants of the entry-store library.
package com.ibm.ecf.entry;

public class ECFServiceCmd extends EnumValue {
    public static final ECFServiceCmd TEST = new ECFServiceCmd(1, "TEST");
    public static final ECFServiceCmd CLEAN = new ECFServiceCmd(2, "CLEAN");

    private ECFServiceCmd(int id, String name) {
        super(id, name);
    }
}
