// Stand-in: names the registration screen (its captions are in RegisterBean.properties beside it).
package com.ibm.sa.applets.register;

public class Register {
}
