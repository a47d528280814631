package rd.huitan.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Text for the Bluetooth receipt printer: GBK bytes written to the printer's stream, lines of 32
 * columns, where a Chinese character takes two.
 */
public class PrintUtils {
    private static final String CHARSET = "GBK";
    private static final int LINE_WIDTH = 32;
    private static OutputStream mOutputStream;

    public static void setOutputStream(OutputStream outputStream) {
        mOutputStream = outputStream;
    }

    public static void printText(String text) {
        try {
            mOutputStream.write(text.getBytes(CHARSET));
            mOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * left at the start of the line and right at its end, with at least one space between.
     */
    public static String printTwoData(String left, String right) {
        int nSpaces = Math.max(1, LINE_WIDTH - getWidth(left) - getWidth(right));
        StringBuilder sb = new StringBuilder(left);
        for (int i = 0; i < nSpaces; i++) {
            sb.append(' ');
        }
        return sb.append(right).toString();
    }

    private static int getWidth(String text) {
        try {
            return text.getBytes(CHARSET).length;
        } catch (UnsupportedEncodingException e) {
            return text.length();
        }
    }
}
