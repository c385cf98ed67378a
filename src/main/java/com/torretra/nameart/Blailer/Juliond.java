/*
 * Unpacks a zip archive onto disk under targetDir, keeping each entry's relative path. Directory
 * entries only create folders. File entries get their parent folders made and their bytes streamed
 * across in 8 KB chunks. Both streams are closed per entry, and the archive is closed once,
 * whatever fails.
 */
package com.torretra.nameart.Blailer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts every entry of a zip file, folders included, under a target folder.
 */
public class Juliond {

    public static void unzip(File zipFile, String targetDir) throws IOException {
        ZipFile zip = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // The entry name is resolved against targetDir, so "Pack/deep/er/glyph.bin" lands
                // at targetDir/Pack/deep/er/glyph.bin.
                File file = new File(targetDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A file entry may have no directory entries before it, such as
                // "Pack/deep/er/glyph.bin" with no "Pack/deep/" entry. Without this call, opening
                // the output stream would fail.
                file.getParentFile().mkdirs();
                InputStream in = zip.getInputStream(entry);
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int count;
                    // read returns -1 only at the end of the entry, and it may fill less than the
                    // buffer. Only count bytes are written: 20000 bytes take reads of 8192, 8192
                    // and 3616.
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    // Runs even when copying throws, so a failed entry leaves no open handles
                    // before the exception leaves unzip.
                    out.close();
                    in.close();
                }
            }
        } finally {
            zip.close();
        }
    }
}
