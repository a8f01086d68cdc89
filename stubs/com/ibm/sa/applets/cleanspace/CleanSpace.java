// Stand-in: names the store compression screen (its captions are in CleanSpaceBean.properties beside it).
package com.ibm.sa.applets.cleanspace;

public class CleanSpace {
}
