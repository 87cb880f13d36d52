// Stand-in for the app's real REST backend, which can't be had here: the stations of
// backend-data.json, great-circle distances, search, filters, details and straight-line directions.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import com.google.gson.*;
import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

final class Stations {
    /** Road distance is taken as great-circle distance times this; trucks average 80 km/h. */
    static final double ROAD_FACTOR = 1.25, KMH = 80;
    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    static final String[] FLAGS = {"wifi", "telephone", "restaurant", "weighScale", "washrooms", "lubricants",
            "driversLounge", "parking", "truckParts", "hotFoodAvailable", "coffee", "convenienceStore", "bankMachine",
            "laundromat", "showers", "crDef", "bulkDef", "diesel", "dyedDiesel", "gasoline", "dyedGasoline", "supreme"};
    /** v2 details: the "Fuel" and "Amenities" groups, then moreInformation; labels come from the flag names. */
    static final String[] FUEL = {"diesel", "dyedDiesel", "gasoline", "dyedGasoline", "supreme", "bulkDef"},
            AMENITIES = {"showers", "laundromat", "washrooms", "parking", "driversLounge", "weighScale"},
            MORE = {"restaurant", "convenienceStore", "telephone", "wifi", "bankMachine", "coffee", "hotFoodAvailable", "truckParts", "lubricants"};

    static final class Station {
        final JsonObject o;
        final String id, name;
        final double lat, lng;
        final Set<String> services = new HashSet<>();
        final String[][] hours = new String[7][];

        Station(JsonObject o) {
            this.o = o;
            id = o.get("entityId").getAsString();
            name = text(o, "name");
            lat = o.get("lat").getAsDouble();
            lng = o.get("lng").getAsDouble();
            o.getAsJsonArray("services").forEach(e -> services.add(e.getAsString()));
            // "0600-2200;sat=0700-2000;sun=0-0": every day, then exceptions; open == close == "0" is 24 hours,
            // "closed" has no hours (null)
            String[] parts = text(o, "hours").split(";");
            Arrays.fill(hours, parts[0].trim().split("-"));
            for (int i = 1; i < parts.length; i++) {
                String[] kv = parts[i].split("=");
                for (int d = 0; d < 7; d++) if (DAYS[d].startsWith(kv[0].trim()))
                    hours[d] = kv[1].trim().equals("closed") ? new String[2] : kv[1].trim().split("-");
            }
        }

        String label() { return text(o, "addressLine") + ", " + text(o, "primaryCity") + ", " + text(o, "subdivision"); }

        String haystack() {
            return String.join(" ", name, text(o, "addressLine"), text(o, "crossStreet"), text(o, "primaryCity"),
                    text(o, "subdivision"), text(o, "postalCode")).toLowerCase(Locale.ROOT);
        }
    }

    final List<Station> list = new ArrayList<>();
    final Map<String, Station> byId = new HashMap<>();

    Stations(JsonArray data) {
        for (JsonElement e : data) {
            Station s = new Station(e.getAsJsonObject());
            list.add(s);
            byId.put(s.id, s);
        }
    }

    static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Great-circle (haversine) distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0088 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static double km(Station s, Double lat, Double lng) {
        return lat == null || lng == null ? 0 : km(lat, lng, s.lat, s.lng);
    }

    /** Estimated driving distance in km, one decimal. */
    static double driving(Station s, Double lat, Double lng) {
        return Math.round(km(s, lat, lng) * ROAD_FACTOR * 10) / 10.0;
    }

    Station get(String id) { return byId.get(id.trim()); }

    private List<Station> sorted(Collection<Station> in, Double lat, Double lng) {
        return in.stream().sorted(Comparator.comparingDouble(s -> km(s, lat, lng))).collect(Collectors.toList());
    }

    private JsonArray summaries(List<Station> in, Double lat, Double lng) {
        JsonArray a = new JsonArray();
        in.forEach(s -> a.add(summary(s, lat, lng)));
        return a;
    }

    /** NearestStationResponse. */
    JsonObject summary(Station s, Double lat, Double lng) {
        JsonObject hours = new JsonObject();
        String[] today = s.hours[LocalDate.now().getDayOfWeek().getValue() - 1];
        hours.addProperty("openHours", today[0]);
        hours.addProperty("closeHours", today[1]);
        for (int d = 0; d < 7; d++) {
            hours.addProperty(DAYS[d] + "OpenHr", s.hours[d][0]);
            hours.addProperty(DAYS[d] + "CloseHr", s.hours[d][1]);
        }
        JsonObject loc = obj("latitude", s.lat, "longitude", s.lng, "primaryCity", text(s.o, "primaryCity"),
                "addressLine", text(s.o, "addressLine"), "subdivision", text(s.o, "subdivision"),
                "postalCode", text(s.o, "postalCode"));
        return obj("entityId", s.id, "drivingDistance", driving(s, lat, lng), "geofenceRadius", s.o.get("geofenceRadius"),
                "location", loc, "hours", hours);
    }

    JsonArray nearest(double lat, double lng, int limit) {
        List<Station> all = sorted(list, lat, lng);
        return summaries(all.subList(0, Math.max(0, Math.min(limit, all.size()))), lat, lng);
    }

    JsonObject nearestOne(double lat, double lng, Double radiusKm) {
        double r = radiusKm == null ? 50 : radiusKm;
        return list.stream().filter(s -> km(s, lat, lng) <= r).min(Comparator.comparingDouble(s -> km(s, lat, lng)))
                .map(s -> summary(s, lat, lng))
                .orElseThrow(() -> new ApiError(502, "PAYAPI_502_001", "No station nearby",
                        "There is no station within " + Math.round(r) + " km of you."));
    }

    JsonArray search(String name, Double lat, Double lng) {
        String q = name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
        return summaries(sorted(list.stream().filter(s -> s.haystack().contains(q)).collect(Collectors.toList()), lat, lng), lat, lng);
    }

    /** FilterRequest: every flag set must be offered; address is a text match; radius (km) from the centre. */
    JsonArray filter(JsonObject f, Double lat, Double lng) {
        Double cLat = num(f, "centerLat"), cLng = num(f, "centerLng"), radius = num(f, "radius");
        if (cLat == null || cLng == null) { cLat = lat; cLng = lng; }
        if (lat == null || lng == null) { lat = cLat; lng = cLng; }
        List<String> wanted = Arrays.stream(FLAGS)
                .filter(k -> f.has(k) && f.get(k).isJsonPrimitive() && f.get(k).getAsBoolean()).collect(Collectors.toList());
        String q = text(f, "address").trim().toLowerCase(Locale.ROOT);
        final Double centerLat = cLat, centerLng = cLng;
        List<Station> hits = list.stream()
                .filter(s -> s.services.containsAll(wanted))
                .filter(s -> q.isEmpty() || s.haystack().contains(q))
                .filter(s -> radius == null || centerLat == null || centerLng == null || km(s, centerLat, centerLng) <= radius)
                .collect(Collectors.toList());
        return summaries(sorted(hits, lat, lng), lat, lng);
    }

    private static Double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        try { return e.getAsDouble(); } catch (RuntimeException x) {
            throw new ApiError(400, "BACAPI_STATION_400_001", "Invalid number", "'" + k + "' must be a number.");
        }
    }

    /** NearestStationResponseV2. */
    JsonObject details(String id, Double lat, Double lng) {
        Station s = byId.get(id);
        if (s == null) throw new ApiError(404, "BACAPI_DFS_404_001", "Station not found", "There is no station " + id + ".");
        JsonObject loc = obj("latitude", s.lat, "longitude", s.lng, "primaryCity", text(s.o, "primaryCity"),
                "crossStreet", text(s.o, "crossStreet"), "addressLine", text(s.o, "addressLine"),
                "subdivision", text(s.o, "subdivision"), "postalCode", text(s.o, "postalCode"),
                "phone", s.o.get("phone").getAsLong(), "fax", s.o.get("fax").getAsLong());
        JsonArray services = new JsonArray();
        services.add(obj("title", "Fuel", "serviceItems", items(s, FUEL)));
        services.add(obj("title", "Amenities", "serviceItems", items(s, AMENITIES)));
        JsonArray hours = new JsonArray();
        for (int d = 0; d < 7; d++) {
            String day = Character.toUpperCase(DAYS[d].charAt(0)) + DAYS[d].substring(1);
            hours.add(obj("day", day, "openHour", s.hours[d][0], "closeHour", s.hours[d][1]));
        }
        return obj("entityId", Integer.parseInt(s.id), "drivingDistance", driving(s, lat, lng),
                "geofenceRadius", s.o.get("geofenceRadius"), "location", loc, "services", services,
                "moreInformation", items(s, MORE), "hours", hours);
    }

    /** ServiceItems: isAvailable 24 when offered (the app counts only 24 as available), else 0. */
    private static JsonArray items(Station s, String[] flags) {
        JsonArray a = new JsonArray();
        for (String f : flags) {
            String label = f.equals("wifi") ? "WiFi" : f.replace("bulkDef", "bulkDEF").replaceAll("([a-z])([A-Z])", "$1 $2");
            a.add(obj("itemName", Character.toUpperCase(label.charAt(0)) + label.substring(1), "isAvailable", s.services.contains(f) ? 24 : 0));
        }
        return a;
    }

    /** Google-Directions shape: one route, a straight leg between consecutive points. */
    static JsonObject directions(String origin, String destination, String waypoints) {
        List<double[]> pts = new ArrayList<>();
        pts.add(point(origin));
        if (waypoints != null) for (String w : waypoints.split("\\|")) if (!w.isBlank()) pts.add(point(w));
        pts.add(point(destination));
        JsonArray legs = new JsonArray();
        for (int i = 0; i + 1 < pts.size(); i++) {
            double[] a = pts.get(i), b = pts.get(i + 1);
            // Each leg's metres are the great-circle kilometres times ROAD_FACTOR, and its seconds
            // come from a fixed 80 km/h (KMH / 3.6 m/s), whereas the Google Directions API
            // measures distance along the roads it routes over and estimates time from road data.
            long meters = Math.round(km(a[0], a[1], b[0], b[1]) * ROAD_FACTOR * 1000);
            long seconds = Math.round(meters / (KMH / 3.6));
            JsonObject start = obj("lat", a[0], "lng", a[1]), end = obj("lat", b[0], "lng", b[1]);
            JsonObject distance = obj("text", distanceText(meters), "value", meters);
            JsonObject duration = obj("text", durationText(seconds), "value", seconds);
            JsonArray steps = new JsonArray();
            // Every leg gets exactly one step whose polyline holds only its two end points, unlike
            // the Google Directions API, which splits a leg into many steps with turn instructions
            // along the road geometry.
            steps.add(obj("start_location", start, "end_location", end, "polyline", obj("points", polyline(List.of(a, b))),
                    "travel_mode", "DRIVING", "distance", distance, "duration", duration));
            legs.add(obj("distance", distance, "duration", duration, "start_location", start, "end_location", end, "steps", steps));
        }
        JsonObject overview = obj("points", polyline(pts));
        JsonArray routes = new JsonArray();
        routes.add(obj("overview_polyline", overview, "legs", legs));
        // The status is always "OK" here, and a bad point throws a 400 ApiError from point
        // instead; the Google Directions API reports such cases in its status field, for example
        // NOT_FOUND or ZERO_RESULTS. overview_polyline is also copied to the top level, where
        // Google puts it only inside each route.
        return obj("overview_polyline", overview, "routes", routes, "status", "OK");
    }

    private static double[] point(String s) {
        String[] p = s.split(",");
        try {
            double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
            if (p.length == 2 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180) return new double[]{lat, lng};
        } catch (RuntimeException ignored) { }
        throw new ApiError(400, "BACAPI_STATION_400_002", "Invalid location", "'" + s + "' is not a lat,lng pair.");
    }

    static String distanceText(long m) {
        return m < 1000 ? m + " m" : m < 100_000 ? String.format(Locale.ROOT, "%.1f km", m / 1000.0) : Math.round(m / 1000.0) + " km";
    }

    static String durationText(long s) {
        long min = Math.round(s / 60.0), h = min / 60, m = min % 60;
        String mins = m + (m == 1 ? " min" : " mins");
        return h == 0 ? mins : h + (h == 1 ? " hour" : " hours") + (m == 0 ? "" : " " + mins);
    }

    /** Encoded polyline (Google's algorithm). */
    static String polyline(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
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
}
