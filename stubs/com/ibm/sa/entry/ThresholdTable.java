// Stand-in: names the threshold table (its captions are in ThresholdTableBean.properties).
package com.ibm.sa.entry;

public class ThresholdTable extends com.ibm.ecf.entry.Table {
}
