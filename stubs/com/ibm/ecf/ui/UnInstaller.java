package com.ibm.ecf.ui;

public class UnInstaller extends AbstractInstaller {
public UnInstaller(com.ibm.ecf.espace.ESpace espace, com.ibm.ecf.espace.EID eid, String host, String gateway) {}
}
