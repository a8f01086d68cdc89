package com.ibm.ecf.ui;

public class Installer extends AbstractInstaller {
public Installer(com.ibm.ecf.espace.ESpace espace, com.ibm.ecf.espace.EID eid, String host, String gateway) {}
}
