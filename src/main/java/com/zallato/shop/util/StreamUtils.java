/*
 * Stream helpers that read a whole stream as text or bytes, and close a resource while printing
 * any IOException instead of throwing it.
 */
package com.zallato.shop.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils {

    public static String readStreamAsString(InputStream in) {
        // readLine strips line terminators and they are not added back, so "a\nb" becomes "ab".
        // Bytes are decoded with the platform default charset, and a read error returns the text
        // read so far.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder result = new StringBuilder();
        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException e) {
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return result.toString();
    }


    public static byte[] readStreamAsBytes(InputStream inStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        int data = -1;
        // Reads one byte per call and leaves inStream open for the caller; an IOException
        // propagates.
        while ((data = inStream.read()) != -1) {
            outStream.write(data);
        }
        byte[] result = outStream.toByteArray();
        outStream.close();
        return result;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            // A null argument is ignored, so callers can pass a stream whose opening failed.
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
}
