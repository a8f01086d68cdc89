// Stand-in: the record of one managed machine (node).
package com.ibm.sa.entry;

import com.ibm.ecf.entry.InstallationTypeEnum;
import com.ibm.ecf.komo.entry.AbstractEntry;

/** A machine: its host name, identity, the URLs of its forwarder and servers, and how its agent is installed. */
public class NodeInfo extends AbstractEntry {
    public String name;
    public String address;
    public String manufacturer;
    public String model;
    public String type;
    public String serialNo;
    public String processorID;
    public String serverPrimary;
    public String serverSecondary;
    public String serverTertiary;
    public InstallationTypeEnum installationType;

    public NodeInfo() {
    }

    public NodeInfo(String name, String address, String manufacturer, String model, String type, String serialNo,
                    String processorID, String serverPrimary, String serverSecondary, String serverTertiary,
                    InstallationTypeEnum installationType) {
        this.name = name;
        this.address = address;
        this.manufacturer = manufacturer;
        this.model = model;
        this.type = type;
        this.serialNo = serialNo;
        this.processorID = processorID;
        this.serverPrimary = serverPrimary;
        this.serverSecondary = serverSecondary;
        this.serverTertiary = serverTertiary;
        this.installationType = installationType;
    }
}
