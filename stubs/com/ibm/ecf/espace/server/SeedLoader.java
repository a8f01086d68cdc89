// Stand-in for the entry-store server: loads the seed data file (see seed.txt) into the store.
package com.ibm.ecf.espace.server;

import com.ibm.ecf.espace.EID;
import com.ibm.ecf.komo.entry.Entry;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One group per block: a line <code>[label]</code> starts it, each following line is one entry:
 * <code>ClassName field=value ...</code> (values with blanks in double quotes). Values: <code>@label</code>
 * (EID of an earlier block), <code>static:pkg.Class.FIELD</code>, <code>new:Class|arg|...</code> (the
 * constructor with that many arguments, each argument converted like a value), <code>null</code>, or text
 * converted to the field's type (String, Boolean, Integer,
 * Long, Date <code>yyyy-MM-dd HH:mm</code>, Class, and an enum-like constant by its name). <code>${host}</code>
 * and <code>${address}</code> are this machine's name and address. Class names are looked up in the packages of the <code>use</code> lines.
 */
class SeedLoader {
    private final ESpaceServer space;
    private final List<String> packages = new ArrayList<>();
    private final Map<String, EID> labels = new HashMap<>();
    private String host, address;

    SeedLoader(ESpaceServer space) {
        this.space = space;
    }

    void load(InputStream in) throws Exception {
        host = InetAddress.getLocalHost().getHostName();
        address = InetAddress.getLocalHost().getHostAddress();
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String label = null;
        List<Entry> group = null;
        for (String line; (line = r.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("use ")) {
                packages.add(line.substring(4).trim());
            } else if (line.startsWith("[")) {
                store(label, group);
                label = line.substring(1, line.indexOf(']')).trim();
                group = new ArrayList<>();
            } else {
                group.add(entry(tokens(line)));
            }
        }
        store(label, group);
    }

    private void store(String label, List<Entry> group) throws Exception {
        if (group == null) return;
        EID eid = space.add(group.toArray(new Entry[0]), 0);
        if (!label.isEmpty()) labels.put(label, eid);
    }

    private Entry entry(List<String> tokens) throws Exception {
        Entry e = (Entry) type(tokens.get(0)).getDeclaredConstructor().newInstance();
        for (String t : tokens.subList(1, tokens.size())) {
            int eq = t.indexOf('=');
            Field f = e.getClass().getField(t.substring(0, eq));
            f.set(e, value(f.getType(), t.substring(eq + 1)));
        }
        return e;
    }

    private Object value(Class type, String v) throws Exception {
        v = v.replace("${host}", host).replace("${address}", address);
        if (v.equals("null")) return null;
        if (v.startsWith("@")) {
            EID eid = labels.get(v.substring(1));
            if (eid == null) throw new IllegalArgumentException("unknown label " + v);
            return eid;
        }
        if (v.startsWith("static:")) {
            String s = v.substring(7);
            int dot = s.lastIndexOf('.');
            return type(s.substring(0, dot)).getField(s.substring(dot + 1)).get(null);
        }
        if (v.startsWith("new:")) {
            String[] parts = v.substring(4).split("\\|", -1);
            for (Constructor c : type(parts[0]).getConstructors()) {
                if (c.getParameterCount() != parts.length - 1) continue;
                Object[] args = new Object[parts.length - 1];
                for (int i = 0; i < args.length; i++) args[i] = value(c.getParameterTypes()[i], parts[i + 1]);
                return c.newInstance(args);
            }
            throw new IllegalArgumentException("no constructor for " + v);
        }
        if (type == String.class || type == Object.class) return v;
        if (type == Boolean.class) return Boolean.valueOf(v);
        if (type == Integer.class) return Integer.valueOf(v);
        if (type == Long.class || type == long.class) return Long.valueOf(v);
        if (type == java.util.Date.class) return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(v);
        if (type == Class.class) return type(v);
        return type.getField(v).get(null);
    }

    private Class type(String name) throws ClassNotFoundException {
        if (name.contains(".")) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                // a short class name followed by a field, handled below
            }
        }
        for (String p : packages) {
            try {
                return Class.forName(p + "." + name);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    private static List<String> tokens(String line) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (char c : line.toCharArray()) {
            if (c == '"') quoted = !quoted;
            else if (c == ' ' && !quoted) {
                if (cur.length() > 0) out.add(cur.toString());
                cur.setLength(0);
            } else cur.append(c);
        }
        if (cur.length() > 0) out.add(cur.toString());
        return out;
    }
}
