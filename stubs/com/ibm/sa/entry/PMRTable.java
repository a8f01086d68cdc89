// Stand-in: names the error event table (its captions are in PMRTableBean.properties).
package com.ibm.sa.entry;

public class PMRTable extends com.ibm.ecf.entry.Table {
}
