/*
 * Reads bytes from files and streams. A lazily created single instance loads a whole image file
 * into memory, which Util_BitmapUtils turns into Base64 text for uploads. A static helper reads an
 * exact byte count from a stream.
 */
package rd.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Util_File {
    private static Util_File mInstance = null;

    public static Util_File getInstance() {
        if (mInstance == null) {
            mInstance = new Util_File();
        }
        return mInstance;
    }

    /**
     * Reads exactly nLength bytes; an early end of the stream throws.
     */
    public static byte[] readFile(InputStream in, int nLength) throws IOException {
        byte[] bytes = new byte[nLength];
        int nRead = 0;
        while (nRead < nLength) {
            // read may return fewer bytes than asked for, so the loop continues until nLength is
            // reached. For nLength 0 it returns an empty array without reading.
            int n = in.read(bytes, nRead, nLength - nRead);
            if (n < 0) {
                throw new IOException("end of file after " + nRead + " of " + nLength + " bytes");
            }
            nRead += n;
        }
        return bytes;
    }

    /**
     * The whole image file, or null when the path is empty or the file can't be read.
     */
    public byte[] imageToByteArray(String strPath) {
        if (strPath == null || strPath.equals("")) {
            return null;
        }
        // try-with-resources closes the stream on both the success and the failure return.
        try (InputStream in = new FileInputStream(strPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in chunks of 4096 bytes until read returns -1, so a file of any length is
            // read whole.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
