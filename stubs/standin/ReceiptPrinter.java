// Stand-in for the Bluetooth receipt printer, a device this machine lacks: it takes the bytes the
// app writes to its SPP stream and keeps them as GBK text, as the printer would print them.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class ReceiptPrinter implements Runnable {
    private final InputStream in;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    public ReceiptPrinter(InputStream fromApp) {
        in = fromApp;
    }

    public Thread start() {
        Thread thread = new Thread(this, "ReceiptPrinter");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[256];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                synchronized (printed) {
                    printed.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            // the app closed the connection
        }
    }

    /** Everything printed so far. */
    public String text() {
        synchronized (printed) {
            return new String(printed.toByteArray(), Charset.forName("GBK"));
        }
    }
}
