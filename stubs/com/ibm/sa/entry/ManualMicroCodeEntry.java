// Stand-in: the microcode survey report: the list files of the surveyed systems.
package com.ibm.sa.entry;

import com.ibm.ecf.komo.entry.AbstractEntry;

/**
 * filecount, ffilename and fgo are written by the gateway's survey; ffilecount, fffilename and ffgo by this
 * console. Only the first ...count names of a name array are used.
 */
public class ManualMicroCodeEntry extends AbstractEntry {
    public Integer filecount;
    public String[] ffilename;
    public Boolean fgo;
    public Integer ffilecount;
    public String[] fffilename;
    public Boolean ffgo;

    public ManualMicroCodeEntry() {
    }

    public ManualMicroCodeEntry(Integer filecount, String[] ffilename, Boolean fgo, Integer ffilecount,
                                String[] fffilename, Boolean ffgo) {
        this.filecount = filecount;
        this.ffilename = ffilename;
        this.fgo = fgo;
        this.ffilecount = ffilecount;
        this.fffilename = fffilename;
        this.ffgo = ffgo;
    }
}
