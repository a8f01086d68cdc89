// Stand-in: enum-like constants of the entry-store library.
package com.ibm.ecf.entry;

public class LicenseStatusEnum extends EnumValue {
    public static final LicenseStatusEnum PENDING = new LicenseStatusEnum(1, "PENDING");
    public static final LicenseStatusEnum LICENSED = new LicenseStatusEnum(2, "LICENSED");
    public static final LicenseStatusEnum FAILED = new LicenseStatusEnum(3, "FAILED");

    private LicenseStatusEnum(int id, String name) {
        super(id, name);
    }
}
