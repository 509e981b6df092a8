// Stand-in for the map services (the atlas host): OAuth token, the map view's key and promos,
// auto-suggest, place details, directions and traffic probes, computed from the seed's places and routes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import server.BackendServer.Reply;

import static server.BackendServer.status;

public final class MapServices {

    private final BackendServer server;
    /** access token → client id. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    final List<JsonObject> probes = new ArrayList<>();
    /** routeId of each directions answer → its turn maneuvers [lat, lng], for junction views. */
    private final Map<String, List<double[]>> junctions = new LinkedHashMap<>();

    MapServices(BackendServer server) {
        this.server = server;
        server.route("/api/v1.3.7/oauth/token", this::token);
        server.route("/api/maps/publicKey", this::publicKey);
        server.route("/api/maps/promos", call -> new Reply(200, server.seed.getAsJsonObject("mapView").get("promos")));
        server.route("/api/places/search/json", authorized(this::autoSuggest));
        server.route("/api/places/detail/json", authorized(this::placeDetails));
        server.route("/api/directions/json", authorized(this::directions));
        server.routePrefix("/api/directions/", authorized(this::directions));
        server.route("/api/probes", this::probes);
        server.route("/api/junctions", this::junctions);
    }

    // ---- test-facing ----

    /** Probe packets received (BeaconPacket JSON with the key added), oldest first. */
    public List<JsonObject> probes() {
        synchronized (server) {
            return new ArrayList<>(probes);
        }
    }

    /** The promo list the map view gets from now on. */
    public void setPromos(JsonArray promos) {
        synchronized (server) {
            server.seed.getAsJsonObject("mapView").add("promos", promos);
        }
    }

    /** Tokens issued so far. */
    public List<String> tokens() {
        synchronized (server) {
            return new ArrayList<>(tokens.keySet());
        }
    }

    // ---- geometry ----

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Initial bearing in degrees 0..360. */
    static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** Encoded polyline (precision 6) of [lat, lng] points. */
    static String polyline6(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e6), lng = Math.round(p[1] * 1e6);
            encode(lat - pLat, sb);
            encode(lng - pLng, sb);
            pLat = lat;
            pLng = lng;
        }
        return sb.toString();
    }

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    // ---- endpoints ----

    /** Requests with an Authorization header must carry a token issued here. */
    private BackendServer.Endpoint authorized(BackendServer.Endpoint endpoint) {
        return call -> {
            String auth = call.header("Authorization");
            if (auth != null && !auth.trim().isEmpty()) {
                String[] parts = auth.trim().split("\\s+");
                if (!tokens.containsKey(parts[parts.length - 1])) return new Reply(401, status(401, "Invalid token"));
            }
            return endpoint.handle(call);
        };
    }

    /** Client-credentials grant: {access_token, token_type, expires_in}. */
    private Reply token(Call call) {
        if (!"client_credentials".equals(call.param("grant_type"))) {
            return new Reply(400, status(400, "unsupported_grant_type"));
        }
        if (call.param("client_id").trim().isEmpty() || call.param("client_secret").trim().isEmpty()) {
            return new Reply(401, status(401, "invalid_client"));
        }
        String token = server.randomHex(16);
        tokens.put(token, call.param("client_id"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", 86400);
        o.addProperty("scope", "READ");
        return new Reply(200, o);
    }

    /** PublicKeyToken for the map view: the seed's key, valid for a day. */
    private Reply publicKey(Call call) {
        JsonObject o = new JsonObject();
        o.add("publicKey", server.seed.getAsJsonObject("mapView").get("publicKey"));
        o.addProperty("expiresOn", server.serverTimeMillis() + 86400000L);
        return new Reply(200, o);
    }

    private static double[] latLng(String s) {
        String[] p = s.split(",");
        if (p.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * AutoSuggest: seed places whose name or address holds every word of query, nearest to
     * location (lat,lng) first; HTTP 204 when none matches, 400 for a query under 2 characters.
     */
    private Reply autoSuggest(Call call) {
        String query = call.param("query").trim().toLowerCase(Locale.ROOT);
        if (query.length() < 2) return new Reply(400, status(400, "query must have 2 characters or more"));
        double[] here = latLng(call.param("location"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            String text = (p.get("placeName").getAsString() + " " + p.get("placeAddress").getAsString()).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : query.split("\\s+")) all &= text.contains(w);
            if (all) hits.add(p);
        }
        if (hits.isEmpty()) return new Reply(204, null);
        if (here != null) {
            hits.sort((a, b) -> Double.compare(
                    distance(here[0], here[1], a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()),
                    distance(here[0], here[1], b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble())));
        }
        JsonArray list = new JsonArray();
        int i = 0;
        for (JsonObject p : hits) {
            JsonObject s = new JsonObject();
            s.add("eLoc", p.get("eLoc"));
            s.add("placeName", p.get("placeName"));
            s.add("placeAddress", p.get("placeAddress"));
            s.add("type", p.get("type"));
            s.add("latitude", p.get("latitude"));
            s.add("longitude", p.get("longitude"));
            s.add("entryLatitude", p.get("latitude"));
            s.add("entryLongitude", p.get("longitude"));
            s.addProperty("orderIndex", ++i);
            if (here != null) {
                s.addProperty("distance", Math.round(distance(here[0], here[1], p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble())));
            }
            list.add(s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", 200);
        o.addProperty("version", "1.3.7");
        o.add("suggestedLocations", list);
        return new Reply(200, o);
    }

    /** PlaceDetailsResponse for place_id = a place's eLoc (or its name); 204 when unknown. */
    private Reply placeDetails(Call call) {
        String id = call.param("place_id").trim();
        for (JsonElement e : server.seed.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("eLoc").getAsString().equalsIgnoreCase(id) && !p.get("placeName").getAsString().equalsIgnoreCase(id)) continue;
            JsonObject d = new JsonObject();
            d.add("place_id", p.get("eLoc"));
            d.add("poi", p.get("placeName"));
            d.add("address", p.get("placeAddress"));
            for (String k : new String[]{"city", "state", "locality", "pincode", "district"}) if (p.has(k)) d.add(k, p.get(k));
            d.add("type", p.get("type"));
            d.add("latitude", p.get("latitude"));
            d.add("longitude", p.get("longitude"));
            d.addProperty("lat", p.get("latitude").getAsString());
            d.addProperty("lng", p.get("longitude").getAsString());
            JsonArray results = new JsonArray();
            results.add(d);
            JsonObject o = new JsonObject();
            o.addProperty("version", "1.3.7");
            o.addProperty("responseCode", 200);
            o.add("results", results);
            return new Reply(200, o);
        }
        return new Reply(204, null);
    }

    /**
     * Directions (OSRM-style JSON) from origin to destination: along a seed route when its ends are
     * within 2 km of them (either way round), else a straight line in 4 steps. Coordinates come as
     * path ".../{lng,lat;lng,lat}" or query origin=lat,lng&destination=lat,lng.
     */
    private Reply directions(Call call) {
        double[] from = latLng(call.param("origin"));
        double[] to = latLng(call.param("destination"));
        String last = call.path.substring(call.path.lastIndexOf('/') + 1);
        if ((from == null || to == null) && last.contains(";")) {
            String[] ends = last.split(";");
            double[] a = latLng(ends[0]), b = latLng(ends[ends.length - 1]);
            if (a != null && b != null) {
                from = new double[]{a[1], a[0]};
                to = new double[]{b[1], b[0]};
            }
        }
        if (from == null || to == null) {
            JsonObject err = new JsonObject();
            err.addProperty("code", "InvalidInput");
            err.addProperty("message", "origin and destination are required");
            return new Reply(400, err);
        }
        List<double[]> pts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        double speed = 30 / 3.6;
        List<Double> delays = new ArrayList<>();
        delays.add(0.0);
        pts.add(from);
        for (JsonElement e : server.seed.getAsJsonArray("routes")) {
            JsonObject r = e.getAsJsonObject();
            List<double[]> rp = new ArrayList<>();
            for (JsonElement p : r.getAsJsonArray("points")) rp.add(new double[]{p.getAsJsonArray().get(0).getAsDouble(), p.getAsJsonArray().get(1).getAsDouble()});
            List<String> rn = new ArrayList<>();
            for (JsonElement n : r.getAsJsonArray("streets")) rn.add(n.getAsString());
            double[] a = rp.get(0), b = rp.get(rp.size() - 1);
            boolean fwd = distance(from[0], from[1], a[0], a[1]) < 2000 && distance(to[0], to[1], b[0], b[1]) < 2000;
            boolean rev = distance(from[0], from[1], b[0], b[1]) < 2000 && distance(to[0], to[1], a[0], a[1]) < 2000;
            if (fwd || rev) {
                if (rev) {
                    java.util.Collections.reverse(rp);
                    java.util.Collections.reverse(rn);
                }
                pts.addAll(rp);
                if (r.has("delays")) for (JsonElement d : r.getAsJsonArray("delays")) delays.add(d.getAsDouble());
                if (rev) java.util.Collections.reverse(delays.subList(1, delays.size()));
                names.add(rn.get(0));
                names.addAll(rn);
                speed = r.has("speedKmh") ? r.get("speedKmh").getAsDouble() / 3.6 : speed;
                break;
            }
        }
        if (pts.size() == 1) {
            for (int i = 1; i < 4; i++) {
                pts.add(new double[]{from[0] + (to[0] - from[0]) * i / 4, from[1] + (to[1] - from[1]) * i / 4});
            }
        }
        pts.add(to);
        while (names.size() < pts.size() - 1) names.add(names.isEmpty() ? "" : names.get(names.size() - 1));

        // annotation per geometry segment: free-flow and live seconds, congestion "heavy" where a seed delay is
        JsonArray segDistance = new JsonArray(), segBase = new JsonArray(), segLive = new JsonArray(), segLevel = new JsonArray();
        double delayTotal = 0;
        for (int i = 0; i < pts.size() - 1; i++) {
            double d = distance(pts.get(i)[0], pts.get(i)[1], pts.get(i + 1)[0], pts.get(i + 1)[1]);
            double delay = i < delays.size() ? delays.get(i) : 0;
            segDistance.add(d);
            segBase.add(d / speed);
            segLive.add(d / speed + delay);
            segLevel.add(delay > 0 ? "heavy" : "low");
            delayTotal += delay;
        }
        JsonObject annotation = new JsonObject();
        annotation.add("distance", segDistance);
        annotation.add("duration", segLive);
        annotation.add("baseDuration", segBase);
        annotation.add("congestion", segLevel);
        List<double[]> turns = new ArrayList<>();

        JsonArray steps = new JsonArray();
        double total = 0;
        double prevBearing = 0;
        for (int i = 0; i < pts.size() - 1; i++) {
            double[] a = pts.get(i), b = pts.get(i + 1);
            double d = distance(a[0], a[1], b[0], b[1]);
            double br = bearing(a[0], a[1], b[0], b[1]);
            String type = i == 0 ? "depart" : "turn";
            String modifier = "straight";
            if (i > 0) {
                double turn = ((br - prevBearing) + 540) % 360 - 180;
                modifier = turn > 30 ? "right" : turn < -30 ? "left" : "straight";
                if (modifier.equals("straight")) type = "continue";
                else turns.add(a);
            }
            List<double[]> seg = new ArrayList<>();
            seg.add(a);
            seg.add(b);
            String road = names.get(i);
            steps.add(step(seg, d, d / speed, road, type, modifier, a, i == 0 ? 0 : prevBearing, br,
                    (i == 0 ? "Head " + compass(br) : (type.equals("continue") ? "Continue" : "Turn " + modifier))
                            + (road.isEmpty() ? "" : " on " + road)));
            total += d;
            prevBearing = br;
        }
        List<double[]> end = new ArrayList<>();
        end.add(to);
        end.add(to);
        steps.add(step(end, 0, 0, names.get(names.size() - 1), "arrive", "straight", to, prevBearing, 0, "You have arrived"));

        double duration = total / speed + delayTotal;
        JsonObject leg = new JsonObject();
        leg.addProperty("distance", total);
        leg.addProperty("duration", duration);
        leg.addProperty("weight", duration);
        leg.addProperty("summary", String.join(", ", new java.util.LinkedHashSet<>(names)).replaceAll("^, |, $", ""));
        leg.add("steps", steps);
        leg.add("annotation", annotation);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.addProperty("geometry", polyline6(pts));
        route.addProperty("distance", total);
        route.addProperty("duration", duration);
        route.addProperty("weight", duration);
        route.addProperty("weight_name", "routability");
        route.addProperty("routeIndex", 0);
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonArray waypoints = new JsonArray();
        waypoints.add(waypoint(from, names.get(0)));
        waypoints.add(waypoint(to, names.get(names.size() - 1)));
        JsonObject o = new JsonObject();
        o.addProperty("code", "Ok");
        o.add("routes", routes);
        o.add("waypoints", waypoints);
        String routeId = UUID.randomUUID().toString();
        junctions.put(routeId, turns);
        o.addProperty("routeId", routeId);
        o.addProperty("sessionId", server.randomHex(8));
        return new Reply(200, o);
    }

    private static String compass(double bearing) {
        String[] dirs = {"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"};
        return dirs[(int) Math.round(bearing / 45) % 8];
    }

    private static JsonObject step(List<double[]> seg, double distance, double duration, String name, String type,
                                   String modifier, double[] at, double before, double after, String instruction) {
        JsonObject m = new JsonObject();
        JsonArray loc = new JsonArray();
        loc.add(at[1]);
        loc.add(at[0]);
        m.add("location", loc);
        m.addProperty("bearing_before", Math.round(before));
        m.addProperty("bearing_after", Math.round(after));
        m.addProperty("type", type);
        m.addProperty("modifier", modifier);
        m.addProperty("instruction", instruction);
        JsonObject s = new JsonObject();
        s.addProperty("distance", distance);
        s.addProperty("duration", duration);
        s.addProperty("weight", duration);
        s.addProperty("geometry", polyline6(seg));
        s.addProperty("name", name);
        s.addProperty("mode", "driving");
        s.add("maneuver", m);
        return s;
    }

    private static JsonObject waypoint(double[] p, String name) {
        JsonObject w = new JsonObject();
        JsonArray loc = new JsonArray();
        loc.add(p[1]);
        loc.add(p[0]);
        w.addProperty("name", name);
        w.add("location", loc);
        w.addProperty("distance", 0.0);
        return w;
    }

    /** GET api/junctions?routeId=&routeIdx=: JunctionInfo {routeId, junctions:[{index, latitude, longitude, imageName}]}, 404 for an unknown route. */
    private Reply junctions(Call call) {
        List<double[]> turns = junctions.get(call.param("routeId"));
        if (turns == null) return new Reply(404, status(404, "Unknown route"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < turns.size(); i++) {
            JsonObject j = new JsonObject();
            j.addProperty("index", i);
            j.addProperty("latitude", turns.get(i)[0]);
            j.addProperty("longitude", turns.get(i)[1]);
            j.addProperty("imageName", "jv_" + call.param("junctionViewMode") + "_" + call.param("size") + "_" + i);
            list.add(j);
        }
        JsonObject o = new JsonObject();
        o.addProperty("routeId", call.param("routeId"));
        o.add("junctions", list);
        return new Reply(200, o);
    }

    /** POST api/probes?key=K with a BeaconPacket {probes:[{deviceId, gps:[...]}]}: 401 without a key. */
    private Reply probes(Call call) {
        if (call.param("key").trim().isEmpty()) return new Reply(401, status(401, "key required"));
        JsonObject packet;
        try {
            packet = JsonParser.parseString(call.text()).getAsJsonObject();
        } catch (RuntimeException e) {
            return new Reply(400, status(400, "Body is not a JSON object"));
        }
        int n = 0;
        if (packet.has("probes")) {
            for (JsonElement p : packet.getAsJsonArray("probes")) {
                JsonObject o = p.getAsJsonObject();
                if (o.has("gps") && o.get("gps").isJsonArray()) n += o.getAsJsonArray("gps").size();
            }
        }
        packet.addProperty("key", call.param("key"));
        probes.add(packet);
        JsonObject o = status(200, n + " probe(s) stored");
        o.addProperty("accepted", n);
        return new Reply(200, o);
    }
}
