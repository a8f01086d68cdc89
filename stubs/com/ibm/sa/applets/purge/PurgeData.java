// Stand-in: names the purge data screen (its captions are in PurgeDataBean.properties beside it).
package com.ibm.sa.applets.purge;

public class PurgeData {
}
