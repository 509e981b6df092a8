// Stand-in for the app's backend: accounts (login, sign-up, licence images) and the app update files.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.BackendServer.Device;
import server.BackendServer.Reply;

import static server.BackendServer.status;

public final class Accounts {

    /** A driver account: seeded, or created by sign-up (no password until one is set). */
    static final class Driver {
        String username;
        String password;
        String name;
        String mobile;
        String vehicle;
        String email;
        String imei;
        String licenceExpiry;
        JsonObject branch = new JsonObject();
        final List<String> documents = new ArrayList<>();
    }

    private final BackendServer server;
    final List<Driver> drivers = new ArrayList<>();
    private int versionCode;

    Accounts(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.seed.getAsJsonArray("drivers")) {
            JsonObject o = e.getAsJsonObject();
            Driver d = new Driver();
            d.username = o.get("username").getAsString();
            d.password = o.get("password").getAsString();
            d.name = str(o, "name");
            d.mobile = str(o, "mobile");
            d.vehicle = str(o, "vehicle");
            drivers.add(d);
        }
        versionCode = server.seed.getAsJsonObject("appVersion").get("versionCode").getAsInt();
        server.route("/app/mobile/login", this::login);
        server.route("portal-api.example", "/app/mobile/deviceMapping", server.routeOf("/mobile/deviceMapping"));
        server.route("/driver/mobile/registerUser", this::registerUser);
        server.route("/driver/mobile/uploadImage", this::uploadImage);
        server.route("/apk/version.json", call -> {
            JsonObject o = new JsonObject();
            o.addProperty("version", versionCode());
            return new Reply(200, o);
        });
        server.route("/apk/download", this::apk);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    // ---- test-facing ----

    /** Sets (or replaces) a driver's password, e.g. for one who signed up. */
    public void setPassword(String usernameOrVehicleOrMobile, String password) {
        synchronized (server) {
            driver(usernameOrVehicleOrMobile).password = password;
        }
    }

    /** The version code the version file announces; the APK carries it too. */
    public void setVersionCode(int code) {
        synchronized (server) {
            versionCode = code;
        }
    }

    public int versionCode() {
        synchronized (server) {
            return versionCode;
        }
    }

    /** Names of the documents (docType) received for a device, in order. */
    public List<String> documents(String imei) {
        synchronized (server) {
            for (Driver d : drivers) if (d.imei != null && imei.equalsIgnoreCase(d.imei)) return new ArrayList<>(d.documents);
            Device dev = server.findDevice(imei);
            if (dev != null) for (Driver d : drivers) if (dev.imei.equalsIgnoreCase(d.imei)) return new ArrayList<>(d.documents);
            return new ArrayList<>();
        }
    }

    /** The bytes of the APK for a version code: a zip with the version in its manifest entry. */
    public static byte[] apkBytes(int code) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bos)) {
                ZipEntry manifest = new ZipEntry("META-INF/MANIFEST.MF");
                // a fixed entry time, so the same version always gives the same bytes
                manifest.setTime(0L);
                zip.putNextEntry(manifest);
                zip.write(("Manifest-Version: 1.0\nVersion-Code: " + code + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Driver driver(String key) {
        Driver d = findDriver(key);
        if (d == null) throw new IllegalArgumentException("no driver " + key);
        return d;
    }

    private Driver findDriver(String key) {
        if (key == null || key.trim().isEmpty()) return null;
        for (Driver d : drivers) {
            for (String k : new String[]{d.username, d.vehicle, d.mobile}) {
                if (k != null && k.equalsIgnoreCase(key.trim())) return d;
            }
        }
        return null;
    }

    // ---- endpoints ----

    /**
     * Driver (type 1, user = vehicle number or user name) or admin (type 2). Reply model.Response:
     * message "ok" when the password matches, otherwise status 401 and the reason.
     */
    private Reply login(Call call) {
        String user = call.param("user").trim();
        String pwd = call.param("pwd");
        String type = call.param("type").trim();
        if (user.isEmpty() || pwd.isEmpty()) return new Reply(200, status(400, "User name and password are required"));
        if ("2".equals(type)) {
            for (JsonElement e : server.seed.getAsJsonArray("admins")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("username").getAsString().equalsIgnoreCase(user)) {
                    return a.get("password").getAsString().equals(pwd) ? new Reply(200, status(200, "ok"))
                            : new Reply(200, status(401, "Invalid admin password"));
                }
            }
            return new Reply(200, status(401, "Unknown admin " + user));
        }
        if (!"1".equals(type)) return new Reply(200, status(400, "Unknown login type " + type));
        Driver d = findDriver(user);
        if (d == null) return new Reply(200, status(401, "No driver for " + user));
        if (d.password == null) return new Reply(200, status(403, "Registration of " + user + " is not approved yet"));
        if (!d.password.equals(pwd)) return new Reply(200, status(401, "Invalid password"));
        Device dev = server.findDevice(call.param("IMEI"));
        if (dev != null) {
            if (dev.registrationStatus != 5) return new Reply(200, status(403, "Device is not approved"));
            if (d.vehicle != null && dev.vehicle != null && !d.vehicle.equalsIgnoreCase(dev.vehicle)) {
                return new Reply(200, status(401, "Vehicle " + user + " is not mapped to this device"));
            }
            if (!call.param("GCMID").isEmpty()) dev.mapping.put("GCMID", call.param("GCMID"));
        }
        return new Reply(200, status(200, "ok"));
    }

    /**
     * UserRegisterResAll: a new device shows up as pending (status 2) with its driver. The app
     * shows the message of a 202 (already registered or pending) or 203 (form refused).
     */
    private Reply registerUser(Call call) {
        String imei = call.param("IMEI").trim();
        String name = call.param("name").trim();
        String phone = call.param("phone_number").trim();
        String vehicle = call.param("vehicleno").trim().toUpperCase(Locale.ROOT);
        List<String> problems = new ArrayList<>();
        if (imei.isEmpty()) problems.add("device id");
        if (name.isEmpty()) problems.add("name");
        if (!phone.matches("\\d{10}")) problems.add("phone number (10 digits)");
        if (!validBranch(call.param("bocode"), call.param("rlcode"))) problems.add("branch / rental location");
        Date expiry = null;
        try {
            SimpleDateFormat f = new SimpleDateFormat("d/M/yyyy", Locale.ROOT);
            f.setLenient(false);
            expiry = f.parse(call.param("expirydate").trim());
        } catch (ParseException e) {
            problems.add("licence expiry date (d/M/yyyy)");
        }
        if (expiry != null && expiry.getTime() < server.serverTimeMillis()) problems.add("licence expiry date (expired)");
        if (!problems.isEmpty()) return registerReply(203, "Please check: " + String.join(", ", problems));

        Device dev = server.findDevice(imei);
        if (dev != null && dev.registrationStatus == 5) return registerReply(202, "Device is already registered");
        if (dev != null && (dev.registrationStatus == 2 || dev.registrationStatus == 3)) {
            return registerReply(202, "Registration is already pending approval");
        }
        if (dev == null) {
            server.addDevice(imei, phone, vehicle.isEmpty() ? null : vehicle, 2);
            dev = server.findDevice(imei);
        } else {
            dev.registrationStatus = 2;
            dev.mobile = phone;
            if (!vehicle.isEmpty()) dev.vehicle = vehicle;
        }
        dev.mapped = false;
        Driver d = findDriver(phone);
        if (d == null) {
            d = new Driver();
            drivers.add(d);
        }
        d.username = vehicle.isEmpty() ? phone : vehicle;
        d.name = name;
        d.mobile = phone;
        d.vehicle = vehicle.isEmpty() ? null : vehicle;
        d.email = call.param("email").trim();
        d.imei = dev.imei;
        d.licenceExpiry = call.param("expirydate").trim();
        d.branch.addProperty("bocode", call.param("bocode"));
        d.branch.addProperty("boname", call.param("boname"));
        d.branch.addProperty("rlcode", call.param("rlcode"));
        d.branch.addProperty("rlname", call.param("rlname"));
        return registerReply(200, "Registration received for " + name + "; approval pending");
    }

    /** The request was handled (outer status 200); the result's status is the outcome. */
    private static Reply registerReply(int code, String message) {
        JsonObject o = status(200, message);
        o.add("result", status(code, message));
        return new Reply(200, o);
    }

    private boolean validBranch(String bocode, String rlcode) {
        for (JsonElement e : server.seed.getAsJsonArray("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("code").getAsString().equals(bocode.trim())) continue;
            for (JsonElement r : b.getAsJsonArray("rentalLocations")) {
                if (r.getAsJsonObject().get("code").getAsString().equals(rlcode.trim())) return true;
            }
        }
        return false;
    }

    /** UpdateDLRes: one docType name per file part; the device must have signed up. */
    private Reply uploadImage(Call call) {
        String imei = call.param("IMEI").trim();
        Device dev = server.findDevice(imei);
        if (dev == null) return new Reply(200, status(404, "Device " + imei + " has not signed up"));
        List<Call.Part> files = call.files();
        String docType = call.param("docType").trim();
        String[] names = docType.isEmpty() ? new String[0] : docType.split(",");
        if (files.isEmpty()) return new Reply(200, status(400, "No image received"));
        if (names.length != files.size()) {
            return new Reply(200, status(400, files.size() + " image(s) but " + names.length + " document name(s)"));
        }
        Driver d = null;
        for (Driver x : drivers) if (dev.imei.equalsIgnoreCase(x.imei)) d = x;
        if (d == null) {
            d = new Driver();
            d.imei = dev.imei;
            d.mobile = dev.mobile;
            d.vehicle = dev.vehicle;
            d.username = dev.vehicle != null ? dev.vehicle : dev.mobile;
            drivers.add(d);
        }
        for (String n : names) d.documents.add(n.trim());
        return new Reply(200, status(200, files.size() + " document(s) received: " + String.join(", ", names)));
    }

    /** GET /apk/download?version=N: the APK of that version code (the latest when absent). */
    private Reply apk(Call call) {
        int code = versionCode();
        String v = call.param("version").trim();
        if (!v.isEmpty()) {
            int asked;
            try {
                asked = Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return new Reply(400, status(400, "Bad version " + v));
            }
            if (asked != code) return new Reply(404, status(404, "No APK for version " + asked));
        }
        Reply r = new Reply(200, null, apkBytes(code), "application/vnd.android.package-archive");
        r.header("Content-Disposition", "attachment; filename=\"Avis_" + code + ".apk\"");
        return r;
    }
}
