package com.ibm.ecf.agent;

public class LicenseTableTransformer extends AbstractTableTransformer {
}
