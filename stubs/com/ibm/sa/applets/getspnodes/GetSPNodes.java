// Stand-in: names the SP node discovery screen (its captions are in GetSPNodesBean.properties beside it).
package com.ibm.sa.applets.getspnodes;

public class GetSPNodes {
}
