// Stand-in: the configuration loader of the entry-store library.
package com.ibm.ecf.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads the optional file named by the system property "ecf.properties" (default
 * /usr/svcagent/lib/ecf.properties) into the system properties. Properties already set (for
 * example with -D) are kept. Without the file nothing changes.
 */
public class PropertyLoader {
    public static void loadProperties() throws Exception {
        File file = new File(System.getProperty("ecf.properties", "/usr/svcagent/lib/ecf.properties"));
        if (!file.isFile()) return;
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        for (String key : p.stringPropertyNames())
            if (System.getProperty(key) == null) System.setProperty(key, p.getProperty(key));
    }
}
