// Stand-in: the reader of the HTML master microcode list of the agent's GUI.
package com.ibm.sa.applets.manualmicrocode;

import java.util.Vector;

/**
 * Cuts the master list page into its parts: H3 sections, H4 sub-sections, tables, rows, and in
 * each row the machine names (first data cell) and the linked readme (.htm/.html) and binary files.
 * Tags are matched without regard to case. Every Vector holds Strings and is never null.
 */
public class MicroCode2 {
    public MicroCode2() {
    }

    /** One block per H3 heading: from that heading up to the next one. */
    public Vector getBlocks(String html) {
        return sections(html, "h3");
    }

    /** The texts of the H3 headings. */
    public Vector getH3s(String block) {
        return texts(block, "h3");
    }

    /** The texts of the H4 headings. */
    public Vector getH4s(String block) {
        return texts(block, "h4");
    }

    /** One block per H4 heading: from that heading up to the next one. */
    public Vector getH4Blocks(String block) {
        return sections(block, "h4");
    }

    /** The TABLE elements. */
    public Vector getTables(String block) {
        return elements(block, "table");
    }

    /** The TR elements. */
    public Vector getRows(String table) {
        return elements(table, "tr");
    }

    /** The names in the row's first data cell, one per line or comma. Header rows have none. */
    public Vector getNodes(String row) {
        Vector out = new Vector();
        Vector cells = elements(row, "td");
        if (cells.isEmpty()) return out;
        String cell = ((String) cells.get(0)).replaceAll("(?i)<br\\s*/?>", "\n");
        for (String name : plain(cell).split("[\\n,]")) {
            if (name.trim().length() > 0) out.add(name.trim());
        }
        return out;
    }

    /** The file name of the first link in the row to a .htm or .html page, or null. */
    public String getHtmlNode(String row) {
        return link(row, true);
    }

    /** The file name of the first link in the row to anything but a page, or null. */
    public String getBinNode(String row) {
        return link(row, false);
    }

    private static String link(String row, boolean page) {
        java.util.regex.Matcher m = java.util.regex.Pattern
            .compile("(?i)href\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))").matcher(row);
        while (m.find()) {
            String href = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
            href = href.replaceAll("[?#].*", "");
            String name = href.substring(href.lastIndexOf('/') + 1);
            if (name.length() == 0) continue;
            boolean isPage = name.toLowerCase().matches(".*\\.html?");
            if (isPage == page) return name;
        }
        return null;
    }

    /** From each opening tag up to the next opening tag of the same name (or the end). */
    private static Vector sections(String html, String tag) {
        Vector out = new Vector();
        String lower = html.toLowerCase();
        int at = open(lower, tag, 0);
        while (at >= 0) {
            int next = open(lower, tag, at + 1);
            out.add(html.substring(at, next < 0 ? html.length() : next));
            at = next;
        }
        return out;
    }

    /** Each element from its opening tag to its closing tag (or the next opening tag, or the end). */
    private static Vector elements(String html, String tag) {
        Vector out = new Vector();
        String lower = html.toLowerCase();
        int at = open(lower, tag, 0);
        while (at >= 0) {
            int close = lower.indexOf("</" + tag, at);
            int next = open(lower, tag, at + 1);
            int end;
            if (close >= 0 && (next < 0 || close < next)) {
                int gt = lower.indexOf('>', close);
                end = gt < 0 ? html.length() : gt + 1;
            } else {
                end = next < 0 ? html.length() : next;
            }
            out.add(html.substring(at, end));
            at = open(lower, tag, end);
        }
        return out;
    }

    /** The plain texts of the elements. */
    private static Vector texts(String html, String tag) {
        Vector out = new Vector();
        Vector els = elements(html, tag);
        for (int i = 0; i < els.size(); i++) out.add(plain((String) els.get(i)).trim());
        return out;
    }

    /** Index of the next "<tag" followed by '>' or a blank, from the given index; -1 when none. */
    private static int open(String lower, String tag, int from) {
        int at = lower.indexOf("<" + tag, from);
        while (at >= 0) {
            int after = at + tag.length() + 1;
            if (after >= lower.length()) return -1;
            char c = lower.charAt(after);
            if (c == '>' || Character.isWhitespace(c)) return at;
            at = lower.indexOf("<" + tag, after);
        }
        return -1;
    }

    /** The text without tags, with the common entities replaced and blanks collapsed (newlines kept). */
    private static String plain(String html) {
        String s = html.replaceAll("<[^>]*>", "")
            .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
            .replace("&quot;", "\"").replace("&amp;", "&");
        return s.replaceAll("[ \\t\\r\\f]+", " ");
    }
}
