// Stand-in: enum-like constants of the entry-store library.
package com.ibm.ecf.entry;

public class InstallationTypeEnum extends EnumValue {
    public static final InstallationTypeEnum FTP = new InstallationTypeEnum(1, "FTP");
    public static final InstallationTypeEnum RSH = new InstallationTypeEnum(2, "RSH");
    public static final InstallationTypeEnum DSH = new InstallationTypeEnum(3, "DSH");

    private InstallationTypeEnum(int id, String name) {
        super(id, name);
    }
}
