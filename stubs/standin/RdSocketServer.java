// Stand-in for the company's RD data server (not reachable here): the socket protocol of
// rd.common.uploadsocket.ClasNetOp. Uploads are INSERT statements with one binary parameter, kept
// as rows; downloads are files from its own store, such as the software releases.
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RdSocketServer implements Runnable {
    private static final Charset GBK = Charset.forName("GBK");
    private static final int UPLOAD = 1;
    private static final int DOWNLOAD = 3;
    private static final String RELEASES = "RDUpdateFile\\Android\\RD-S225\\";

    /** Every row received, in order: column name to value; the binary parameter is a byte[]. */
    public final List<Map<String, Object>> rows = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Files that can be downloaded, by their server path. */
    public final Map<String, byte[]> files = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());
    private final ServerSocket server;

    public RdSocketServer(int port) throws IOException {
        server = new ServerSocket(port);
        release("1.2.1", "1.2.1 版本更新说明：\r\n1. 回弹测区数据显示优化\r\n2. 修正上传问题");
    }

    /** Publishes a software release: the version list names it, its notes and package follow. */
    public void release(String version, String notes) {
        String apk = "RD-S225 " + version + ".apk";
        files.put(RELEASES + "Ver.txt", (version + "\r\n").getBytes(GBK));
        files.put(RELEASES + version + "\\UpdateInfo.txt", notes.getBytes(GBK));
        files.put(RELEASES + version + "\\" + apk, ("PK package " + apk).getBytes(GBK));
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public Thread start() {
        Thread thread = new Thread(this, "RdSocketServer");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try {
                final Socket client = server.accept();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(client);
                    }
                }).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            byte[] head = new byte[8];
            in.readFully(head);
            int length = ((head[4] & 0xff) << 24) | ((head[5] & 0xff) << 16) | ((head[6] & 0xff) << 8) | (head[7] & 0xff);
            byte[] frame = new byte[length];
            System.arraycopy(head, 0, frame, 0, 8);
            in.readFully(frame, 8, length - 8);
            byte[] reply;
            if (frame[0] != 'R' || frame[1] != 'D') {
                reply = answer("ERR01");
            } else if (frame[25] != checksum(frame, 25)) {
                reply = answer("ERR08");
            } else {
                int textLength = ((frame[26] & 0xff) << 8) | (frame[27] & 0xff);
                String text = new String(frame, 28, textLength, GBK);
                byte[] data = new byte[length - 28 - textLength];
                System.arraycopy(frame, 28 + textLength, data, 0, data.length);
                if (frame[3] == UPLOAD) {
                    reply = answer(insert(text, data));
                } else if (frame[3] == DOWNLOAD) {
                    byte[] file = files.get(text);
                    reply = file == null ? answer("ERR16") : frame(file);
                } else {
                    reply = answer("ERR01");
                }
            }
            OutputStream out = client.getOutputStream();
            out.write(reply);
            out.flush();
            // The app reads what is there after a pause, then closes its end.
            in.read();
        } catch (IOException e) {
            // the app hung up
        } finally {
            try {
                client.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    /**
     * Runs an "INSERT INTO table (columns) VALUES (values)" statement whose values are quoted
     * strings and one "?" for the binary data. A data row (nDataType 0) already received for the
     * same instrument, member and test time is refused as a duplicate.
     */
    private String insert(String sql, byte[] data) {
        int open = sql.indexOf('(');
        int close = sql.indexOf(')', open);
        int values = sql.indexOf('(', sql.toUpperCase().indexOf("VALUES"));
        if (!sql.trim().toUpperCase().startsWith("INSERT INTO") || open < 0 || close < 0 || values < 0) {
            return "ERR13";
        }
        String[] columns = sql.substring(open + 1, close).split(",");
        List<Object> parsed = new ArrayList<>();
        int i = values + 1;
        while (i < sql.length() && parsed.size() < columns.length) {
            char c = sql.charAt(i);
            if (c == '\'') {
                StringBuilder value = new StringBuilder();
                i++;
                while (i < sql.length()) {
                    if (sql.charAt(i) == '\'' && i + 1 < sql.length() && sql.charAt(i + 1) == '\'') {
                        value.append('\'');
                        i += 2;
                    } else if (sql.charAt(i) == '\'') {
                        break;
                    } else {
                        value.append(sql.charAt(i++));
                    }
                }
                parsed.add(value.toString());
            } else if (c == '?') {
                parsed.add(data);
            }
            i++;
        }
        if (parsed.size() != columns.length) {
            return "ERR13";
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (int c = 0; c < columns.length; c++) {
            row.put(columns[c].trim(), parsed.get(c));
        }
        synchronized (rows) {
            for (Map<String, Object> old : rows) {
                if ("0".equals(row.get("nDataType")) && "0".equals(old.get("nDataType"))
                        && row.get("strDevNO").equals(old.get("strDevNO")) && row.get("strGJNO").equals(old.get("strGJNO"))
                        && row.get("strTestTime").equals(old.get("strTestTime"))) {
                    return "ERR17";
                }
            }
            rows.add(row);
            return "ERR00 " + rows.size();
        }
    }

    private static byte[] answer(String text) {
        return frame(text.getBytes(GBK));
    }

    /** 'R', 'D', the total length high byte first at 2-5, the checksum at 16, the body from 17. */
    private static byte[] frame(byte[] body) {
        byte[] frame = new byte[17 + body.length];
        frame[0] = 'R';
        frame[1] = 'D';
        for (int b = 0; b < 4; b++) {
            frame[2 + b] = (byte) (frame.length >> (24 - 8 * b));
        }
        System.arraycopy(body, 0, frame, 17, body.length);
        frame[16] = checksum(frame, 16);
        return frame;
    }

    private static byte checksum(byte[] frame, int skip) {
        int sum = 0;
        for (int i = 0; i < frame.length; i++) {
            if (i != skip) {
                sum += frame[i] & 0xff;
            }
        }
        return (byte) sum;
    }

    public void close() throws IOException {
        server.close();
    }
}
