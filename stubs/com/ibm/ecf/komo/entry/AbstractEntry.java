package com.ibm.ecf.komo.entry;

public abstract class AbstractEntry implements Entry {
}
