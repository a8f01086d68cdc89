package com.ibm.ecf.util;

public class MicroFtp {
public MicroFtp(String host, String uid, String pwd, String file, String destDir, String shortName) throws Exception {}
}
