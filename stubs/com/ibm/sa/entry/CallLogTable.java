// Stand-in: names the call log table (its captions are in CallLogTableBean.properties).
package com.ibm.sa.entry;

public class CallLogTable extends com.ibm.ecf.entry.Table {
}
