// Stand-in: names the test page screen (its captions are in PagerTestBean.properties beside it).
package com.ibm.sa.applets.pagertest;

public class PagerTest {
}
