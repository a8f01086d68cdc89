// Stand-in for the entry-store library: the base of every stored entry.
package com.ibm.ecf.komo.entry;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An entry keeps its state in public object fields, all null after the no-argument constructor.
 * A null field of a template matches any value.
 */
public abstract class AbstractEntry implements Entry {

    /** The public, non-static, non-transient fields of a class, inherited ones included. */
    public static List<Field> dataFields(Class cls) {
        List<Field> out = new ArrayList<>();
        for (Field f : cls.getFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m)) out.add(f);
        }
        return out;
    }

    /** True when the entry is of the template's class (or a subclass) and equals every non-null field of it. */
    public static boolean matches(Object template, Object entry) {
        if (template == null) return true;
        if (entry == null || !template.getClass().isInstance(entry)) return false;
        try {
            for (Field f : dataFields(template.getClass())) {
                Object want = f.get(template);
                if (want != null && !want.equals(f.get(entry))) return false;
            }
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        try {
            for (Field f : dataFields(getClass()))
                if (!Objects.deepEquals(f.get(this), f.get(o))) return false;
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public int hashCode() {
        return getClass().getName().hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('(');
        try {
            String sep = "";
            for (Field f : dataFields(getClass())) {
                Object v = f.get(this);
                if (v == null) continue;
                sb.append(sep).append(f.getName()).append('=').append(v);
                sep = ", ";
            }
        } catch (IllegalAccessException e) {
        }
        return sb.append(')').toString();
    }
}
