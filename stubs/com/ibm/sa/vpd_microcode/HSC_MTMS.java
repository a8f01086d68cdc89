// Stand-in: the identity of one machine managed by an HSC (its type, model and serial: MTMS).
package com.ibm.sa.vpd_microcode;

import com.ibm.ecf.espace.EID;

/**
 * Text forms, each read back by its parser:
 * table cell "type-model*serial", file name "_type_model_serial" (after "filelist"),
 * and "type-model*serial*niName*hscName" for toStringAll.
 */
public class HSC_MTMS implements java.io.Serializable {
    private EID eidEL;
    private EID eidNi;
    private String type;
    private String model;
    private String serial;
    private String niName;
    private String hscName;

    public HSC_MTMS(EID eidEL, String type, String model, String serial, String niName, String hscName) {
        this.eidEL = eidEL;
        this.type = text(type);
        this.model = text(model);
        this.serial = text(serial);
        this.niName = niName;
        this.hscName = hscName;
    }

    /** The group holding this machine's VPDMicrocode (null for the HSC itself). */
    public EID getEIDEL() {
        return eidEL;
    }

    /** The group of the HSC's NodeInfo. */
    public EID getEID_ni() {
        return eidNi;
    }

    public void setEID_ni(EID eid) {
        eidNi = eid;
    }

    public String getType() {
        return type;
    }

    public String getModel() {
        return model;
    }

    public String getSerial() {
        return serial;
    }

    public String getNiName() {
        return niName;
    }

    public void setNiName(String niName) {
        this.niName = niName;
    }

    public String toStringForTableCell() {
        return type + "-" + model + "*" + serial;
    }

    /** Reads "type-model*serial". */
    public static HSC_MTMS parseTableCell(String cell) {
        String s = cell.trim();
        int star = s.indexOf('*');
        int dash = s.indexOf('-');
        if (star < 0 || dash < 0 || dash > star) throw new IllegalArgumentException("Not an MTMS: " + cell);
        return new HSC_MTMS(null, s.substring(0, dash), s.substring(dash + 1, star), s.substring(star + 1), null, null);
    }

    public String toStringForFileName() {
        return "_" + safe(type) + "_" + safe(model) + "_" + safe(serial);
    }

    /**
     * Reads ".../machines/<niName>/microcode/filelist_type_model_serial" (or just the last part):
     * the MTMS from the file name, niName from the folder when the path has one.
     */
    public static HSC_MTMS parseFileName(String path) {
        String p = path.replace('\\', '/');
        String name = p.substring(p.lastIndexOf('/') + 1);
        if (name.startsWith("filelist")) name = name.substring("filelist".length());
        if (!name.startsWith("_")) throw new IllegalArgumentException("Not an MTMS file name: " + path);
        String[] parts = name.substring(1).split("_", 3);
        if (parts.length != 3) throw new IllegalArgumentException("Not an MTMS file name: " + path);
        String niName = null;
        int from = p.indexOf("/machines/");
        if (from >= 0) {
            int to = p.indexOf('/', from + "/machines/".length());
            if (to > 0) niName = p.substring(from + "/machines/".length(), to);
        }
        return new HSC_MTMS(null, parts[0], parts[1], parts[2], niName, null);
    }

    public String toStringAll() {
        return toStringForTableCell() + "*" + text(niName) + "*" + text(hscName);
    }

    public String toString() {
        return toStringForTableCell();
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    /** Keeps letters, digits, '.' and '-'; anything else becomes '-'. */
    private static String safe(String s) {
        return s.replaceAll("[^A-Za-z0-9.-]", "-");
    }
}
