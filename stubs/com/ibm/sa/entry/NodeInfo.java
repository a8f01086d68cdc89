package com.ibm.sa.entry;

import com.ibm.ecf.entry.*;
import com.ibm.ecf.espace.*;
import com.ibm.ecf.komo.entry.*;

public class NodeInfo extends com.ibm.ecf.komo.entry.AbstractEntry {
  public String address;
  public InstallationTypeEnum installationType;
  public String manufacturer;
  public String model;
  public String name;
  public String processorID;
  public String serialNo;
  public String serverPrimary;
  public String serverSecondary;
  public String serverTertiary;
  public String type;
  public NodeInfo() {}
  public NodeInfo(String name, String address, String manufacturer, String model, String type, String serialNo, String processorID, String serverPrimary, String serverSecondary, String serverTertiary, InstallationTypeEnum installationType) {}
}
