// Stand-in: names the import/export screen (its captions are in ImpExpBean.properties beside it).
package com.ibm.sa.applets.impexp;

public class ImpExp {
}
