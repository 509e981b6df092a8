// Stand-in for the app's backend (every *.example host and the atlas host): one HTTPS server on
// 127.0.0.1:443. Answers are computed from stubs/server/seed.json plus what the app has posted.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** One endpoint: computes the reply for a parsed request. */
    interface Endpoint {
        Reply handle(Call call);
    }

    /** HTTP status and JSON body (or raw bytes), plus any extra response headers. */
    static final class Reply {
        final int code;
        final JsonElement body;
        final byte[] raw;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, JsonElement body) {
            this(code, body, null, "application/json; charset=utf-8");
        }

        Reply(int code, JsonElement body, byte[] raw, String contentType) {
            this.code = code;
            this.body = body;
            this.raw = raw;
            this.contentType = contentType;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** A file part the app uploaded. */
    public static final class UploadedFile {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        UploadedFile(String field, String fileName, String contentType, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A device the backend knows: seeded, added by a test, or learned at mobile verification. */
    static final class Device {
        String imei;
        String mobile;
        String vehicle;
        boolean mapped;
        int registrationStatus;
        boolean active;
        JsonObject fleetDevice;
        /** Other ids the device was seen under (androidID / IMEI sent to whoami), upper case. */
        final Set<String> boundIds = new LinkedHashSet<>();
        /** Last deviceMapping post: GCMID, eraAppVer, navAppVer. */
        final Map<String, String> mapping = new LinkedHashMap<>();

        boolean answersTo(String id) {
            if (id == null || id.trim().isEmpty()) return false;
            return imei.equalsIgnoreCase(id.trim()) || boundIds.contains(id.trim().toUpperCase(Locale.ROOT));
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpsServer https;
    private final ExecutorService pool;
    /** Keyed by path, or by "host path" where two hosts share a path. */
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, Endpoint> prefixRoutes = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> log = new HashMap<>();
    private final Map<String, Integer> outages = new HashMap<>();
    private final Map<String, List<UploadedFile>> uploads = new HashMap<>();
    final Trips trips;
    final Accounts accounts;
    final MapServices maps;
    final InTouch intouch;
    final StreamListeners streams;

    final JsonObject seed;
    final List<Device> devices = new ArrayList<>();
    private String latestVersion;
    private String versionFlag;
    private long clockOffsetMillis;
    private long nextEntityId = 1;
    final SecureRandom random = new SecureRandom();

    private BackendServer(JsonObject seed) throws Exception {
        this.seed = seed;
        loadState();
        registerStartEndpoints();
        accounts = new Accounts(this);
        trips = new Trips(this);
        maps = new MapServices(this);
        intouch = new InTouch(this);
        streams = new StreamListeners(this);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        String keystore = System.getProperty("test.tls.keystore");
        if (keystore == null) throw new IllegalStateException("System property test.tls.keystore is not set");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        https.setExecutor(pool);
        https.createContext("/", this::serve);
    }

    /**
     * Loads stubs/server/seed.json (relative to user.dir) and starts listening on 127.0.0.1:443,
     * plus the fleet (seed fleet.port) and InTouch (seed intouch.port) TCP listeners.
     */
    public static BackendServer start() {
        try {
            Path seedFile = Paths.get(System.getProperty("user.dir"), "stubs", "server", "seed.json");
            JsonObject seed;
            try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(r).getAsJsonObject();
            }
            BackendServer server = new BackendServer(seed);
            server.https.start();
            try {
                server.streams.start();
            } catch (IOException e) {
                server.stop();
                throw e;
            }
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("backend server did not start: " + e, e);
        }
    }

    /** Stops at once and frees the port. */
    public void stop() {
        streams.stop();
        https.stop(0);
        pool.shutdownNow();
    }

    // ---- test-facing state ----

    /** Latest app version and its flag ("M" = mandatory update, anything else optional). */
    public synchronized void setLatestVersion(String version, String flag) {
        latestVersion = version;
        versionFlag = flag;
    }

    /** Registration status of a device: 1 sign-up, 2/3 approval pending, 5 approved, 6 rejected. */
    public synchronized void setRegistrationStatus(String imei, int status) {
        device(imei).registrationStatus = status;
    }

    public synchronized void setActive(String imei, boolean active) {
        device(imei).active = active;
    }

    /** Vehicle mapped to a device; null unmaps it. */
    public synchronized void setVehicle(String imei, String vehicle) {
        Device d = device(imei);
        d.mapped = vehicle != null;
        if (vehicle != null) d.vehicle = vehicle;
    }

    /** Adds (or replaces) a device, e.g. under the id the app under test reports. */
    public synchronized void addDevice(String imei, String mobile, String vehicle, int registrationStatus) {
        devices.removeIf(d -> d.imei.equalsIgnoreCase(imei));
        Device d = new Device();
        d.imei = imei;
        d.mobile = mobile;
        d.vehicle = vehicle;
        d.mapped = vehicle != null;
        d.registrationStatus = registrationStatus;
        d.active = true;
        devices.add(d);
    }

    /** Server clock = this machine's clock + offset. */
    public synchronized void setClockOffsetMillis(long offset) {
        clockOffsetMillis = offset;
    }

    public synchronized long serverTimeMillis() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /** Makes an endpoint answer with this HTTP status (0 puts it back in service). */
    public synchronized void setOutage(String path, int httpStatus) {
        if (httpStatus == 0) outages.remove(Call.normalize(path));
        else outages.put(Call.normalize(path), httpStatus);
    }

    /** Parameters (query and form) of every request made to a path, oldest first. */
    public synchronized List<Map<String, String>> requests(String path) {
        List<Map<String, String>> list = log.get(Call.normalize(path));
        List<Map<String, String>> copy = new ArrayList<>();
        if (list != null) for (Map<String, String> m : list) copy.add(new LinkedHashMap<>(m));
        return copy;
    }

    /** Files posted to a path (multipart), oldest first. */
    public synchronized List<UploadedFile> files(String path) {
        List<UploadedFile> list = uploads.get(Call.normalize(path));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The ERA state: see Trips for the helpers (status, otp, cancel ...). */
    public Trips trips() {
        return trips;
    }

    public Accounts accounts() {
        return accounts;
    }

    public MapServices maps() {
        return maps;
    }

    public InTouch intouch() {
        return intouch;
    }

    /** Blocks of the fleet TCP stream (login and position reports), oldest first. */
    public List<String> fleetMessages() {
        return streams.fleetMessages();
    }

    /** InTouch TCP packets, decrypted to their JSON where the device key is known, oldest first. */
    public List<String> intouchMessages() {
        return streams.intouchMessages();
    }

    /** Stream blocks or packets refused (bad checksum, unknown device or tracking code, undecryptable), with the reason. */
    public List<String> streamRejected() {
        return streams.rejected();
    }

    /** The fleet code (hex) the app decodes into the fleet TCP host and port for this device id. */
    public synchronized String fleetCode(String imei) {
        JsonObject fleet = seed.getAsJsonObject("fleet");
        return encodeFleetCode(imei, fleet.get("host").getAsString(), fleet.get("port").getAsInt());
    }

    // ---- dispatch ----

    void route(String path, Endpoint endpoint) {
        routes.put(Call.normalize(path), endpoint);
    }

    /** An endpoint for every path under a prefix (used when no exact route matches). */
    void routePrefix(String prefix, Endpoint endpoint) {
        prefixRoutes.put(prefix, endpoint);
    }

    Endpoint routeOf(String path) {
        return routes.get(Call.normalize(path));
    }

    /** The endpoint, answering HTTP 403 when the request has no Referer header. */
    static Endpoint referer(Endpoint endpoint) {
        return call -> {
            String r = call.header("Referer");
            if (r == null || r.trim().isEmpty()) return new Reply(403, status(403, "Referer required"));
            return endpoint.handle(call);
        };
    }

    void route(String host, String path, Endpoint endpoint) {
        routes.put(host + " " + Call.normalize(path), endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            synchronized (this) {
                log.computeIfAbsent(call.path, k -> new ArrayList<>()).add(new LinkedHashMap<>(call.params));
                for (Call.Part part : call.files()) {
                    uploads.computeIfAbsent(call.path, k -> new ArrayList<>())
                            .add(new UploadedFile(part.name, part.fileName, part.contentType, part.data));
                }
                Endpoint endpoint = routes.get(call.host + " " + call.path);
                if (endpoint == null) endpoint = routes.get(call.path);
                if (endpoint == null) {
                    for (Map.Entry<String, Endpoint> p : prefixRoutes.entrySet()) {
                        if (call.path.startsWith(p.getKey())) endpoint = p.getValue();
                    }
                }
                Integer outage = outages.get(call.path);
                if (outage != null) {
                    reply = new Reply(outage, status(outage, "Service unavailable"));
                } else if (endpoint == null) {
                    System.err.println("backend-server: no endpoint for " + call.method + " " + call.host + call.path);
                    reply = new Reply(404, status(404, "No endpoint " + call.path));
                } else {
                    reply = endpoint.handle(call);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, status(500, String.valueOf(e)));
        }
        byte[] out = reply.raw != null ? reply.raw
                : reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        exchange.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- state ----

    private void loadState() {
        JsonObject version = seed.getAsJsonObject("appVersion");
        latestVersion = version.get("latest").getAsString();
        versionFlag = version.get("flag").getAsString();
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            JsonObject o = e.getAsJsonObject();
            Device d = new Device();
            d.imei = o.get("imei").getAsString();
            d.mobile = o.has("mobile") ? o.get("mobile").getAsString() : null;
            d.vehicle = o.has("vehicle") ? o.get("vehicle").getAsString() : null;
            d.mapped = o.has("mapped") && o.get("mapped").getAsBoolean();
            d.registrationStatus = o.has("registrationStatus") ? o.get("registrationStatus").getAsInt() : 1;
            d.active = !o.has("active") || o.get("active").getAsBoolean();
            if (o.has("fleetDevice")) {
                d.fleetDevice = o.getAsJsonObject("fleetDevice").deepCopy();
                nextEntityId = Math.max(nextEntityId, d.fleetDevice.get("entityId").getAsLong() + 1);
            }
            devices.add(d);
        }
    }

    /** The device known under this id, or null. */
    synchronized Device findDevice(String id) {
        for (Device d : devices) if (d.answersTo(id)) return d;
        return null;
    }

    private Device device(String imei) {
        Device d = findDevice(imei);
        if (d == null) throw new IllegalArgumentException("no device " + imei);
        return d;
    }

    static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (message != null) o.addProperty("message", message);
        return o;
    }

    /**
     * Fleet code as FleetTrackerUtils.decodeCodeInfo reads it: bits 0-31 IPv4 host, 32-47 port,
     * 48-55 checksum (bytes 0-6 XOR to 0), XORed with the device id's hashCode repeated twice; top
     * byte 0.
     */
    static String encodeFleetCode(String deviceId, String host, int port) {
        byte[] a;
        try {
            a = InetAddress.getByName(host).getAddress();
        } catch (IOException e) {
            throw new IllegalArgumentException(host, e);
        }
        long ip = ((a[0] & 0xFFL) << 24) | ((a[1] & 0xFFL) << 16) | ((a[2] & 0xFFL) << 8) | (a[3] & 0xFFL);
        long val = ip | ((long) (port & 0xFFFF) << 32);
        long cs = 0;
        for (int i = 0; i < 48; i += 8) cs ^= (val >> i) & 0xFF;
        val |= cs << 48;
        long h = deviceId.hashCode() & 0xFFFFFFFFL;
        long mask = h | (h << 32);
        return Long.toHexString((val ^ mask) & 0x00FFFFFFFFFFFFFFL).toUpperCase(Locale.ROOT);
    }

    // ---- cold start ----

    private void registerStartEndpoints() {
        route("/FleetDriver/mobile/whoami", this::whoAmI);
        route("/mobile/deviceMapping", this::deviceMapping);
        route("/FleetDriver/mobile/checkAppVersion", this::checkAppVersion);
        route("/Fleet/mobile/server/time", call -> {
            JsonObject o = new JsonObject();
            o.addProperty("time", serverTimeMillis());
            return new Reply(200, o);
        });
        route("/FleetDriver/mobile/getDeviceStatus", this::deviceStatus);
        route("/FleetDriver/mobile/getMasterData", this::masterData);
        route("/FleetTrackingERA/admin/getfleetTrackingDeviceId", this::fleetTrackingDeviceId);
    }

    /** VerificationStatusResponse: 200 with result for a known mobile number, 204 with a message otherwise. */
    private Reply whoAmI(Call call) {
        String mobile = call.param("mobileNumber").trim();
        Device found = null;
        for (Device d : devices) if (d.mobile != null && d.mobile.equals(mobile)) found = d;
        if (found == null) {
            return new Reply(200, status(204, "Mobile number " + mobile + " is not registered"));
        }
        // The backend learns the ids the phone reports, so later calls under them find this device.
        for (String id : new String[]{call.param("IMEI"), call.param("androidID")}) {
            if (!id.trim().isEmpty() && !id.trim().equalsIgnoreCase(found.imei)) {
                found.boundIds.add(id.trim().toUpperCase(Locale.ROOT));
            }
        }
        JsonObject result = status(200, "Verified");
        result.addProperty("imei", found.imei);
        JsonObject o = status(200, "Mobile number verified");
        o.add("result", result);
        return new Reply(200, o);
    }

    /** model.Response: 200 with the vehicle number, 204 when no vehicle is mapped, 404 for an unknown device. */
    private Reply deviceMapping(Call call) {
        Device d = findDevice(call.param("IMEI"));
        if (d == null) return new Reply(200, status(404, "Device not registered"));
        for (String k : new String[]{"GCMID", "eraAppVer", "navAppVer"}) d.mapping.put(k, call.param(k));
        if (!d.mapped || d.vehicle == null) return new Reply(200, status(204, "No vehicle mapped to this device"));
        return new Reply(200, status(200, d.vehicle));
    }

    /** CurrentVersion: status, flag, latest_version (a number), message. */
    private Reply checkAppVersion(Call call) {
        String current = call.param("current_version").trim();
        if (current.isEmpty()) return new Reply(200, status(400, "current_version is required"));
        boolean older = compareVersions(current, latestVersion) < 0;
        JsonObject o = status(200, older ? "A new version " + latestVersion + " is available" : "App is up to date");
        o.addProperty("flag", versionFlag);
        o.add("latest_version", new JsonPrimitive(new BigDecimal(latestVersion)));
        return new Reply(200, o);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** RegisterStatusResAll: 700 with a message for a bad request; an unknown device is in status 1 (sign-up). */
    private Reply deviceStatus(Call call) {
        String imei = call.param("IMEI").trim();
        if (imei.isEmpty()) return new Reply(200, status(700, "Device id missing, please retry"));
        if (!"mobile".equals(call.param("source"))) return new Reply(200, status(700, "Unknown source " + call.param("source")));
        Device d = findDevice(imei);
        String active = d == null || d.active ? "active" : "inactive";
        JsonObject result = new JsonObject();
        result.addProperty("Status", d == null ? 1 : d.registrationStatus);
        result.addProperty("tracking_code", d == null ? "" : fleetCode(imei));
        result.addProperty("activeflag", active);
        JsonObject o = status(200, d == null ? "Device not registered" : "ok");
        o.addProperty("activeflag", active);
        o.add("result", result);
        return new Reply(200, o);
    }

    /** BranchRentalLocationResAll: one row per rental location of each branch. */
    private Reply masterData(Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("branches")) {
            JsonObject branch = e.getAsJsonObject();
            for (JsonElement r : branch.getAsJsonArray("rentalLocations")) {
                JsonObject rl = r.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("rl_code", rl.get("code").getAsInt());
                row.addProperty("rl_name", rl.get("name").getAsString());
                row.addProperty("branch_code", branch.get("code").getAsInt());
                row.addProperty("branch_name", branch.get("name").getAsString());
                data.add(row);
            }
        }
        JsonObject o = status(200, "ok");
        o.add("data", data);
        return new Reply(200, o);
    }

    /** Gives a device without one a new entity, key (24 bytes, hex) and tracking code. */
    JsonObject ensureFleetDevice(Device d) {
        if (d.fleetDevice == null) d.fleetDevice = newTrackingEntity();
        return d.fleetDevice;
    }

    JsonObject newTrackingEntity() {
        byte[] key = new byte[24];
        random.nextBytes(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : key) hex.append(String.format("%02X", b));
        long id = nextEntityId++;
        JsonObject o = new JsonObject();
        o.addProperty("entityId", id);
        o.addProperty("mptId", 4000 + id);
        o.addProperty("trackingCode", "TRK" + id);
        o.addProperty("key", hex.toString());
        return o;
    }

    /** Random decimal digits (OTPs, tokens). */
    synchronized String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** Random hex text of n bytes. */
    synchronized String randomHex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Milliseconds at which the server started (seed times given in minutes are relative to it). */
    final long startedAt = System.currentTimeMillis();

    /** galvivio DeviceResponse; a known device without one is given a new entity, key and tracking code. */
    private Reply fleetTrackingDeviceId(Call call) {
        String imei = call.param("imeiNumber").trim();
        Device d = findDevice(imei);
        if (d == null) return new Reply(404, status(404, "Device not registered"));
        ensureFleetDevice(d);
        JsonObject fleet = seed.getAsJsonObject("fleet");
        JsonObject o = d.fleetDevice.deepCopy();
        o.addProperty("imei", imei);
        for (String k : new String[]{"pollingHeartBeats", "pollingMoving", "pollingStopped"}) o.add(k, fleet.get(k));
        return new Reply(200, o);
    }
}
