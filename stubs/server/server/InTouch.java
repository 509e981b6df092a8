// Stand-in for the InTouch tracking backend (intouch.service.example, outpost.service.example):
// OAuth token, device create/update, HTTP events. The TCP stream is in StreamListeners.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Device;
import server.BackendServer.Reply;

import static server.BackendServer.status;

public final class InTouch {

    private final BackendServer server;
    /** access token → client id. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    /** Entities of device codes that are not app devices. */
    private final Map<String, JsonObject> entities = new LinkedHashMap<>();
    /** deviceCode → last create/update fields. */
    private final Map<String, Map<String, String>> deviceInfo = new LinkedHashMap<>();
    final List<String> events = new ArrayList<>();

    InTouch(BackendServer server) {
        this.server = server;
        server.route("outpost.service.example", "/api/security/oauth/token", this::token);
        server.route("intouch.service.example", "/iot/api/device", this::device);
        server.routePrefix("/httpListner/events/", this::event);
    }

    // ---- test-facing ----

    /** Fields of the last create/update of a device code (deviceName, platform, expiry ...), or null. */
    public Map<String, String> device(String deviceCode) {
        synchronized (server) {
            Map<String, String> m = deviceInfo.get(deviceCode);
            return m == null ? null : new LinkedHashMap<>(m);
        }
    }

    /** Bodies posted to httpListner/events/{trackingCode}, as "trackingCode body". */
    public List<String> events() {
        synchronized (server) {
            return new ArrayList<>(events);
        }
    }

    /** Makes every issued token invalid (the app's authenticator must fetch a new one). */
    public void expireTokens() {
        synchronized (server) {
            tokens.clear();
        }
    }

    // ---- state ----

    /** The entity (DeviceResponse fields) holding this tracking code, or null. */
    JsonObject entityByTrackingCode(String code) {
        synchronized (server) {
            for (Device d : server.devices) {
                if (d.fleetDevice != null && code.equals(d.fleetDevice.get("trackingCode").getAsString())) return d.fleetDevice;
            }
            for (JsonObject e : entities.values()) if (code.equals(e.get("trackingCode").getAsString())) return e;
            return null;
        }
    }

    private JsonObject entity(String deviceCode, boolean create) {
        Device d = server.findDevice(deviceCode);
        if (d != null) return create ? server.ensureFleetDevice(d) : d.fleetDevice;
        JsonObject e = entities.get(deviceCode);
        if (e == null && create) {
            e = server.newTrackingEntity();
            entities.put(deviceCode, e);
        }
        return e;
    }

    // ---- endpoints ----

    /** AuthenticationResponse for a client of the seed (intouch.clients). */
    private Reply token(Call call) {
        if (!"client_credentials".equals(call.param("grant_type"))) return new Reply(400, status(400, "unsupported_grant_type"));
        String id = call.param("client_id"), secret = call.param("client_secret");
        for (JsonElement e : server.seed.getAsJsonObject("intouch").getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("clientId").getAsString().equals(id) && c.get("clientSecret").getAsString().equals(secret)) {
                String token = server.randomHex(16);
                tokens.put(token, id);
                JsonObject o = new JsonObject();
                o.addProperty("access_token", token);
                o.addProperty("token_type", "bearer");
                o.addProperty("refresh_token", server.randomHex(16));
                o.addProperty("expires_in", 3600);
                return new Reply(200, o);
            }
        }
        return new Reply(401, status(401, "invalid_client"));
    }

    /**
     * Create (has "platform") or update (has "deviceType") of a device: DeviceResponse with the
     * entity, key, tracking code and polling intervals. 401 without a valid bearer token, 404 for
     * an update of an unknown device, 400 without deviceCode.
     */
    private Reply device(Call call) {
        String auth = call.header("Authorization");
        String token = auth == null ? "" : auth.trim().replaceFirst("(?i)^bearer\\s+", "");
        if (!tokens.containsKey(token)) return new Reply(401, status(401, "Unauthorized"));
        String code = call.param("deviceCode").trim();
        if (code.isEmpty()) return new Reply(400, status(400, "deviceCode required"));
        boolean update = !call.param("deviceType").isEmpty();
        JsonObject e = entity(code, !update);
        if (e == null) return new Reply(404, status(404, "Device " + code + " not found"));
        deviceInfo.computeIfAbsent(code, k -> new LinkedHashMap<>()).putAll(call.params);
        JsonObject o = e.deepCopy();
        o.addProperty("imei", code);
        JsonObject fleet = server.seed.getAsJsonObject("fleet");
        for (String k : new String[]{"pollingHeartBeats", "pollingMoving", "pollingStopped"}) o.add(k, fleet.get(k));
        return new Reply(200, o);
    }

    private Reply event(Call call) {
        String code = call.path.substring(call.path.lastIndexOf('/') + 1);
        if (entityByTrackingCode(code) == null) return new Reply(404, status(404, "Unknown tracking code " + code));
        events.add(code + " " + call.text());
        return new Reply(200, null);
    }
}
