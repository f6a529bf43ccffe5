/*
 * Static helpers for file and network I/O: recursive deletion, reading a URL body into a String,
 * and storing or loading Java-serialized objects under an app-private directory from
 * Context.getDir. writeSerializedObject opens its file through openFileForWriting, which creates
 * intermediate folders from a slash-separated name. readSerializedObject resolves the same kind of
 * path without creating anything, so a value written with a given root and name is read back with
 * the same pair. Failures are mostly swallowed and reported as null or false rather than thrown.
 */
package com.smartadserver.android.coresdk.util;

import android.content.Context;
import android.util.Log;

import com.smartadserver.android.coresdk.util.logging.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;

public class FileUtils {

    private static final String TAG = "g";


    /**
     * Deletes children depth-first before the directory itself, since File.delete does not remove
     * a non-empty directory.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);

        fileOrDirectory.delete();
    }


    public static String readUrl(URL url) {
        return readUrlWithRedirect(url, null);
    }


    /**
     * Reads the whole body using the platform default charset. When redirectedURL is a non-empty
     * array, its first slot receives the connection's URL after getInputStream, so a followed
     * redirect shows up there. On an IOException it returns whatever was buffered so far, or null
     * if the connection itself failed.
     */
    public static String readUrlWithRedirect(URL url, String[] redirectedURL) {
        URLConnection connection;
        String result = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        BufferedInputStream bufferedInputStream = null;

        try {
            connection = url.openConnection();
            InputStream inputStream = connection.getInputStream();

            if (redirectedURL != null && redirectedURL.length > 0) {
                redirectedURL[0] = connection.getURL().toString();
            }

            bufferedInputStream = new BufferedInputStream(inputStream, 4096);
            byteArrayOutputStream = new ByteArrayOutputStream(4096);

            int read = 0;
            byte[] buffer = new byte[4096];

            // The first pass writes zero bytes because read starts at 0. Each later pass appends
            // the chunk from the previous read, and the loop stops once read returns -1 at end of
            // stream.
            while (read != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
                read = bufferedInputStream.read(buffer);
            }

            result = byteArrayOutputStream.toString();
            byteArrayOutputStream.close();

        } catch (IOException unused) {
            if (byteArrayOutputStream != null) {
                try {
                    result = byteArrayOutputStream.toString();
                    byteArrayOutputStream.close();
                } catch (IOException ignored) {
                    return result;
                }
            }

            if (bufferedInputStream == null) {
                return result;
            }
        } catch (Throwable th) {
            // Any non-IO failure closes both streams and is rethrown; the partial text computed
            // here is discarded.
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.toString();
                    byteArrayOutputStream.close();
                }

                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
            } catch (IOException ignored) {

            }
            throw th;
        }

        // Reached after success or after a mid-read IOException. bufferedInputStream is non-null
        // on both paths, because the earlier return covers the case where it was never created.
        try {
            bufferedInputStream.close();
        } catch (IOException ignored) {

        }
        return result;
    }


    /**
     * Returns null when any argument is null, the root directory does not exist, or the file
     * cannot be opened. For example, "a/b/c.ser" creates folders a and a/b under the root and
     * opens c.ser, truncating any existing file.
     */
    public static FileOutputStream openFileForWriting(Context context, String rootPath, String name) {
        FileOutputStream outputStream;
        if (!(context == null || name == null || rootPath == null)) {
            File directory = context.getDir(rootPath, 0);
            if (directory != null && directory.exists()) {
                String[] subfolders = name.split("/");
                for (int i = 0; i < subfolders.length - 1; i++) {
                    directory = new File(directory, subfolders[i]);
                    if (!directory.exists()) {
                        directory.mkdir();
                    }
                }

                File file = new File(directory, subfolders[subfolders.length - 1]);
                try {
                    outputStream = new FileOutputStream(file);
                    return outputStream;
                } catch (FileNotFoundException unused) {
                }
            }
        }
        outputStream = null;
        return outputStream;
    }


    /**
     * Follows the slash-separated path under the root from getDir without creating folders. A
     * missing file, an unknown class or a corrupt stream is logged at debug level and yields null.
     */
    public static Object readSerializedObject(Context context, String name, String path) {
        Object obj;
        File directory = context.getDir(name, 0);
        obj = null;
        if (directory != null && directory.exists()) {
            String[] parts = path.split("/");
            for (int i = 0; i < parts.length - 1; i++) {
                directory = new File(directory, parts[i]);
            }

            File file = new File(directory, parts[parts.length - 1]);

            FileInputStream fileStream = null;
            try {
                fileStream = new FileInputStream(file);
                BufferedInputStream bufferedStream = new BufferedInputStream(fileStream);
                ObjectInputStream objStream = new ObjectInputStream(bufferedStream);
                obj = objStream.readObject();
                objStream.close();
            } catch (Exception e) {
                Logger.getInstance().debug(TAG, e.getMessage());
            } finally {
                // Closes the file stream even when building the ObjectInputStream or readObject
                // throws before objStream.close runs.
                if (fileStream != null) {
                    try {
                        fileStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        return obj;
    }


    /**
     * Returns true only after the object was written, flushed and closed. Any exception, including
     * one that follows from openFileForWriting returning null, yields false.
     */
    public static boolean writeSerializedObject(Context context, Serializable value, String nameRoot, String name) {
        boolean saved;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = openFileForWriting(context, nameRoot, name);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(bufferedOutputStream);
            objectOutputStream.writeObject(value);
            objectOutputStream.flush();
            objectOutputStream.close();
            saved = true;
        } catch (Exception e) {
            saved = false;
        } finally {
            // Closes the file stream even if serialization threw before objectOutputStream.close.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (saved) {
            Log.d("", "");
        }
        return saved;
    }

}
