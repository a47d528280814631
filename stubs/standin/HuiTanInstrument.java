// Stand-in for the rebound hammer, a device this machine lacks. It answers the RD frame protocol
// over SPP the way the app reads it (Bt_ReadDataThread, Bean_GJGJInfoOp, Act_DLBTData,
// Act_DanDian), from its own folders of .HT files (version 101), over any pair of streams: a
// test joins it to Robolectric's BluetoothSocket pipes.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HuiTanInstrument implements Runnable {
    public static final String TYPE = "HT225";
    public static final String NUMBER = "HT2250817";

    private static final Charset GBK = Charset.forName("GBK");
    private static final int CMD_PACKET_LENGTH = 0x07;
    private static final int CMD_DEVICE_TYPE = 0x01;
    private static final int CMD_DEVICE_NUMBER = 0x02;
    private static final int CMD_PACKET_COUNT = 0x05;
    private static final int CMD_CONTENT = 0x06;
    private static final int CMD_SEND_STATUS = 0x08;
    private static final int CMD_LIVE_READING = 0x0A;
    private static final int LIST_FOLDERS = 0;
    private static final int LIST_FILES = 1;
    private static final int FILE_DATA = 3;

    /** One test file on the instrument. */
    public static class HtFile {
        public final String folder;
        public final String name;
        public final int[] time;
        public final byte[] content;

        HtFile(String folder, String name, int[] time, byte[] content) {
            this.folder = folder;
            this.name = name;
            this.time = time;
            this.content = content;
        }
    }

    public final Map<String, List<HtFile>> folders = new LinkedHashMap<>();
    private final DataInputStream in;
    private final OutputStream out;
    private int packetLength = 1024;
    private volatile boolean live;
    private volatile boolean losePacket;

    public HuiTanInstrument(InputStream fromApp, OutputStream toApp) {
        in = new DataInputStream(fromApp);
        out = toApp;
        add("GC01", "KL1", new int[]{26, 12, 1, 9, 30, 0}, "WT2026-001", new int[][]{zone(35), zone(38)}, 150);
        add("GC01", "KL2", new int[]{26, 12, 2, 14, 5, 0}, "WT2026-001", new int[][]{zone(40), zone(42), zone(39)}, 200);
        add("GC02", "ZHT3", new int[]{26, 12, 3, 10, 45, 30}, "WT2026-002", new int[][]{zone(30), zone(32)}, 100);
    }

    /**
     * Sixteen readings of one zone whose middle ten, after the three lowest and three highest,
     * are all the given value.
     */
    public static int[] zone(int value) {
        return new int[]{value, value + 1, value - 2, value, value, value + 2, value - 1, value, value,
                value, value + 1, value, value - 1, value, value, value};
    }

    private void add(String folder, String name, int[] time, String wtNo, int[][] zones, int carbonation) {
        addFile(folder, name, time, htFile(wtNo, name, time, zones, carbonation));
    }

    /** Stores one more file, as a test on the instrument would. */
    public void addFile(String folder, String name, int[] time, byte[] content) {
        List<HtFile> files = folders.get(folder);
        if (files == null) {
            files = new ArrayList<>();
            folders.put(folder, files);
        }
        files.add(new HtFile(folder, name, time, content));
    }

    /**
     * A version 101 file as Bean_GJGJInfoOp reads it: commission number at 1, name at 42, test
     * time at 95, zone count and test settings at 102-110, casting date at 111, then one 44-byte
     * block a zone from 196 (16 readings from byte 1, three carbonation depths in hundredths of
     * a millimetre from byte 36).
     */
    public static byte[] htFile(String wtNo, String name, int[] time, int[][] zones, int carbonation) {
        byte[] file = new byte[196 + 44 * zones.length];
        file[0] = 101;
        put(file, 1, wtNo.getBytes(GBK));
        put(file, 42, name.getBytes(GBK));
        for (int i = 0; i < 6; i++) {
            file[95 + i] = (byte) time[i];
        }
        file[102] = (byte) zones.length;
        file[104] = 0;                  // curve: national rule
        file[105] = 3;                  // design strength C30
        file[106] = 4;                  // angle: horizontal
        file[107] = 0;                  // face: side
        file[108] = 0;                  // not pumped
        file[110] = 1;                  // member type: column
        file[111] = (byte) time[0];     // cast 28 days before the test month
        file[112] = (byte) (time[1] - 1);
        file[113] = (byte) time[2];
        for (int z = 0; z < zones.length; z++) {
            int block = 196 + 44 * z;
            for (int r = 0; r < 16; r++) {
                file[block + 1 + r] = (byte) zones[z][r];
            }
            for (int c = 0; c < 3; c++) {
                file[block + 36 + 2 * c] = (byte) carbonation;
                file[block + 37 + 2 * c] = (byte) (carbonation >> 8);
            }
        }
        return file;
    }

    private static void put(byte[] target, int offset, byte[] bytes) {
        System.arraycopy(bytes, 0, target, offset, bytes.length);
    }

    public Thread start() {
        Thread thread = new Thread(this, "HuiTanInstrument");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    @Override
    public void run() {
        try {
            while (true) {
                byte[] frame = readFrame();
                if (frame != null) {
                    answer(frame);
                }
            }
        } catch (IOException e) {
            // the app closed the connection
        }
    }

    /** The next frame, or null for one whose checksum is wrong. */
    private byte[] readFrame() throws IOException {
        byte[] header = new byte[10];
        do {
            header[0] = header[1];
            header[1] = in.readByte();
        } while (header[0] != 'R' || header[1] != 'D');
        in.readFully(header, 2, 8);
        int length = ((header[3] & 0xff) << 8) | (header[4] & 0xff);
        byte[] frame = new byte[Math.max(length, 10)];
        System.arraycopy(header, 0, frame, 0, 10);
        in.readFully(frame, 10, frame.length - 10);
        return frame[9] == checksum(frame) ? frame : null;
    }

    private void answer(byte[] frame) throws IOException {
        int command = frame[7];
        int type = frame[8];
        byte[] payload = new byte[frame.length - 10];
        System.arraycopy(frame, 10, payload, 0, payload.length);
        switch (command) {
            case CMD_PACKET_LENGTH:
                packetLength = (payload[0] & 0xff) | ((payload[1] & 0xff) << 8);
                send(command, type, 0, new byte[]{(byte) packetLength, (byte) (packetLength >> 8)});
                break;
            case CMD_DEVICE_TYPE:
                send(command, type, 0, text(TYPE));
                break;
            case CMD_DEVICE_NUMBER:
                send(command, type, 0, text(NUMBER));
                break;
            case CMD_PACKET_COUNT: {
                int count = packets(type, new String(payload, GBK)).size();
                send(command, type, 0, new byte[]{(byte) (count >> 8), (byte) count});
                break;
            }
            case CMD_CONTENT: {
                List<byte[]> packets = packets(type, new String(payload, GBK));
                for (int i = 0; i < packets.size(); i++) {
                    if (losePacket) {
                        losePacket = false;
                        continue;
                    }
                    send(command, type, i + 1, packets.get(i));
                }
                break;
            }
            case CMD_SEND_STATUS:
                live = type == 1;
                send(command, type, 0, new byte[0]);
                break;
            default:
                break;
        }
    }

    /** The payloads that answer a content request: a folder or file each, or a file in parts. */
    private List<byte[]> packets(int type, String path) {
        List<byte[]> packets = new ArrayList<>();
        if (type == LIST_FOLDERS) {
            for (String folder : folders.keySet()) {
                packets.add(text("\\" + folder));
            }
        } else if (type == LIST_FILES) {
            List<HtFile> files = folders.get(path.replace("\\", ""));
            if (files != null) {
                for (HtFile file : files) {
                    packets.add(fileEntry(file));
                }
            }
        } else if (type == FILE_DATA) {
            HtFile file = find(path);
            if (file != null) {
                int size = packetLength - 10;
                for (int start = 0; start < file.content.length; start += size) {
                    byte[] part = new byte[Math.min(size, file.content.length - start)];
                    System.arraycopy(file.content, start, part, 0, part.length);
                    packets.add(part);
                }
            }
        }
        return packets;
    }

    /** "name.HT|name", a separator, six time bytes, a separator and the size as text. */
    private static byte[] fileEntry(HtFile file) {
        ByteArrayOutputStream entry = new ByteArrayOutputStream();
        byte[] name = (file.name + ".HT|" + file.name).getBytes(GBK);
        entry.write(name, 0, name.length);
        entry.write(0);
        for (int t : file.time) {
            entry.write(t);
        }
        entry.write(0);
        byte[] size = new byte[4];
        byte[] digits = String.valueOf(file.content.length).getBytes(GBK);
        System.arraycopy(digits, 0, size, 0, Math.min(4, digits.length));
        entry.write(size, 0, 4);
        return entry.toByteArray();
    }

    private HtFile find(String path) {
        for (List<HtFile> files : folders.values()) {
            for (HtFile file : files) {
                if (path.equals("\\" + file.folder + "\\" + file.name + ".HT")) {
                    return file;
                }
            }
        }
        return null;
    }

    private static byte[] text(String value) {
        byte[] bytes = value.getBytes(GBK);
        byte[] text = new byte[bytes.length + 1];
        System.arraycopy(bytes, 0, text, 0, bytes.length);
        return text;
    }

    /** Loses the next content packet on its way, as a radio link can. */
    public void loseNextPacket() {
        losePacket = true;
    }

    public boolean isLive() {
        return live;
    }

    /** In live mode, sends one rebound reading as the hammer does after each blow. */
    public void pushReading(int value) throws IOException {
        send(CMD_LIVE_READING, value, 0, new byte[0]);
    }

    /** A live reading frame whose checksum is wrong. */
    public void pushBadFrame(int value) throws IOException {
        byte[] frame = frame(CMD_LIVE_READING, value, 0, new byte[0]);
        frame[9]++;
        write(frame);
    }

    private void send(int command, int type, int packet, byte[] payload) throws IOException {
        write(frame(command, type, packet, payload));
    }

    private synchronized void write(byte[] frame) throws IOException {
        out.write(frame);
        out.flush();
    }

    private static byte[] frame(int command, int type, int packet, byte[] payload) {
        int length = 10 + payload.length;
        byte[] frame = new byte[length];
        frame[0] = 'R';
        frame[1] = 'D';
        frame[2] = 0x01;
        frame[3] = (byte) (length >> 8);
        frame[4] = (byte) length;
        frame[5] = (byte) (packet >> 8);
        frame[6] = (byte) packet;
        frame[7] = (byte) command;
        frame[8] = (byte) type;
        System.arraycopy(payload, 0, frame, 10, payload.length);
        frame[9] = checksum(frame);
        return frame;
    }

    /** The sum of every byte but the checksum's own, low 8 bits. */
    private static byte checksum(byte[] frame) {
        int sum = 0;
        for (int i = 0; i < frame.length; i++) {
            if (i != 9) {
                sum += frame[i] & 0xff;
            }
        }
        return (byte) sum;
    }
}
