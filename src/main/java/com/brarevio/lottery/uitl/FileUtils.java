/*
 * Reads and writes whole text files as UTF-8 in the folder returned by getExternalFilesDir(null)
 * on the application context that LotteryManApplication holds. Both methods print I/O errors and
 * swallow them, so callers get null or a skipped write.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lotterymanNew.LotteryManApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's external files folder.
 */
public class FileUtils {

    private static File file(String fileName) {
        return new File(LotteryManApplication.context.getExternalFilesDir(null), fileName);
    }

    public static String getFileFromSdcard(String fileName) {
        File file = file(fileName);
        // A missing file gives null, the same as a read error, so callers cannot tell the two
        // apart.
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveContentToSdcard(String fileName, String content) {
        // FileOutputStream truncates an existing file, so the file holds only the new content.
        try (OutputStream out = new FileOutputStream(file(fileName))) {
            out.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
