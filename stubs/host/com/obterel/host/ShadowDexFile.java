package com.obterel.host;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in (Robolectric): a device lists the classes of the APK through DexFile, which the JVM has
 * not. Here a DexFile lists the classes in the class folders and jars on the class path, so ARouter finds
 * the route classes its compiler generated and its own (the interceptor service's, in arouter-api).
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * The file name is ignored and nothing is opened, unlike DexFile, which loads that dex file.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    private static List<String> names;

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        if (names == null) {
            names = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                File path = new File(entry);
                if (path.isDirectory()) {
                    collect(path, "", names);
                } else if (entry.endsWith(".jar")) {
                    try (ZipFile jar = new ZipFile(path)) {
                        for (ZipEntry jarEntry : Collections.list(jar.entries())) {
                            if (jarEntry.getName().endsWith(".class")) {
                                names.add(jarEntry.getName().replace('/', '.').substring(0, jarEntry.getName().length() - 6));
                            }
                        }
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void collect(File folder, String prefix, List<String> names) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, prefix + file.getName() + ".", names);
            } else if (file.getName().endsWith(".class")) {
                String name = file.getName();
                names.add(prefix + name.substring(0, name.length() - ".class".length()));
            }
        }
    }
}
