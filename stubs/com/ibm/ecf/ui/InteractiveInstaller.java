package com.ibm.ecf.ui;

public class InteractiveInstaller extends AbstractInstaller {
public InteractiveInstaller(com.ibm.ecf.espace.ESpace espace, com.ibm.ecf.espace.EID eid, String host, String gateway, String uid, String pwd, com.ibm.sa.entry.SAPlatformEnum platform) {}
}
