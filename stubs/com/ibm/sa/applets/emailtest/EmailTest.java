// Stand-in: names the test e-mail screen (its captions are in EmailTestBean.properties beside it).
package com.ibm.sa.applets.emailtest;

public class EmailTest {
}
