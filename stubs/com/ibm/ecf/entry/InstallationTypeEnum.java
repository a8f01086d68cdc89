package com.ibm.ecf.entry;

public class InstallationTypeEnum implements java.io.Serializable {
public static final InstallationTypeEnum RSH = null;
public static final InstallationTypeEnum DSH = null;
public static final InstallationTypeEnum FTP = null;
}
