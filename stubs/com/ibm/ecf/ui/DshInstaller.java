package com.ibm.ecf.ui;

public class DshInstaller extends AbstractInstaller {
public DshInstaller(com.ibm.ecf.espace.ESpace espace, com.ibm.ecf.espace.EID eid, String host, String gateway) {}
}
