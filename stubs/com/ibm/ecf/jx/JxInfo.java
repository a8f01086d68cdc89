// Stand-in for the entry-store library: the display metadata of one bean property.
package com.ibm.ecf.jx;

/**
 * Returned by a bean's <code>get&lt;Property&gt;_info()</code>. The order places the field on the screen;
 * field 0 marks a secret shown as stars (for dates it selects the JxChecker format).
 */
public class JxInfo implements java.io.Serializable {
    private final int order;
    private int field = -1;
    private boolean required, readOnly, hidden, isFinal;
    private String pattern;

    public JxInfo(int order) {
        this.order = order;
    }

    public JxInfo field(int field) { this.field = field; return this; }
    public JxInfo required() { required = true; return this; }
    public JxInfo readOnly() { readOnly = true; return this; }
    public JxInfo hidden() { hidden = true; return this; }
    public JxInfo fixed() { isFinal = true; return this; }
    /** A regular expression a non-empty value must match. */
    public JxInfo pattern(String regex) { pattern = regex; return this; }

    public int getField() { return field; }
    public int getOrder() { return order; }
    public boolean isFinal() { return isFinal; }
    public boolean isHidden() { return hidden; }
    public boolean isReadOnly() { return readOnly; }
    public boolean isRequired() { return required; }

    /** Throws, with the message to show, when the value does not suit the field. */
    public void isValid(String name, String value) throws IllegalArgumentException {
        String v = value == null ? "" : value.trim();
        if (required && v.length() == 0) throw new IllegalArgumentException(name + " is required");
        if (pattern != null && v.length() > 0 && !v.matches(pattern))
            throw new IllegalArgumentException("Wrong format of " + name + ": " + value);
    }
}
