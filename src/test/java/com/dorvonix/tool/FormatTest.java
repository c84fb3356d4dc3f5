/*
 * Checks the size text, the local date and time text, and the recursive folder size of the app's
 * utilities.
 */
package com.dorvonix.tool;

import static org.junit.Assert.assertEquals;

import com.dorvonix.tool.utils.FileUtil;
import com.dorvonix.tool.utils.VTBStringUtils;
import com.dorvonix.tool.utils.VTBTimeUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

public class FormatTest {
    @Test
    public void sizesStepUpAt1024AndStopAtGigabytes() {
        // Below 1024 the size is shown in whole bytes with no decimals.
        assertEquals("0B", VTBStringUtils.getFileSize(0));
        assertEquals("1023B", VTBStringUtils.getFileSize(1023));
        assertEquals("1.00KB", VTBStringUtils.getFileSize(1024));
        // 1024 * 1536 = 1,572,864 bytes, which is 1.5 * 1024 * 1024, so 1.50MB.
        assertEquals("1.50MB", VTBStringUtils.getFileSize(1024 * 1536));
        // 2048 << 30 bytes is 2048 GB; there is no larger unit, so the value stays in GB.
        assertEquals("2048.00GB", VTBStringUtils.getFileSize(2048L << 30));
    }

    @Test
    public void timesFormatInLocalTime() {
        // Saves the default zone and restores it in finally, so other tests see the original zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
            // 1000 ms after the epoch is 00:00:01 UTC, which is 08:00:01 in GMT+8.
            assertEquals("1970-01-01 08:00:01", VTBTimeUtils.formatDateTime(1000));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void folderSizeSumsItsFilesAndMissingIsZero() throws Exception {
        File dir = Files.createTempDirectory("size").toFile();
        Files.write(new File(dir, "a").toPath(), new byte[3]);
        new File(dir, "sub").mkdir();
        Files.write(new File(dir, "sub/b").toPath(), new byte[4]);
        // 3 bytes at the top plus 4 in the subfolder make 7.
        assertEquals(7, FileUtil.getFileOrFolderSize(dir));
        assertEquals(0, FileUtil.getFileOrFolderSize(new File(dir, "none")));
    }
}
