// Stand-in: enum-like constants of the entry-store library.
package com.ibm.ecf.entry;

public class ECFService extends EnumValue {
    public static final ECFService CALLCTRL = new ECFService(1, "CALLCTRL");
    public static final ECFService EMAIL = new ECFService(2, "EMAIL");
    public static final ECFService PAGER = new ECFService(3, "PAGER");
    public static final ECFService ESS = new ECFService(4, "ESS");

    private ECFService(int id, String name) {
        super(id, name);
    }
}
