// Stand-in: names the resource filter table (its captions are in ResourceFilterTableBean.properties).
package com.ibm.sa.entry;

public class ResourceFilterTable extends com.ibm.ecf.entry.Table {
}
