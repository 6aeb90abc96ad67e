package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;
import backend.BackendServer.Response;
import backend.BackendStore.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendStore.iso;
import static backend.BackendStore.str;

/**
 * STAND-IN backend (part of {@link BackendServer}): the Retrofit services and the REST API: trip-file
 * uploads (mobile-upload/v1/upload, upload), sensor heartbeats, device-log upload (VTrack/log), model
 * download (api/v1/models/..), impact alerts (impact-alert-proxy/..), crash assist and roadside service
 * (api/crash-assist/v1/..), and the /api/v1/&lt;collection&gt;/ resources as a plain REST store.
 */
class ServiceApi {
    private final BackendStore s;

    ServiceApi(BackendStore store) {
        this.s = store;
    }

    Response handle(Request r) {
        String p = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        String[] seg = p.split("/");
        if (p.equals("mobile-upload/v1/upload") || p.equals("upload")) {
            return upload(r);
        }
        if (p.startsWith("sensor-upload/v1/device/") && p.endsWith("/heartbeat")) {
            r.requirePost();
            s.heartbeats.computeIfAbsent(seg[3], k -> new java.util.ArrayList<>()).add(r.raw);
            return Response.ok(new JsonObject());
        }
        if (p.equals("VTrack/log")) {
            r.requirePost();
            JsonObject log = new JsonObject();
            log.addProperty("device_id", r.deviceId);
            log.addProperty("prefix", r.query.get("prefix"));
            log.addProperty("timestamp", r.query.get("timestamp"));
            log.addProperty("bytes", r.raw.length);
            s.logUploads.add(log);
            return Response.ok(new JsonObject());
        }
        if (p.startsWith("api/v1/models/") && seg.length == 6) {
            return model(r, seg[3] + "/" + seg[4] + "/" + seg[5]);
        }
        if (p.startsWith("impact-alert-proxy/v1/companies/") && p.endsWith("/impact-alerts")) {
            return impactAlert(r, seg[5]);
        }
        if (p.startsWith("api/crash-assist/v1/")) {
            return crashAssist(r, p.substring("api/crash-assist/v1/".length()).split("/"));
        }
        if (p.startsWith("api/v1/") && seg.length >= 3) {
            return rest(r, seg);
        }
        throw new ApiError(404, 6, "unknown path " + r.path);
    }

    /** Stores a trip or tick file (bytes as sent, still bzip2) under the user, or the device. */
    private Response upload(Request r) {
        r.requirePost();
        String name = r.query.get("filename");
        if (name == null || name.isEmpty()) {
            throw new ApiError(400, 6, "filename needed");
        }
        User u = r.user;
        if (u == null) {
            throw new ApiError(401, 2, "not authorized");
        }
        u.uploads.put(name, r.raw);
        JsonObject out = new JsonObject();
        out.addProperty("filename", name);
        out.addProperty("bytes", r.raw.length);
        out.addProperty("count", u.uploads.size());
        return Response.ok(out);
    }

    /** GET hands out a model that an operator stored with POST/PUT to the same path. */
    private Response model(Request r, String key) {
        if ("GET".equals(r.method)) {
            byte[] m = s.models.get(key);
            if (m == null) {
                throw new ApiError(404, 3, "no model " + key);
            }
            return new Response(200, m, "application/octet-stream");
        }
        r.requirePost();
        s.models.put(key, r.raw);
        return Response.ok(new JsonObject());
    }

    /** An impact alert opens an accident (crash notification) that crash assist then reports. */
    private Response impactAlert(Request r, String driverId) {
        r.requirePost();
        JsonObject b = r.json();
        User u = r.user != null ? r.user : s.users.get(driverId);
        JsonObject acc = new JsonObject();
        acc.addProperty("crash_notification_id", "cn-" + s.nextId());
        acc.addProperty("owner", u != null ? u.userId : driverId);
        acc.addProperty("escalation_state", "TRIAGE");
        acc.add("user_verified", null);
        double t = b.has("timestamp_seconds") ? b.get("timestamp_seconds").getAsDouble() : System.currentTimeMillis() / 1000.0;
        acc.addProperty("time", t);
        acc.addProperty("accident_state_updated_at", System.currentTimeMillis() / 1000.0);
        acc.addProperty("push_expires_at", t + 3600);
        JsonObject loc = new JsonObject();
        double[] last = lastPosition(u);
        loc.addProperty("latitude", last[0]);
        loc.addProperty("longitude", last[1]);
        acc.add("location", loc);
        JsonObject extras = b.deepCopy();
        extras.remove("ticks");
        acc.add("extra_fields", extras);
        s.accidents.add(acc);
        if (u != null) {
            u.impactAlerts.add(b);
        }
        return Response.ok(new JsonObject());
    }

    private static double[] lastPosition(User u) {
        double[] p = {0, 0};
        if (u != null) {
            for (JsonObject lt : u.liveTracking) {
                if (lt.has("location") && lt.get("location").isJsonObject()) {
                    JsonObject l = lt.getAsJsonObject("location");
                    p = new double[]{l.get("lat").getAsDouble(), l.get("lon").getAsDouble()};
                }
            }
        }
        return p;
    }

    private Response crashAssist(Request r, String[] seg) {
        User u = r.requireUser();
        String first = seg[0];
        if (first.equals("driver-settings")) {
            JsonObject out = new JsonObject();
            out.addProperty("enabled", s.crashAssistEnabled);
            return Response.ok(out);
        }
        if (first.equals("mobile-settings")) {
            JsonObject out = new JsonObject();
            out.add("poll_configuration", s.crashPollConfiguration);
            return Response.ok(out);
        }
        if (first.equals("accidents") && seg.length == 1) {
            JsonArray arr = new JsonArray();
            for (JsonObject a : s.accidents) {
                if (u.userId.equals(str(a, "owner"))) {
                    JsonObject copy = a.deepCopy();
                    copy.remove("owner");
                    JsonArray services = new JsonArray();
                    for (String type : s.roadsideServiceTypes) {
                        JsonObject svc = new JsonObject();
                        svc.addProperty("id", type);
                        svc.addProperty("status", requested(u, type, str(a, "crash_notification_id")) ? "requested" : "available");
                        services.add(svc);
                    }
                    copy.add("services", services);
                    arr.add(copy);
                }
            }
            return results(arr);
        }
        if (first.equals("accidents") && seg.length >= 3) {
            r.requirePost();
            JsonObject acc = accident(u, seg[1]);
            JsonObject b = r.json();
            if (seg[2].equals("ems-requests")) {
                boolean ems = b.has("ems_requested") && b.get("ems_requested").getAsBoolean();
                acc.addProperty("escalation_state", ems ? "EMS_PENDING" : "SERVICES");
                acc.add("ems_requested_datetime", b.get("ems_requested_datetime"));
            } else if (seg[2].equals("user-verifications")) {
                boolean verified = b.has("user_verified") && b.get("user_verified").getAsBoolean();
                acc.addProperty("user_verified", verified);
                acc.addProperty("escalation_state", verified ? "SERVICES" : "CLOSED");
            } else if (seg[2].equals("services") && seg.length == 4) {
                return requestService(u, seg[3], acc, b);
            } else {
                throw new ApiError(404, 6, "unknown path " + r.path);
            }
            acc.addProperty("accident_state_updated_at", System.currentTimeMillis() / 1000.0);
            return Response.ok(new JsonObject());
        }
        if (first.equals("services") && seg.length == 1) {
            JsonArray arr = new JsonArray();
            for (String type : s.roadsideServiceTypes) {
                JsonObject svc = new JsonObject();
                svc.addProperty("id", type);
                svc.addProperty("status", openRequest(u, type) ? "requested" : "available");
                arr.add(svc);
            }
            return results(arr);
        }
        if (first.equals("services") && seg.length == 2) {
            r.requirePost();
            return requestService(u, seg[1], null, r.json());
        }
        if (first.equals("service-requests")) {
            JsonArray arr = new JsonArray();
            for (JsonObject req : s.serviceRequests) {
                if (u.userId.equals(str(req, "owner"))) {
                    JsonObject copy = req.deepCopy();
                    copy.remove("owner");
                    arr.add(copy);
                }
            }
            return results(arr);
        }
        throw new ApiError(404, 6, "unknown path " + r.path);
    }

    private JsonObject accident(User u, String id) {
        for (JsonObject a : s.accidents) {
            if (id.equals(str(a, "crash_notification_id")) && u.userId.equals(str(a, "owner"))) {
                return a;
            }
        }
        throw new ApiError(404, 3, "no accident " + id);
    }

    private boolean openRequest(User u, String type) {
        return requested(u, type, null);
    }

    /** Whether u asked for this service (for that crash, when crashId is given). */
    private boolean requested(User u, String type, String crashId) {
        for (JsonObject req : s.serviceRequests) {
            if (u.userId.equals(str(req, "owner")) && type.equals(str(req, "service_type"))
                    && (crashId == null || crashId.equals(str(req, "crash_notification_id")))) {
                return true;
            }
        }
        return false;
    }

    private Response requestService(User u, String type, JsonObject accident, JsonObject extras) {
        if (!s.roadsideServiceTypes.contains(type)) {
            throw new ApiError(404, 6, "no service " + type);
        }
        JsonObject req = new JsonObject();
        req.addProperty("id", "sr-" + s.nextId());
        req.addProperty("service_type", type);
        req.addProperty("crash_notification_id", accident == null ? null : str(accident, "crash_notification_id"));
        req.add("extras", extras);
        req.addProperty("owner", u.userId);
        s.serviceRequests.add(req);
        return Response.ok(new JsonObject());
    }

    private static Response results(JsonArray arr) {
        JsonObject out = new JsonObject();
        out.add("results", arr);
        out.addProperty("count", arr.size());
        return Response.ok(out);
    }

    // ------------------------------------------------------------------ /api/v1 REST store

    /**
     * /api/v1/&lt;name&gt;/ lists (filtered by the query's field=value pairs) or creates; /api/v1/&lt;name&gt;/&lt;id&gt;/..
     * reads, replaces (PUT/PATCH) or deletes what was stored there. appusers/me is the signed-in user, and
     * appusers/&lt;id&gt;/score/current is computed from that user's drives.
     */
    private Response rest(Request r, String[] seg) {
        User me = r.requireUser();
        String name = seg[2];
        if (name.equals("appusers") && seg.length >= 4 && (seg[3].equals("me") || isUser(seg[3]))) {
            User u = seg[3].equals("me") ? me : byShortId(seg[3]);
            if (seg.length == 4 && "GET".equals(r.method)) {
                JsonObject o = u.profile.deepCopy();
                o.addProperty("id", u.shortUserId);
                o.add("_links", links("/api/v1/appusers/" + u.shortUserId + "/"));
                return Response.ok(o);
            }
            if (seg.length == 6 && seg[4].equals("score") && seg[5].equals("current") && "GET".equals(r.method)) {
                JsonObject o = new JsonObject();
                o.addProperty("score", s.score(u));
                o.addProperty("distance_km", s.distanceKm(u));
                o.addProperty("trip_count", s.scoredDrives(u).size());
                return Response.ok(o);
            }
        }
        String coll = name;
        String id = null;
        if (seg.length >= 4) {
            id = seg[3];
            if (seg.length > 4) {
                coll = String.join("/", java.util.Arrays.copyOfRange(seg, 2, seg.length));
                id = null;
            }
        }
        Map<String, JsonObject> items = s.collections.computeIfAbsent(coll, k -> new LinkedHashMap<>());
        String self = "/api/v1/" + coll + "/";
        if (id == null) {
            if ("GET".equals(r.method)) {
                JsonArray arr = new JsonArray();
                for (JsonObject o : items.values()) {
                    if (matches(o, r.query)) {
                        arr.add(o);
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("count", arr.size());
                out.add("next", null);
                out.add("previous", null);
                out.add("results", arr);
                out.add("_links", links(self));
                return Response.ok(out);
            }
            r.requirePost();
            JsonObject o = r.json().deepCopy();
            String newId = Long.toString(s.nextId());
            o.addProperty("id", Long.parseLong(newId));
            if (!o.has("user_id")) {
                o.addProperty("user_id", me.shortUserId);
            }
            o.addProperty("created", iso(System.currentTimeMillis()));
            o.add("_links", links(self + newId + "/"));
            items.put(newId, o);
            return Response.ok(o);
        }
        JsonObject o = items.get(id);
        if (o == null) {
            throw new ApiError(404, 3, "no " + coll + " " + id);
        }
        switch (r.method) {
            case "GET":
                return Response.ok(o);
            case "DELETE":
                items.remove(id);
                return new Response(204, (String) null);
            default:
                r.requirePost();
                for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("_links")) {
                        o.add(e.getKey(), e.getValue());
                    }
                }
                return Response.ok(o);
        }
    }

    private boolean isUser(String id) {
        return id.matches("\\d+") && byShortIdOrNull(id) != null;
    }

    private User byShortId(String id) {
        User u = byShortIdOrNull(id);
        if (u == null) {
            throw new ApiError(404, 3, "no user " + id);
        }
        return u;
    }

    private User byShortIdOrNull(String id) {
        for (User u : s.users.values()) {
            if (Long.toString(u.shortUserId).equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static boolean matches(JsonObject o, Map<String, String> query) {
        for (Map.Entry<String, String> q : query.entrySet()) {
            List<String> paging = List.of("page", "page_size", "limit", "offset", "ordering", "format");
            if (!paging.contains(q.getKey()) && o.has(q.getKey()) && !q.getValue().equals(str(o, q.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private JsonObject links(String path) {
        JsonObject l = new JsonObject();
        l.addProperty("self", s.baseUrl + path);
        return l;
    }
}
