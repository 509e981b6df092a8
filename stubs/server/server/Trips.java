// Stand-in for the app's backend: duty and trips (ERA list and details, status updates, OTPs, QC,
// kms, tolls, expenses, signature, feedback, future requirements, SOS, alarm configuration).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.BackendServer.Device;
import server.BackendServer.Reply;

import static server.BackendServer.referer;
import static server.BackendServer.status;

public final class Trips {

    /** Seed keys that are state, not ERA detail fields. */
    private static final Set<String> CONTROL = Set.of("imei", "subNo", "status", "pickInMinutes", "otp", "pickup");

    /** One ERA (booking) of a device, with what the app has sent about it. */
    static final class Era {
        int eraNumber;
        int subNo;
        String imei;
        int status;
        long statusTime;
        long pickTime;
        JsonObject fields = new JsonObject();
        JsonObject legs = new JsonObject();
        /** Last position and time sent with each status: status → {lat, lng, time}. */
        final Map<Integer, double[]> points = new LinkedHashMap<>();
        boolean cancelled;
        // OTPs: flags 1 = required.
        int startOtpFlag;
        int endOtpFlag;
        String startOtp;
        String endOtp;
        long customerCode;
        int resendTime = 30;
        long lastOtpSent;
        boolean startVerified, endVerified, startSkipped, endSkipped;
        final List<String> qcFiles = new ArrayList<>();
        JsonObject expense;
        final List<String> expenseFiles = new ArrayList<>();
        String signatureFile;
        JsonObject kms;
        JsonObject feedback;
        final List<JsonObject> requirements = new ArrayList<>();
    }

    private final BackendServer server;
    final List<Era> eras = new ArrayList<>();
    final List<JsonObject> tolls = new ArrayList<>();
    final JsonObject alarms;
    final List<JsonObject> sosAlerts = new ArrayList<>();
    /** Expense image names the server fails to keep (left out of its reply). */
    final Set<String> refusedExpenseFiles = new java.util.HashSet<>();

    Trips(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.seed.getAsJsonArray("eras")) eras.add(eraFromSeed(e.getAsJsonObject()));
        for (JsonElement e : server.seed.getAsJsonArray("tolls")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            if (t.has("minutesFromStart")) {
                t.addProperty("timestamp", server.startedAt + t.remove("minutesFromStart").getAsLong() * 60000L);
            }
            tolls.add(t);
        }
        alarms = server.seed.getAsJsonObject("alarms").deepCopy();

        server.route("api.fleet.example", "/Fleet/mobile/eraList", referer(this::eraList));
        server.route("api.fleet.example", "/Fleet/mobile/eraDetails", referer(this::eraDetails));
        server.route("fleet.example", "/Fleet/mobile/eraDetails", this::eraDetails);
        server.route("/app/mobile/updateEraStatus", referer(this::updateStatus));
        server.route("/Fleet/mobile/otpFlag", referer(this::otpFlag));
        server.route("/Fleet/mobile/validateOtp", referer(this::validateOtp));
        server.route("/Fleet/mobile/resendOTP", referer(this::resendOtp));
        server.route("/app/mobile/skipOTP", referer(this::skipOtp));
        server.route("/Fleet/mobile/uploadSelfQc", referer(this::uploadSelfQc));
        server.route("/Fleet/mobile/kmsEraDetails", referer(this::kms));
        server.route("/app/mobile/journey/tolls", referer(this::tolls));
        server.route("/Fleet/mobile/expensev1", referer(this::expense));
        server.route("/app/mobile/updateERASignature", referer(this::signature));
        server.route("/Fleet/mobile/feedbackQueries", referer(this::feedbackQueries));
        server.route("/Fleet/mobile/feedback", referer(this::feedback));
        server.route("/Fleet/mobile/newRequirement", referer(this::newRequirement));
        server.route("/mobile/sosApi", referer(this::sos));
        server.route("/Fleet/mobile/alarmData", referer(call -> {
            JsonObject o = alarms.deepCopy();
            o.addProperty("status", 200);
            o.addProperty("message", "ok");
            return new Reply(200, o);
        }));
    }

    private Era eraFromSeed(JsonObject o) {
        Era e = new Era();
        e.eraNumber = o.get("eraNumber").getAsInt();
        e.subNo = o.has("subNo") ? o.get("subNo").getAsInt() : 0;
        e.imei = o.get("imei").getAsString();
        e.status = o.get("status").getAsInt();
        e.statusTime = server.startedAt;
        e.pickTime = server.startedAt + (o.has("pickInMinutes") ? o.get("pickInMinutes").getAsLong() : 60) * 60000L;
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            if (!CONTROL.contains(f.getKey())) e.fields.add(f.getKey(), f.getValue().deepCopy());
        }
        if (o.has("otp")) {
            JsonObject otp = o.getAsJsonObject("otp");
            e.startOtp = Accounts.str(otp, "start");
            e.endOtp = Accounts.str(otp, "end");
            e.startOtpFlag = e.startOtp != null ? 1 : 0;
            e.endOtpFlag = e.endOtp != null ? 1 : 0;
            e.customerCode = otp.has("customerCode") ? otp.get("customerCode").getAsLong() : 0;
            if (otp.has("resendTime")) e.resendTime = otp.get("resendTime").getAsInt();
        }
        return e;
    }

    // ---- test-facing ----

    /** Adds an ERA for a device in a server status (16 = new), picked up in so many minutes. */
    public void addEra(String imei, int eraNumber, int subNo, int status, String guestName, long pickInMinutes) {
        synchronized (server) {
            JsonObject o = new JsonObject();
            o.addProperty("eraNumber", eraNumber);
            o.addProperty("subNo", subNo);
            o.addProperty("imei", imei);
            o.addProperty("status", status);
            o.addProperty("guestName", guestName);
            o.addProperty("pickInMinutes", pickInMinutes);
            eras.removeIf(x -> x.eraNumber == eraNumber && x.subNo == subNo);
            eras.add(eraFromSeed(o));
        }
    }

    /** Server status of an ERA (what the app's status updates have made of it). */
    public int eraStatus(int eraNumber, int subNo) {
        synchronized (server) {
            return era(eraNumber, subNo).status;
        }
    }

    public void setStatus(int eraNumber, int subNo, int status) {
        synchronized (server) {
            Era e = era(eraNumber, subNo);
            e.status = status;
            e.statusTime = server.serverTimeMillis();
        }
    }

    /** Takes an ERA off the device's list (the app then deletes it). */
    public void cancel(int eraNumber, int subNo) {
        synchronized (server) {
            era(eraNumber, subNo).cancelled = true;
        }
    }

    /** The OTP the guest holds now: status 6 = start (pickup), 7 = end (drop). */
    public String otp(int eraNumber, int status) {
        synchronized (server) {
            Era e = era(eraNumber, -1);
            return status == 6 ? e.startOtp : e.endOtp;
        }
    }

    /** Whether an OTP was verified (true), skipped (false) or neither (null). */
    public Boolean otpVerified(int eraNumber, int status) {
        synchronized (server) {
            Era e = era(eraNumber, -1);
            boolean v = status == 6 ? e.startVerified : e.endVerified;
            boolean s = status == 6 ? e.startSkipped : e.endSkipped;
            return v ? Boolean.TRUE : s ? Boolean.FALSE : null;
        }
    }

    /** The ERA as eraDetails answers it. */
    public JsonObject details(int eraNumber, int subNo) {
        synchronized (server) {
            return detailsOf(era(eraNumber, subNo));
        }
    }

    /** File names of the QC images received for an ERA. */
    public List<String> qcFiles(int eraNumber) {
        synchronized (server) {
            return new ArrayList<>(era(eraNumber, -1).qcFiles);
        }
    }

    /** The last expense upload for an ERA (its fields, expensedetail parsed), or null. */
    public JsonObject expense(int eraNumber) {
        synchronized (server) {
            JsonObject x = era(eraNumber, -1).expense;
            return x == null ? null : x.deepCopy();
        }
    }

    /** The server will not keep an expense image of this file name (its reply leaves it out). */
    public void refuseExpenseFile(String fileName) {
        synchronized (server) {
            refusedExpenseFiles.add(fileName);
        }
    }

    public List<String> expenseFiles(int eraNumber) {
        synchronized (server) {
            return new ArrayList<>(era(eraNumber, -1).expenseFiles);
        }
    }

    public String signatureFile(int eraNumber) {
        synchronized (server) {
            return era(eraNumber, -1).signatureFile;
        }
    }

    public JsonObject kms(int eraNumber) {
        synchronized (server) {
            JsonObject k = era(eraNumber, -1).kms;
            return k == null ? null : k.deepCopy();
        }
    }

    public JsonObject feedback(int eraNumber) {
        synchronized (server) {
            JsonObject f = era(eraNumber, -1).feedback;
            return f == null ? null : f.deepCopy();
        }
    }

    public List<JsonObject> requirements(int eraNumber) {
        synchronized (server) {
            return new ArrayList<>(era(eraNumber, -1).requirements);
        }
    }

    public List<JsonObject> sosAlerts() {
        synchronized (server) {
            return new ArrayList<>(sosAlerts);
        }
    }

    /** Adds a toll crossing of a vehicle at a time (ms). */
    public void addToll(String vehicle, String tollName, double amount, long timeMillis) {
        synchronized (server) {
            JsonObject t = new JsonObject();
            t.addProperty("vehicle", vehicle);
            t.addProperty("tollname", tollName);
            t.addProperty("tax_amount", amount);
            t.addProperty("type", "F");
            t.addProperty("timestamp", timeMillis);
            t.addProperty("txnRefNum", "TX" + server.randomDigits(8));
            tolls.add(t);
        }
    }

    /** Sets one alarm setting (minutes, as the app reads them), e.g. "notAccepted". */
    public void setAlarm(String key, String minutes) {
        synchronized (server) {
            alarms.addProperty(key, minutes);
        }
    }

    // ---- state ----

    private Era era(int eraNumber, int subNo) {
        Era e = findEra(eraNumber, subNo);
        if (e == null) throw new IllegalArgumentException("no ERA " + eraNumber + "/" + subNo);
        return e;
    }

    /** subNo -1 matches any sub number. */
    private Era findEra(long eraNumber, int subNo) {
        for (Era e : eras) if (e.eraNumber == eraNumber && (subNo < 0 || e.subNo == subNo)) return e;
        return null;
    }

    private Era findEra(Call call) {
        long n;
        int sub;
        try {
            n = Long.parseLong(call.param("eraNumber").trim());
            String s = call.param("subNo").trim();
            sub = s.isEmpty() || s.equals("null") ? -1 : Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            return null;
        }
        Era e = findEra(n, sub);
        return e == null || e.cancelled ? null : e;
    }

    /** Order of the trip: new, accepted, started, picked up, dropped, closed. */
    static int rank(int status) {
        switch (status) {
            case 4: return 1;
            case 5: case 18: return 2;
            case 6: return 3;
            case 7: case 19: return 4;
            case 2: case 3: case 8: case 9: case 10: case 11: case 12: case 13: case 22: case 23: case 24: return 5;
            default: return 0;
        }
    }

    private String vehicleOf(Era e) {
        if (e.fields.has("vehicleNumber")) return e.fields.get("vehicleNumber").getAsString();
        Device d = server.findDevice(e.imei);
        return d == null ? null : d.vehicle;
    }

    private JsonObject detailsOf(Era e) {
        JsonObject o = e.fields.deepCopy();
        o.addProperty("eraNumber", e.eraNumber);
        o.addProperty("subNumber", e.subNo);
        o.addProperty("status", e.status);
        o.addProperty("statusTime", e.statusTime);
        o.addProperty("pickDateTime", new SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault()).format(e.pickTime));
        o.addProperty("vehicleNumber", vehicleOf(e));
        if (e.signatureFile != null) o.addProperty("signature", e.signatureFile);
        if (e.legs.size() > 0) o.add("journeyLegs", e.legs.deepCopy());
        o.add("responseCode", status(200, "ok"));
        return o;
    }

    // ---- list and details ----

    /** ERAListResponse: the device's ERAs (not cancelled) with their current status. */
    private Reply eraList(Call call) {
        Device d = server.findDevice(call.param("IMEI"));
        if (d == null) return new Reply(200, status(404, "Device not registered"));
        JsonArray list = new JsonArray();
        for (Era e : eras) {
            if (e.cancelled || !d.answersTo(e.imei)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("eraNumber", e.eraNumber);
            item.addProperty("status", e.status);
            item.addProperty("subNo", e.subNo);
            list.add(item);
        }
        JsonObject o = status(200, "ok");
        o.add("eraList", list);
        return new Reply(200, o);
    }

    /** ERA (model.ERA field names); HTTP 404 for an unknown or cancelled ERA. */
    private Reply eraDetails(Call call) {
        Era e = findEra(call);
        if (e == null) return new Reply(404, status(404, "ERA " + call.param("eraNumber") + " not found"));
        return new Reply(200, detailsOf(e));
    }

    // ---- status updates ----

    /**
     * StatusUpdate: applies the status; returns the legs it can now compute (garage→pickup from the
     * start fix to the pickup fix, pickup→drop, drop→garage up to the closing fix) in m and s.
     * 404 when the ERA is unknown or was closed with another code.
     */
    private Reply updateStatus(Call call) {
        Era e = findEra(call);
        if (e == null) return new Reply(200, status(404, "ERA not found"));
        int to;
        try {
            to = Integer.parseInt(call.param("status").trim());
        } catch (NumberFormatException ex) {
            return new Reply(200, status(400, "Bad status " + call.param("status")));
        }
        long time = parseLong(call.param("timestamp"), server.serverTimeMillis());
        if (rank(e.status) == 5 && to != e.status) return new Reply(200, status(404, "ERA is already closed"));
        JsonObject o;
        if (rank(to) == 0) {
            o = status(200, "Status " + to + " ignored");
        } else if (rank(to) < rank(e.status)) {
            o = status(200, "ERA already at status " + e.status);
        } else {
            e.status = to;
            e.statusTime = time;
            try {
                double lat = Double.parseDouble(call.param("lat").trim());
                double lng = Double.parseDouble(call.param("lng").trim());
                e.points.put(rank(to) == 5 ? 8 : to, new double[]{lat, lng, time});
            } catch (NumberFormatException ignored) {
                // no position with this update
            }
            leg(e, "g2p", 5, 6);
            leg(e, "p2d", 6, 7);
            leg(e, "d2g", 7, 8);
            o = status(200, "Status " + to + " saved");
        }
        for (Map.Entry<String, JsonElement> l : e.legs.entrySet()) o.add(l.getKey(), l.getValue());
        return new Reply(200, o);
    }

    private void leg(Era e, String name, int from, int to) {
        double[] a = e.points.get(from);
        double[] b = e.points.get(to);
        if (a == null || b == null) return;
        e.legs.addProperty(name + "Distance", String.valueOf(Math.round(MapServices.distance(a[0], a[1], b[0], b[1]))));
        e.legs.addProperty(name + "Time", String.valueOf(Math.max(0, Math.round((b[2] - a[2]) / 1000.0))));
    }

    static long parseLong(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- OTP ----

    private JsonObject otpStatus(Era e, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("customer_code", e.customerCode);
        o.addProperty("start_otp_flag", e.startOtpFlag);
        o.addProperty("end_otp_flag", e.endOtpFlag);
        o.addProperty("resend_time", e.resendTime);
        o.addProperty("eranumber", e.eraNumber);
        o.addProperty("message", message);
        return o;
    }

    /** OTPStatusResponse: 200 with the flags when the ERA uses OTPs, 202 with a message when not. */
    private Reply otpFlag(Call call) {
        Era e = findEra(call);
        if (e == null) return new Reply(404, status(404, "ERA not found"));
        if (e.startOtpFlag == 0 && e.endOtpFlag == 0) return new Reply(202, otpStatus(e, "OTP is not required for this ERA"));
        return new Reply(200, otpStatus(e, "ok"));
    }

    /** Status 6 checks the start OTP, 7 the end OTP; the result is in the header "message". */
    private Reply validateOtp(Call call) {
        Era e = findEra(call);
        if (e == null) return new Reply(404, null).header("message", "ERA not found");
        String status = call.param("Status").trim();
        String otp = call.param("OTP").trim();
        String expected = "6".equals(status) ? e.startOtp : "7".equals(status) ? e.endOtp : null;
        if (expected == null) return new Reply(400, null).header("message", "No OTP for status " + status);
        if (!expected.equals(otp)) return new Reply(400, null).header("message", "Invalid OTP");
        if ("6".equals(status)) e.startVerified = true;
        else e.endVerified = true;
        return new Reply(200, null).header("message", "OTP verified");
    }

    /** Sends a new OTP for the next stage; 202 while the resend time has not passed. */
    private Reply resendOtp(Call call) {
        Era e = findEra(call);
        if (e == null) return new Reply(404, status(404, "ERA not found"));
        boolean start = e.startOtpFlag == 1 && !e.startVerified && !e.startSkipped;
        boolean end = !start && e.endOtpFlag == 1 && !e.endVerified && !e.endSkipped;
        if (!start && !end) return new Reply(202, otpStatus(e, "No OTP is pending for this ERA"));
        long now = server.serverTimeMillis();
        long wait = e.lastOtpSent + e.resendTime * 1000L - now;
        if (wait > 0) return new Reply(202, otpStatus(e, "Please wait " + ((wait + 999) / 1000) + " s before resending"));
        String otp = server.randomDigits(4);
        if (start) e.startOtp = otp;
        else e.endOtp = otp;
        e.lastOtpSent = now;
        String mobile = e.fields.has("guestMobileNumber") ? e.fields.get("guestMobileNumber").getAsString() : "";
        String masked = mobile.length() > 4 ? "******" + mobile.substring(mobile.length() - 4) : mobile;
        return new Reply(200, otpStatus(e, "OTP sent to " + masked));
    }

    /** Status 6/7 without an OTP: recorded as skipped. */
    private Reply skipOtp(Call call) {
        Era e = findEra(call);
        if (e == null) return new Reply(200, status(404, "ERA not found"));
        String status = call.param("Status").trim();
        if ("6".equals(status)) e.startSkipped = true;
        else if ("7".equals(status)) e.endSkipped = true;
        else return new Reply(200, status(400, "Bad status " + status));
        return new Reply(200, status(200, "OTP skipped for status " + status));
    }

    // ---- QC ----

    /** QCResponse: 200 when the images are kept; 409 (with a message) when QC was already done. */
    private Reply uploadSelfQc(Call call) {
        Era e = findEra(call);
        JsonObject o = new JsonObject();
        if (e == null) {
            o.addProperty("message", "ERA " + call.param("eraNumber") + " not found");
            return new Reply(404, o);
        }
        List<Call.Part> files = call.files();
        if (files.isEmpty()) {
            o.addProperty("message", "No QC image received");
            return new Reply(400, o);
        }
        if (!e.qcFiles.isEmpty()) {
            o.addProperty("message", "QC already uploaded for ERA " + e.eraNumber);
            return new Reply(409, o);
        }
        for (Call.Part p : files) e.qcFiles.add(p.fileName);
        o.addProperty("message", files.size() + " QC image(s) received for ERA " + e.eraNumber);
        return new Reply(200, o);
    }

    // ---- kms ----

    private Reply kms(Call call) {
        Era e = findEra(call);
        if (e == null) return new Reply(404, status(404, "ERA not found"));
        JsonObject body;
        try {
            body = JsonParser.parseString(call.text()).getAsJsonObject();
        } catch (RuntimeException ex) {
            return new Reply(400, status(400, "Body is not a JSON object"));
        }
        e.kms = body;
        for (String k : new String[]{"g2p", "p2d", "d2g"}) {
            for (String unit : new String[]{"Distance", "Time"}) {
                JsonElement v = body.get(k + unit);
                if (v != null && !v.isJsonNull() && !v.getAsString().isEmpty()) e.legs.add(k + unit, v);
            }
        }
        return new Reply(200, status(200, "Kms saved for ERA " + e.eraNumber));
    }

    // ---- tolls ----

    /** GetTollDataResponse: the tolls of the ERA's vehicle between startTime and endTime. */
    private Reply tolls(Call call) {
        Era e = findEra(call);
        if (e == null) return new Reply(200, status(404, "ERA not found"));
        long end = parseLong(call.param("endTime"), server.serverTimeMillis());
        String s = call.param("startTime").trim();
        long start;
        try {
            start = Long.parseLong(s);
        } catch (NumberFormatException ex) {
            try {
                start = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault()).parse(s).getTime();
            } catch (ParseException pe) {
                return new Reply(200, status(400, "Bad startTime " + s));
            }
        }
        String vehicle = vehicleOf(e);
        JsonArray result = new JsonArray();
        for (JsonObject t : tolls) {
            long ts = t.get("timestamp").getAsLong();
            if (vehicle == null || !vehicle.equalsIgnoreCase(t.get("vehicle").getAsString()) || ts < start || ts > end) continue;
            JsonObject r = t.deepCopy();
            r.remove("vehicle");
            r.addProperty("unique_info", vehicle + "-" + t.get("txnRefNum").getAsString() + "-" + ts);
            result.add(r);
        }
        JsonObject o = status(200, result.size() + " toll(s)");
        o.add("result", result);
        return new Reply(200, o);
    }

    // ---- expenses ----

    /** AddExpenseResponse: Status, Message, files = the names of the images received. */
    private Reply expense(Call call) {
        Era e = findEra(call);
        JsonObject o = new JsonObject();
        if (e == null) {
            o.addProperty("Status", 404);
            o.addProperty("Message", "ERA not found");
            return new Reply(200, o);
        }
        JsonObject x = new JsonObject();
        for (Map.Entry<String, String> p : call.params.entrySet()) x.addProperty(p.getKey(), p.getValue());
        try {
            if (x.has("expensedetail")) x.add("expensedetail", JsonParser.parseString(x.get("expensedetail").getAsString()));
        } catch (RuntimeException ex) {
            o.addProperty("Status", 400);
            o.addProperty("Message", "expensedetail is not JSON");
            return new Reply(200, o);
        }
        e.expense = x;
        JsonArray names = new JsonArray();
        for (Call.Part p : call.files()) {
            if (refusedExpenseFiles.contains(p.fileName)) continue;
            e.expenseFiles.add(p.fileName);
            names.add(p.fileName);
        }
        o.addProperty("Status", 200);
        o.addProperty("Message", "Expenses saved, " + names.size() + " image(s) received");
        o.add("files", names);
        return new Reply(200, o);
    }

    // ---- signature ----

    private Reply signature(Call call) {
        Era e = findEra(call);
        if (e == null) return new Reply(200, status(404, "ERA not found"));
        List<Call.Part> files = call.files();
        if (files.isEmpty()) return new Reply(200, status(400, "No signature received"));
        e.signatureFile = files.get(0).fileName;
        JsonObject o = status(200, "Signature saved");
        o.addProperty("file", e.signatureFile);
        return new Reply(200, o);
    }

    // ---- feedback ----

    private Reply feedbackQueries(Call call) {
        JsonObject queries = new JsonObject();
        JsonObject codes = new JsonObject();
        int i = 1;
        for (JsonElement q : server.seed.getAsJsonArray("feedbackQuestions")) {
            queries.add("ques" + i, q);
            codes.addProperty("ques" + i, "Q" + i);
            i++;
        }
        JsonObject result = new JsonObject();
        result.add("queries", queries);
        result.add("queries_codes", codes);
        JsonObject o = status(200, "ok");
        o.add("result", result);
        return new Reply(200, o);
    }

    /** Response: 200 kept, 403 when this ERA's feedback was already received (the app treats both as done). */
    private Reply feedback(Call call) {
        Era e = findEra(call);
        if (e == null) return new Reply(200, status(404, "ERA not found"));
        if (e.feedback != null) return new Reply(200, status(403, "Feedback already received"));
        int questions = server.seed.getAsJsonArray("feedbackQuestions").size();
        JsonObject f = new JsonObject();
        for (int i = 1; i <= 10; i++) {
            String a = call.param("ans" + i).trim();
            int v = a.isEmpty() ? 0 : (int) parseLong(a, -1);
            if (v < 0 || v > 5 || (i > questions && v != 0)) return new Reply(200, status(400, "Bad answer ans" + i + "=" + a));
            f.addProperty("ans" + i, v);
        }
        f.addProperty("isSkip", "true".equals(call.param("isSkip")));
        f.addProperty("remark", call.param("remark"));
        f.addProperty("contactCustomer", call.param("contactCustomer"));
        e.feedback = f;
        return new Reply(200, status(200, f.get("isSkip").getAsBoolean() ? "Feedback skipped" : "Feedback saved"));
    }

    // ---- future requirement ----

    private Reply newRequirement(Call call) {
        Era e = findEra(call);
        if (e == null) return new Reply(200, status(404, "ERA not found"));
        List<String> missing = new ArrayList<>();
        for (String k : new String[]{"guestName", "mobile", "rentalCity", "rentalDate", "time"}) {
            if (call.param(k).trim().isEmpty()) missing.add(k);
        }
        if (!missing.isEmpty()) return new Reply(200, status(400, "Missing " + String.join(", ", missing)));
        JsonObject r = new JsonObject();
        for (Map.Entry<String, String> p : call.params.entrySet()) r.addProperty(p.getKey(), p.getValue());
        for (JsonObject old : e.requirements) if (old.equals(r)) return new Reply(200, status(403, "Requirement already received"));
        e.requirements.add(r);
        return new Reply(200, status(200, "Requirement " + e.requirements.size() + " saved for ERA " + e.eraNumber));
    }

    // ---- SOS ----

    private Reply sos(Call call) {
        JsonObject a = new JsonObject();
        for (Map.Entry<String, String> p : call.params.entrySet()) a.addProperty(p.getKey(), p.getValue());
        a.addProperty("time", server.serverTimeMillis());
        sosAlerts.add(a);
        String where = call.param("lat").isEmpty() ? "an unknown place" : call.param("lat") + "," + call.param("lng");
        return new Reply(200, status(200, "SOS raised for " + call.param("vehNumber") + " at " + where));
    }
}
