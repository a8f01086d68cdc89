package com.ibm.ecf.applet;

public class ZappletFactory extends com.ibm.ecf.komo.lookup.entry.Name {
public String appletClass;
}
