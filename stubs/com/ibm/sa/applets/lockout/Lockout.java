// Stand-in: names the lockout screen (its captions are in LockoutBean.properties beside it).
package com.ibm.sa.applets.lockout;

public class Lockout {
}
