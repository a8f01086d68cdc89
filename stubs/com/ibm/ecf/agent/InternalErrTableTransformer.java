package com.ibm.ecf.agent;

public class InternalErrTableTransformer extends AbstractTableTransformer {
}
