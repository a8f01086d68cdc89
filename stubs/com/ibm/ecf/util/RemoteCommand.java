package com.ibm.ecf.util;

public class RemoteCommand {
public static void createDir(String host, String dir) throws Exception {}
public static void copyFile(String host, String file, String destDir) throws Exception {}
}
