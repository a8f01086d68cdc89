// Stand-in: names the test problem report screen (its captions are in PMRTestBean.properties beside it).
package com.ibm.sa.applets.pmrtest;

public class PMRTest {
}
