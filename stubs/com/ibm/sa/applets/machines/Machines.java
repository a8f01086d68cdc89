// Stand-in: names the machine list screen (its captions are in MachinesBean.properties beside it).
package com.ibm.sa.applets.machines;

public class Machines {
}
