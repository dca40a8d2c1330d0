package com.vallenia.manager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Finds files by extension.
 */
public class SearchFileManger {

    /**
     * Files under dir, subfolders included, whose extension (with its dot, any case) is one of
     * the "/"-separated rule, e.g. ".pdf/.doc/.docx". Never null.
     */
    public static List<File> searchFiles(File dir, String rule) {
        List<File> found = new ArrayList<>();
        search(dir, Arrays.asList(rule.toLowerCase(Locale.ROOT).split("/")), found);
        return found;
    }

    private static void search(File dir, List<String> extensions, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                search(file, extensions, found);
            } else {
                int dot = file.getName().lastIndexOf('.');
                if (dot >= 0 && extensions.contains(file.getName().substring(dot).toLowerCase(Locale.ROOT))) {
                    found.add(file);
                }
            }
        }
    }
}
