package com.ibm.ecf.ui;

public class DshUnInstaller extends AbstractInstaller {
public DshUnInstaller(com.ibm.ecf.espace.ESpace espace, com.ibm.ecf.espace.EID eid, String host, String gateway) {}
}
