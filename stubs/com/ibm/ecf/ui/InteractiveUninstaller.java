package com.ibm.ecf.ui;

public class InteractiveUninstaller extends AbstractInstaller {
public InteractiveUninstaller(com.ibm.ecf.espace.ESpace espace, com.ibm.ecf.espace.EID eid, String host, String uid, String pwd, com.ibm.sa.entry.SAPlatformEnum platform) {}
}
