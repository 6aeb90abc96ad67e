package com.talvario.sdk.util;

import android.content.Context;

import com.talvario.sdk.CLog;
import com.talvario.sdk.types.CompressionType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;


import org.apache.tools.bzip2.CBZip2InputStream;
import org.apache.tools.bzip2.CBZip2OutputStream;
import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils
{
    /**
     * Deletes depth-first so a directory is emptied before its own delete is tried; the return
     * counts only entries whose delete succeeded, including f itself.
     */
    private static int cleanAndRemoveDir(File f)
    {
        int count = 0;

        if (f.isDirectory())
        {
            for (File subf : f.listFiles())
            {
                count += cleanAndRemoveDir(subf);
            }
        }
        // A failed delete is not reported; it just leaves the count unchanged, so a non-empty
        // directory adds nothing for itself.
        boolean success = f.delete();
        if (success)
        {
            return count+1;
        }
        return count;
    }

    /**
     * Removes everything inside dir but keeps dir itself; the returned count covers nested files
     * and subdirectories.
     */
    public static int cleanDir(String logTag, File dir)
    {
        String logdirName = dir.getName();
        int count = 0;
        for (File f : dir.listFiles())
        {
            count += cleanAndRemoveDir(f);
        }
        CLog.v(logTag, "deleted "+count+" files from "+logdirName);
        return count;
    }

    /**
     * Writes rawFile to gzFile as GZIP, or for any other type as BZip2 with a "BZ" prefix; every
     * failure is logged and swallowed, so callers cannot tell whether output was produced.
     */
    public static void compressFile(String logTag, File rawFile, File gzFile, CompressionType compressionType)
    {
        byte[] buffer = new byte[64 * 1024];
        int count;
        try
        {
            if (gzFile.exists())
            {
                CLog.w(logTag, "compress file found existing file name=" + gzFile);
                // Clears a leftover output so the new archive does not mix with an old one; the
                // result of the delete is not checked.
                gzFile.delete();
            }
            BufferedInputStream fis = new BufferedInputStream(new FileInputStream(rawFile));
            BufferedOutputStream fos;
            if (compressionType == CompressionType.GZIP)
            {
                fos = new BufferedOutputStream(new GZIPOutputStream(
                        new FileOutputStream(gzFile)));
            }
            else
            {
                FileOutputStream fileOutputStream = new FileOutputStream(gzFile);
                // The BZip2 stream writes no magic of its own, so "BZ" is prepended here;
                // readFileToString skips these two bytes before decoding.
                fileOutputStream.write("BZ".getBytes());
                fos = new BufferedOutputStream(new CBZip2OutputStream(fileOutputStream, 3));
            }
            while ((count = fis.read(buffer)) > 0)
            {
                fos.write(buffer, 0, count);
            }
            fis.close();
            // Closing the compressing stream finishes the archive trailer; an output without this
            // close is not a complete archive.
            fos.close();
            CLog.d(logTag, "compressed OK in=" + rawFile.getName() + " out=" + gzFile.getName());
        }
        catch (FileNotFoundException e)
        {
            CLog.w(logTag, "FileNotFoundException reading file " + rawFile);
        }
        catch (IOException e)
        {
            CLog.w(logTag, "IOException compressing file " + rawFile.getName() + " ex=" + e.toString());
        }
        catch (Exception e)
        {
            CLog.w(logTag, "Exception compressing file " + rawFile.getName() + " ex=" + e.toString());
        }
    }

    public static void dumpDirList(String logTag, File dir, String hdr)
    {
        StringBuilder sb = new StringBuilder(hdr).append(": ");
        sb.append(FileUtils.getDirList(dir));
        CLog.i(logTag, sb.toString());
    }

    @Deprecated
    public static long getAgeOfOldestFile(File dir)
    {
        // Ages are milliseconds since last modification; a file stamped in the future gives a
        // negative age and is never picked.
        long now = System.currentTimeMillis();
        long maxAge = 0;
        long age;
        for (File f : dir.listFiles())
        {
            age = now - f.lastModified();
            if (age > maxAge)
            {
                maxAge = age;
            }
        }
        return maxAge;
    }

    /**
     * get a human readable string of all files and file ages in a dir
     *
     * @param dir
     * @return directory file list with ages
     */
    public static String getDirList(File dir)
    {
        // Each entry prints as "[name,age=ms]", e.g. a file changed 1.5 s ago gives
        // "[a.log,age=1500]".
        long now = System.currentTimeMillis();
        long age;
        StringBuilder sb = new StringBuilder();

        File files[] = dir.listFiles();
        for (File f : files)
        {
            age = now - f.lastModified();
            sb.append("[" + f.getName() + ",age=" + age + "]");
        }
        // An empty directory reports "empty" rather than an empty string.
        return files.length > 0 ? sb.toString() : "empty";
    }

    /***
     * returns the number of files in a directory
     * @param logTag
     * @param dir
     * @return int
     */
    @Deprecated
    public static int getFileCount(String logTag, File dir)
    {
        int filecount = 0;


        try
        {
            filecount = dir.listFiles().length;
        }
        catch (Exception e)
        {
            CLog.w(logTag, "getFileCount ex=" + e.getMessage());

        }
        return filecount;
    }

    @Deprecated
    public static JSONObject loadJSONFromAsset(Context context, String filename) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(filename);
            // available() is taken as the whole asset size and one read() fills the buffer; any
            // read failure returns null.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * Read the contents of a file as a string. This should be UTF-8 plain text.
     * Handles .gz, .bz2, and normal uncompressed inputs.
     * @param logTag logging tag
     * @param dir directory
     *
     * @param relFileName filename relative to dir, eliminating the compression extension
     * @param compressionType If compression type is UNKNOWN, we look for filename, filename.gz, filename.bz2, else use the given compression type.
     * @return contents of the file, or null if the compression type is UNKNOWN and none of the candidate files exists
     *
     * @throws IOException if underlying filesystem reading of data fails, or if the file for the given compression type does not exist.
     */
    public static String readFileToString(String logTag, File dir,
                                          String relFileName, CompressionType compressionType)
            throws IOException
    {
        // Locks on the dir object, so only callers passing the same File instance are serialized.
        synchronized (dir)
        {
            File file = null;
            // UNKNOWN tries the plain name, then ".gz", then ".bz2", and fixes the type to the
            // first that exists.
            if (compressionType == CompressionType.UNKNOWN)
            {
                file = new File(dir, relFileName);
                if (file.exists())
                {
                    compressionType = CompressionType.NONE;
                }
                else
                {
                    file = new File(dir, relFileName + ".gz");
                    if (file.exists())
                    {
                        compressionType = CompressionType.GZIP;
                    }
                    else
                    {
                        file = new File(dir, relFileName + ".bz2");
                        if (!file.exists())
                        {
                            CLog.w(logTag, "File does not exist name=" + relFileName);
                            return null;
                        }
                        compressionType = CompressionType.BZIP2;
                    }
                }
            }
            else if (compressionType == CompressionType.GZIP)
            {
                file = new File(dir, relFileName + ".gz");
            }
            else if (compressionType == CompressionType.BZIP2)
            {
                file = new File(dir, relFileName + ".bz2");
            }
            else if (compressionType == CompressionType.NONE)
            {
                file = new File(dir, relFileName);
            }

            CLog.d(logTag,"readFile " + file.getAbsolutePath()+" exists="+file.exists());

            // For an explicit type a missing file fails here with FileNotFoundException instead of
            // returning null.
            InputStream fs = new FileInputStream(file);
            if (compressionType == CompressionType.GZIP)
            {
                fs = new GZIPInputStream(fs);
            }
            if (compressionType == CompressionType.BZIP2)
            {
                // Skips the "BZ" prefix that compressFile writes, since the BZip2 reader expects
                // the stream past it.
                fs.read();
                fs.read(); // Drop header from input stream
                fs = new CBZip2InputStream(fs);
            }
            // Uses the platform default charset, unlike readPlaintextFileAsString which forces
            // UTF-8.
            BufferedReader f = new BufferedReader(new InputStreamReader(fs));
            String nextLine;
            StringBuffer sb = new StringBuffer();
            nextLine = f.readLine();
            // Line breaks are dropped: "a\nb" comes back as "ab".
            while (nextLine != null)
            {
                sb.append(nextLine);
                nextLine = f.readLine();
            }
            f.close();
            return sb.toString();
        }
    }

    /**
     * Read the contents of a file as a string. This should be UTF-8 plain text.
     *
     * @param file the file to read
     * @return contents of file
     * @throws IOException if underlying filesystem reading of data fails.
     */
    public static String readPlaintextFileAsString(File file) throws IOException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
                StandardCharsets.UTF_8));
        String nextLine;
        StringBuffer sb = new StringBuffer();
        // Line terminators are stripped and not restored, so a multi-line file is joined into one
        // line.
        nextLine = reader.readLine();
        while (nextLine != null)
        {
            sb.append(nextLine);
            nextLine = reader.readLine();
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Write a string to the given file, encoding it as UTF-8.
     *
     * @param file the file to write
     * @param contents contents of file
     * @throws IOException if underlying filesystem writing of data fails
     */
    public static void writeStringToPlaintextFile(File file, String contents) throws IOException
    {
        // Replaces any existing contents; the file is created if absent.
        OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
        writer.write(contents);
        writer.close();
    }

}
