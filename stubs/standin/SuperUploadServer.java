// Stand-in for the data server of the pelsavex.jshtsdk upload library (not reachable here): it
// takes the library's messages, writeUTF/readUTF strings over TCP, answers its test command and
// keeps each data record whose fields are complete.
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuperUploadServer implements Runnable {
    private static final String TEST_COMMAND = "Vendor_TEST";
    private static final String OK = "txzxcOK";

    /** Each record received: its fields, between the pipes. */
    public final List<String[]> records = Collections.synchronizedList(new ArrayList<String[]>());
    private final ServerSocket server;

    public SuperUploadServer(int port) throws IOException {
        server = new ServerSocket(port);
    }

    public Thread start() {
        Thread thread = new Thread(this, "SuperUploadServer");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket client = server.accept()) {
                DataInputStream in = new DataInputStream(client.getInputStream());
                DataOutputStream out = new DataOutputStream(client.getOutputStream());
                out.writeUTF(answer(in.readUTF()));
                out.flush();
            } catch (IOException e) {
                // a client that hung up early, or the server closed
            }
        }
    }

    /** A record is 24 fields, "mn", "HT_DATA" and 22 more, each ended by a pipe, then "@$". */
    private String answer(String message) {
        if (message.equals(TEST_COMMAND)) {
            return OK + " " + records.size();
        }
        if (!message.endsWith("|@$")) {
            return "ERR format";
        }
        String[] fields = message.substring(0, message.length() - 3).split("\\|", -1);
        if (fields.length != 24 || !fields[1].equals("HT_DATA")) {
            return "ERR fields " + fields.length;
        }
        records.add(fields);
        return OK + " " + records.size();
    }

    public void close() throws IOException {
        server.close();
    }
}
