// Stand-in for the position stream servers: the fleet TCP listener (FleetTracker: NMEA blocks ending
// in "$<end>", after a "$<MSG.Info.ServerLogin>" block) and the InTouch TCP listener
// (IntouchLocationStorage: "$type|code|content*" packets; type 0 content = hex of DESede(zlib(JSON))
// under the device key, type 3 = ping).
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StreamListeners {

    private final BackendServer server;
    private final int fleetPort;
    private final int intouchPort;
    private final List<ServerSocket> listeners = new ArrayList<>();
    private final List<Socket> clients = new ArrayList<>();
    private final List<String> fleet = new ArrayList<>();
    private final List<String> intouch = new ArrayList<>();
    private final List<String> rejected = new ArrayList<>();

    StreamListeners(BackendServer server) {
        this.server = server;
        fleetPort = server.seed.getAsJsonObject("fleet").get("port").getAsInt();
        intouchPort = server.seed.getAsJsonObject("intouch").get("port").getAsInt();
    }

    // ---- test-facing ----

    synchronized List<String> fleetMessages() {
        return new ArrayList<>(fleet);
    }

    synchronized List<String> intouchMessages() {
        return new ArrayList<>(intouch);
    }

    /** Blocks or packets refused (bad checksum, unknown tracking code, undecryptable), with the reason. */
    synchronized List<String> rejected() {
        return new ArrayList<>(rejected);
    }

    // ---- lifecycle ----

    void start() throws IOException {
        listen(fleetPort, this::fleetConnection);
        listen(intouchPort, this::intouchConnection);
    }

    synchronized void stop() {
        for (ServerSocket s : listeners) close(s);
        for (Socket s : clients) close(s);
        listeners.clear();
        clients.clear();
    }

    private static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    private void listen(int port, BiConsumer<InputStream, OutputStream> handler) throws IOException {
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        synchronized (this) {
            listeners.add(ss);
        }
        Thread t = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket s = ss.accept();
                    synchronized (this) {
                        clients.add(s);
                    }
                    Thread c = new Thread(() -> {
                        try (Socket sock = s) {
                            handler.accept(sock.getInputStream(), sock.getOutputStream());
                        } catch (IOException ignored) {
                            // connection gone
                        }
                    }, "backend-stream-" + port);
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-listen-" + port);
        t.setDaemon(true);
        t.start();
    }

    // ---- fleet ----

    /** NMEA checksum: XOR of the characters between '$' and '*', two hex digits. */
    static boolean checksumOk(String line) {
        int star = line.lastIndexOf('*');
        if (!line.startsWith("$") || star < 0) return true;
        int cs = 0;
        for (int i = 1; i < star; i++) cs ^= line.charAt(i);
        return line.substring(star + 1).trim().equalsIgnoreCase(String.format("%X%X", cs >> 4, cs & 0xF));
    }

    /** Reads CRLF lines into blocks ending in "$<end>"; answers a login block with an ack block. */
    private void fleetConnection(InputStream in, OutputStream out) {
        String imei = null;
        StringBuilder block = new StringBuilder();
        try {
            String line;
            while ((line = readLine(in)) != null) {
                if (line.isEmpty()) continue;
                if (!line.equals("$<end>")) {
                    block.append(line).append('\n');
                    continue;
                }
                String text = block.toString();
                block.setLength(0);
                String bad = null;
                for (String l : text.split("\n")) if (!checksumOk(l)) bad = "bad checksum: " + l;
                if (text.startsWith("$<MSG.Info.ServerLogin>")) {
                    String id = null;
                    for (String l : text.split("\n")) if (l.startsWith("$IMEI=")) id = l.substring(6).trim();
                    BackendServer.Device d = id == null ? null : server.findDevice(id);
                    String result = d == null ? "UNKNOWN" : "OK";
                    if (d != null) imei = id;
                    out.write(("$<MSG.Info.ServerLogin.Ack>\r\n$IMEI=" + id + "\r\n$Result=" + result + "\r\n$<end>\r\n")
                            .getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    if (d == null) bad = "unknown device " + id;
                } else if (imei == null) {
                    bad = "report before login";
                }
                synchronized (this) {
                    if (bad == null) fleet.add(text);
                    else rejected.add("fleet: " + bad + "\n" + text);
                }
            }
        } catch (IOException ignored) {
            // connection gone
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') break;
            if (c != '\r') b.write(c);
        }
        if (c < 0 && b.size() == 0) return null;
        return b.toString(StandardCharsets.US_ASCII);
    }

    // ---- InTouch ----

    /** Reads "$type|code|content*" packets; location content is decrypted with the key of its tracking code. */
    private void intouchConnection(InputStream in, OutputStream out) {
        try {
            int c;
            StringBuilder p = null;
            while ((c = in.read()) >= 0) {
                if (c == '$') {
                    p = new StringBuilder();
                } else if (c == '*' && p != null) {
                    packet(p.toString());
                    p = null;
                } else if (p != null) {
                    p.append((char) c);
                }
            }
        } catch (IOException ignored) {
            // connection gone
        }
    }

    private void packet(String p) {
        String[] f = p.split("\\|", 3);
        String result;
        String bad = null;
        if (f.length != 3) {
            bad = "malformed packet";
            result = p;
        } else if (f[0].equals("0")) {
            JsonObject entity = server.intouch.entityByTrackingCode(f[1]);
            result = null;
            if (entity == null) {
                bad = "unknown tracking code " + f[1];
            } else {
                try {
                    result = "0|" + f[1] + "|" + decode(f[2], entity.get("key").getAsString());
                } catch (Exception e) {
                    bad = "undecryptable: " + e;
                }
            }
            if (result == null) result = p;
        } else {
            result = p;
        }
        synchronized (this) {
            if (bad == null) intouch.add(result);
            else rejected.add("intouch: " + bad + "\n" + p);
        }
    }

    static String decode(String hex, String keyHex) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede", "SunJCE");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(bytes(keyHex), "DESede"));
        byte[] zipped = cipher.doFinal(bytes(hex));
        Inflater inf = new Inflater();
        inf.setInput(zipped);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!inf.finished()) {
            int n = inf.inflate(buf);
            if (n == 0 && (inf.needsInput() || inf.needsDictionary())) throw new IOException("truncated zlib data");
            out.write(buf, 0, n);
        }
        inf.end();
        return out.toString(StandardCharsets.UTF_8);
    }

    static byte[] bytes(String hex) {
        hex = hex.trim().toUpperCase(Locale.ROOT);
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
