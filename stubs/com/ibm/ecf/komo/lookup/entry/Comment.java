package com.ibm.ecf.komo.lookup.entry;

public class Comment extends com.ibm.ecf.komo.entry.AbstractEntry {
}
