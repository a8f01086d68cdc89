// Stand-in: names the agent install screen (its captions are in InstallBean.properties beside it).
package com.ibm.sa.applets.install;

public class Install {
}
