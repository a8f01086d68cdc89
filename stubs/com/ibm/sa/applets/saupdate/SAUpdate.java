// Stand-in: names the agent update screen (its captions are in SAUpdateBean.properties beside it).
package com.ibm.sa.applets.saupdate;

public class SAUpdate {
}
