// Stand-in: names the alerts screen (its captions are in ScreenAlertsBean.properties beside it).
package com.ibm.sa.applets.alerts;

public class ScreenAlerts {
}
