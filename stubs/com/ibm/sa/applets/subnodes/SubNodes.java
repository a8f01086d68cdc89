// Stand-in: names the node removal screen (its captions are in SubNodesBean.properties beside it).
package com.ibm.sa.applets.subnodes;

public class SubNodes {
}
