package com.talvario.drivewell.managers;

import android.content.Context;

import com.talvario.sdk.CLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps server responses and other JSON as files in the app's private data_cache folder, one file
 * per name, so they outlive the process. clearData removes them all (on logout).
 */
public class DataCacheManager {
    private static final String TAG = "DataCacheManager";
    private static final String CACHE_DIR = "data_cache";
    private static DataCacheManager sInstance;

    private final File mDir;

    private DataCacheManager(Context context) {
        mDir = new File(context.getFilesDir(), CACHE_DIR);
    }

    public static synchronized DataCacheManager getDataCacheManagerInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DataCacheManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Replaces the file's content with the JSON. Failures are logged.
     */
    public synchronized void saveJsonData(String json, String fileName) {
        if (!mDir.exists() && !mDir.mkdirs()) {
            CLog.e(TAG, "Unable to create " + mDir);
            return;
        }
        File file = new File(mDir, fileName);
        File tmp = new File(mDir, fileName + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            CLog.e(TAG, "Unable to write " + fileName, e);
            return;
        }
        if (!tmp.renameTo(file)) {
            CLog.e(TAG, "Unable to replace " + fileName);
        }
    }

    /**
     * The file's content, or null when there is no such file or it can't be read.
     */
    public synchronized String readJsonData(String fileName) {
        File file = new File(mDir, fileName);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            CLog.e(TAG, "Unable to read " + fileName, e);
            return null;
        }
    }

    public synchronized boolean deleteFile(String fileName) {
        return new File(mDir, fileName).delete();
    }

    /**
     * Deletes every cached file.
     */
    public synchronized void clearData() {
        File[] files = mDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.delete()) {
                CLog.w(TAG, "Unable to delete " + file.getName());
            }
        }
    }
}
