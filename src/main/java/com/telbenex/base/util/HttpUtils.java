/*
 * Blocking HTTP and file helpers that return null, false or -1 on failure instead of throwing.
 * fetch and compareFiles get their connection from open and always disconnect it in finally. fetch
 * returns a 200 body as text, writeStream copies a stream into a file, and compareFiles checks a
 * remote body against a local file byte by byte.
 */
package com.telbenex.base.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    /**
     * Applied by open to both the connect and the read timeout, so one slow read gets up to 15
     * seconds.
     */
    private static final int TIMEOUT_MS = 15 * 1000;

    /**
     * The body of a GET as text, or null on any error or a status other than 200.
     */
    public static String fetch(String url) {
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            // Any other status, even another 2xx, yields null without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream is = conn.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                // Always decodes as UTF-8, whatever charset the response declares.
                return out.toString("UTF-8");
            } finally {
                is.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Writes the stream to the file at path, replacing it. False on a null stream or an error.
     */
    public static boolean writeStream(String path, InputStream is) {
        if (is == null) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            File file = new File(path);
            // A bare file name has no parent, so there is nothing to create.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // Truncates an existing file; if the directories could not be made, this throws and
            // the method returns false.
            fos = new FileOutputStream(file);
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) != -1) {
                fos.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Only the output is closed; the caller still owns and closes the input stream.
            closeQuietly(fos);
        }
    }

    /**
     * 0 when the file at url has the same bytes as the local file at path, 1 when they differ, -1
     * when either cannot be read.
     */
    public static int compareFiles(String url, String path) {
        File file = new File(path);
        // A missing local file returns -1 before any network call.
        if (!file.exists()) {
            return -1;
        }
        HttpURLConnection conn = null;
        InputStream remote = null;
        InputStream local = null;
        try {
            conn = open(url);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            remote = new BufferedInputStream(conn.getInputStream());
            local = new BufferedInputStream(new FileInputStream(file));
            int a;
            // Both ends are compared, -1 included: remote "ab" against local "abc" reads a/a and
            // b/b, then -1 against c, and returns 1.
            do {
                a = remote.read();
                if (a != local.read()) {
                    return 1;
                }
            } while (a != -1);
            return 0;
        } catch (IOException e) {
            return -1;
        } finally {
            closeQuietly(remote);
            closeQuietly(local);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        return conn;
    }

    /**
     * Close failures are ignored, so cleanup in finally blocks cannot throw.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }
}
