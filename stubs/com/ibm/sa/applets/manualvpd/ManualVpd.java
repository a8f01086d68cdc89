// Stand-in: names the manual VPD screen (its captions are in ManualVpdBean.properties beside it).
package com.ibm.sa.applets.manualvpd;

public class ManualVpd {
}
