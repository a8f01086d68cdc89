// Stand-in: names the connection screen (its captions are in ConnectionTestBean.properties beside it).
package com.ibm.sa.applets.connect;

public class ConnectionTest {
}
