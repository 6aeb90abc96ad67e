/*
 * Uploads bzip2-compressed device log files from a private directory to the remote logging
 * endpoint. uploadWaitingLogs lists the files, builds an HTTP client and a request builder through
 * prepareClients, and sends the files one at a time through uploadFile until one fails. It then
 * drops the clients and reports whether any files are left. LogFileFilter calls the static accept
 * methods to choose which files each listing sees. The clients live only for the length of one
 * upload pass.
 */
package com.talvario.sdk.clog;

import com.talvario.mobilesdk.util.internal.TrafficStatsSocketFactory;
import com.talvario.sdk.CLog;
import com.talvario.sdk.CoreEnv;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.PassThruRequester.CmtRequestBuilder;
import com.talvario.sdk.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.RequestBody;

public class CLogUploader {
    private final File logDir;
    private OkHttpClient httpClient = null;
    private CmtRequestBuilder cmtRequestBuilder = null;
    private final CoreEnv env;
    private final String baseUrl;
    private static final String TAG = "CLogUploader";

    public CLogUploader(CoreEnv coreEnv) {
        // Uses the app-private "logs-upload" directory (mode 0) and the base URL resolved from
        // shared preferences.
        this(coreEnv, coreEnv.getContext().getDir("logs-upload", 0), resolveBaseUrl(coreEnv));
    }

    private static String resolveBaseUrl(CoreEnv coreEnv) {
        // Falls back to the built-in endpoint when no base URL has been stored.
        String baseUrl = coreEnv.getSp().getString("remote_logging_base_url", "https://mobile-log.example");
        if (baseUrl == null) {
            throw new IllegalStateException("No value for remote_logging_base_url");
        }
        return baseUrl;
    }

    private static boolean matchesCompressedLog(File file, String name) {
        return name.endsWith(".bz2");
    }

    private static boolean matchesPendingLog(File file, String name) {
        return name.endsWith(".bz2");
    }

    private static boolean matchesUploadableLog(File file, String name) {
        return name.endsWith(".bz2");
    }

    public CLogUploader(CoreEnv coreEnv, File logDir, String baseUrl) {
        this.env = coreEnv;
        this.logDir = logDir;
        this.baseUrl = baseUrl;
    }

    /**
     * Must run before uploadFile, which throws IllegalStateException while either client is null.
     * The socket factory tags traffic for TrafficStats.
     */
    public void prepareClients() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        clientBuilder.socketFactory(new TrafficStatsSocketFactory());
        this.httpClient = clientBuilder.build();
        this.cmtRequestBuilder = new CmtRequestBuilder(this.baseUrl, this.env.getConfiguration(), this.env.getSecretsProvider());
    }

    public void resetClients() {
        this.httpClient = null;
        this.cmtRequestBuilder = null;
    }

    /**
     * Posts one log file. Returns true when the file was accepted or rejected by the server
     * (and deleted), false when uploading should stop for now.
     */
    public boolean uploadFile(File file) {
        // The timestamp parameter is the file name with ".bz2" removed, for example "abc.bz2"
        // gives "abc". Every occurrence is removed, not just the suffix.
        HashMap<String, String> params = new HashMap<>();
        params.put("prefix", "clog");
        params.put("timestamp", file.getName().replace(".bz2", ""));
        CmtRequestBuilder requestBuilder = this.cmtRequestBuilder;
        if (requestBuilder == null) {
            throw new IllegalStateException("CmtRequestBuilder not initialized");
        }
        if (this.httpClient == null) {
            throw new IllegalStateException("OkHttpClient not initialized");
        }
        Request.Builder builder = requestBuilder.getRequestBuilder("VTrack/log", params, null);
        // The file is posted as stored, so the header tells the server the body is
        // bzip2-compressed.
        builder.addHeader("Content-Encoding", "bzip2");
        MediaType mediaType = PassThruRequester.TEXT_MEDIA_TYPE;
        builder.method("POST", RequestBody.create(file, mediaType));
        Request request = builder.build();
        CLog.v(TAG, "attempting POST to " + request);
        Response response = null;
        try {
            OkHttpClient okHttpClient = this.httpClient;
            response = okHttpClient.newCall(request).execute();
            // Any 2xx response means the server has the file, so the local copy is deleted and the
            // caller may go on.
            if (response.isSuccessful()) {
                CLog.d(TAG, "Sent and now deleting " + file.getName());
                file.delete();
                return true;
            }
            int code = response.code();
            // A 4xx response also deletes the file and returns true, so a file the server refuses
            // is not sent again on every pass.
            if (code >= 400 && code < 500) {
                CLog.w(TAG, "Server rejected " + file.getName() + " code=" + code);
                file.delete();
                return true;
            }
            // A 5xx or other code keeps the file and returns false, which makes uploadWaitingLogs
            // stop the pass.
            CLog.i(TAG, "Failed sending " + file.getName() + " code=" + code);
            return false;
        } catch (IOException e) {
            CLog.w(TAG, "Exception uploading " + file.getName() + " " + e);
            return false;
        } finally {
            // The response is closed on every path so its connection is released, including the
            // early returns above.
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * Returns true only if matching files are still on disk after the pass. For example, with
     * three files where the second gets a 500, the first is deleted, the loop breaks, and two
     * remain, so the result is true. It returns false with no API key or no files.
     */
    public boolean uploadWaitingLogs() {
        if (this.env.getConfiguration().getApiKey() == null) {
            CLog.e(TAG, "Cannot upload logs without API Key");
            return false;
        }
        FileUtils.dumpDirList(TAG, this.logDir, "log-upload");
        // listFiles returns null if the directory is missing or unreadable; this is treated the
        // same as an empty directory.
        File[] files = this.logDir.listFiles(new LogFileFilter(1));
        boolean hasRemaining = false;
        if (files == null || files.length == 0) {
            CLog.i(TAG, "uploadWaitingLogs: no files to upload");
            return false;
        }
        int total = files.length;
        prepareClients();
        int uploaded = 0;
        for (File file : files) {
            if (!uploadFile(file)) {
                CLog.d(TAG, "Done shipping for now");
                break;
            }
            uploaded++;
        }
        CLog.i(TAG, "uploadWaitingLogs " + uploaded + "/" + total);
        // The clients are cleared after the pass so the next call rebuilds them with current
        // configuration.
        resetClients();
        // Lists the directory again rather than counting, because files deleted in the loop must
        // not count as remaining.
        File[] remainingFiles = this.logDir.listFiles(new LogFileFilter(2));
        if (remainingFiles != null && remainingFiles.length != 0) {
            hasRemaining = true;
        }
        return hasRemaining;
    }

    public static boolean acceptUploadableLog(File file, String name) {
        return matchesUploadableLog(file, name);
    }

    public static boolean acceptCompressedLog(File file, String name) {
        return matchesCompressedLog(file, name);
    }

    public static boolean acceptPendingLog(File file, String name) {
        return matchesPendingLog(file, name);
    }

    /**
     * Returns 0 when the listing is null and -1 when listing throws, so callers can tell an error
     * apart from an empty directory.
     */
    public int getPendingFileCount() {
        try {
            File[] files = this.logDir.listFiles(new LogFileFilter(0));
            if (files == null) {
                return 0;
            }
            return files.length;
        } catch (Exception e) {
            CLog.e(TAG, "getPendingFileCount", e);
            return -1;
        }
    }
}
