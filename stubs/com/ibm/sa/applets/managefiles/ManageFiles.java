// Stand-in: names the gateway files screen (its captions are in ManageFilesBean.properties beside it).
package com.ibm.sa.applets.managefiles;

public class ManageFiles {
}
