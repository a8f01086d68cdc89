// Stand-in: names the manual problem report screen (its captions are in PMRManualBean.properties beside it).
package com.ibm.sa.applets.pmrmanual;

public class PMRManual {
}
