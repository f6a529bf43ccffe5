/*
 * Part of the backend stand-in (see BackendServer): sales (SalesService) and affiliation earnings
 * (AffiliationService) summed from the records of data.json, bookmaker accounts and affiliate
 * trackers (TrackerService, DeviceService's tracker countries).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.*;

import java.util.*;
import java.util.function.Predicate;

class BankRoutes {
    static void register(BackendServer b) {
        Store s = b.store;
        b.add("GET", "/api/v1/users/me/sales/summary", q -> sales(s, q, r -> true, null, null));
        b.add("GET", "/api/v1/users/me/sales/summary/{year}", q -> sales(s, q, r -> year(r, q), q.pi("year"), null));
        b.add("GET", "/api/v1/users/me/sales/summary/{year}/{month}", q -> sales(s, q, r -> month(r, q), q.pi("year"), q.pi("month")));
        b.add("GET", "/api/v1/users/me/sales/summary/history", q -> {
            JsonArray list = new JsonArray();
            for (int[] ym : months(records(s, q, "sales"))) list.add(sales(s, q, r -> is(r, ym), ym[0], ym[1]));
            return list;
        });
        b.add("GET", "/api/v1/users/me/sales/history", q -> history(s, q, r -> true));
        b.add("GET", "/api/v1/users/me/sales/history/{year}/{month}", q -> history(s, q, r -> month(r, q)));
        b.add("GET", "/api/v1/users/me/affiliation/summary", q -> affiliation(s, q, r -> true, null, null));
        b.add("GET", "/api/v1/users/me/affiliation/summary/{year}/{month}", q -> affiliation(s, q, r -> month(r, q), q.pi("year"), q.pi("month")));
        b.add("GET", "/api/v1/users/me/affiliation/summary/history", q -> {
            JsonArray list = new JsonArray();
            for (int[] ym : months(records(s, q, "affiliation"))) list.add(affiliation(s, q, r -> is(r, ym), ym[0], ym[1]));
            return list;
        });
        b.add("GET", "/api/v1/users/me/affiliation/{year}/{month}", q -> {
            Map<Integer, JsonObject> byTracker = new TreeMap<>();
            for (JsonObject r : records(s, q, "affiliation")) {
                if (!month(r, q)) continue;
                JsonObject h = byTracker.computeIfAbsent(r.get("trackerId").getAsInt(), id -> {
                    JsonObject t = s.ref("trackers", "id", id).deepCopy(), x = new JsonObject();
                    t.add("bookmaker", s.book(t.get("bookId").getAsInt()));
                    x.add("bookId", t.get("bookId"));
                    x.add("tracker", t);
                    x.addProperty("earning", 0.0);
                    return x;
                });
                h.addProperty("earning", h.get("earning").getAsDouble() + r.get("earning").getAsDouble());
                h.add("total", h.get("earning"));
            }
            JsonArray list = new JsonArray();
            byTracker.values().forEach(list::add);
            return list;
        });
        b.add("GET", "/api/v1/users/me/trackers/{trackerId}/affiliation", q -> trackerAffiliation(s, q, r -> true));
        b.add("GET", "/api/v1/users/me/trackers/{trackerId}/affiliation/{year}/{month}", q -> trackerAffiliation(s, q, r -> month(r, q)));
        b.add("GET", "/api/v1/suggestions/books", q -> s.arr("books"));
        b.add("GET", "/api/v1/users/me/books", q -> {
            long me = q.uid();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.arr("books")) {
                JsonObject book = e.getAsJsonObject(), account = s.bookUsers.get(me + ":" + book.get("id").getAsInt()), r = new JsonObject();
                if (account == null && q.qb("onlyRegistered")) continue;
                if (q.q("verified") != null && (account == null || account.get("verified").getAsBoolean() != q.qb("verified"))) continue;
                r.add("book", book);
                r.add("username", account == null ? null : account.get("username"));
                r.add("verified", account == null ? null : account.get("verified"));
                list.add(r);
            }
            return Store.simplePage(list, q.qi("index", 0), q.qi("count", 20));
        });
        b.add("PUT", "/api/v1/users/me/books/{bookId}", q -> {
            long me = q.uid();
            if (s.book(q.pi("bookId")) == null) throw Store.notFound("Book");
            String username = Store.str(q.body(), "username");
            if (username == null) for (Map.Entry<String, JsonElement> e : q.body().entrySet()) if (e.getValue().isJsonPrimitive()) username = e.getValue().getAsString();
            if (username == null || username.isBlank()) throw new ApiError(400, 4007, "Bookmaker username needed");
            s.bookUsers.put(me + ":" + q.pi("bookId"), CompetitionRoutes.bookAccount(username));
            return null;
        });
        b.add("GET", "/api/v1/users/me/trackers", q -> trackers(s, q.uid(), q.q("country"), false));
        b.add("GET", "/api/v1/users/me/trackers/enabled", q -> trackers(s, q.uid(), q.q("country"), true));
        b.add("GET", "/api/v1/users/me/trackers/countries", q -> countries(s, q.uid(), false));
        b.add("GET", "/api/v1/users/me/trackers/enabled/countries", q -> countries(s, q.uid(), true));
        b.add("GET", "/api/v1/users/me/trackers/{trackerId}", q -> tracker(s, q.uid(), q.pi("trackerId")));
        b.add("GET", "/api/v1/users/{userId}/trackers/public", q -> {
            long user = s.user(q.pl("userId")).get("id").getAsLong();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement t : trackers(s, user, null, true))
                if (t.getAsJsonObject().get("public").getAsBoolean()) list.add(t.getAsJsonObject());
            list.sort(Comparator.comparingInt(t -> t.get("position").getAsInt()));
            return Store.simplePage(list, q.qi("index", 0), q.qi("count", 20));
        });
        b.add("POST", "/api/v1/users/me/trackers/{trackerId}", q -> {
            JsonObject u = q.user();
            long me = u.get("id").getAsLong();
            int id = tracker(s, me, q.pi("trackerId")).getAsJsonObject("tracker").get("id").getAsInt();
            PostRoutes.need(u, true, "REQUEST_TRACKERS");
            JsonObject ut = new JsonObject();
            ut.addProperty("status", "ENABLED");
            ut.addProperty("position", s.userTrackers.keySet().stream().filter(k -> k.startsWith(me + ":")).count() + 1);
            ut.addProperty("public", false);
            s.userTrackers.putIfAbsent(me + ":" + id, ut);
            return tracker(s, me, id);
        });
        b.add("PUT", "/api/v1/users/me/trackers/{trackerId}", q -> {
            JsonObject ut = s.userTrackers.get(q.uid() + ":" + q.pi("trackerId"));
            if (ut == null) throw Store.notFound("Tracker not requested");
            for (String k : new String[]{"position", "public"}) if (PostRoutes.present(q.body(), k)) ut.add(k, q.body().get(k));
            return null;
        });
    }

    static boolean year(JsonObject r, Req q) { return r.get("year").getAsString().equals(q.p("year")); }
    static boolean month(JsonObject r, Req q) { return year(r, q) && r.get("month").getAsString().equals(q.p("month")); }
    static boolean is(JsonObject r, int[] ym) { return r.get("year").getAsInt() == ym[0] && r.get("month").getAsInt() == ym[1]; }

    /** The caller's records in data[key] (sales, affiliation), newest first. */
    static List<JsonObject> records(Store s, Req q, String key) throws ApiError {
        String me = q.user().get("username").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.arr(key)) if (e.getAsJsonObject().get("username").getAsString().equals(me)) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt(r -> -(r.get("year").getAsInt() * 12 + r.get("month").getAsInt())));
        return list;
    }

    static List<int[]> months(List<JsonObject> records) {
        List<int[]> list = new ArrayList<>();
        for (JsonObject r : records) {
            int[] ym = {r.get("year").getAsInt(), r.get("month").getAsInt()};
            if (list.stream().noneMatch(x -> Arrays.equals(x, ym))) list.add(ym);
        }
        return list;
    }

    static JsonObject sales(Store s, Req q, Predicate<JsonObject> filter, Integer year, Integer month) throws ApiError {
        PostRoutes.need(q.user(), true, "SALE_SUBSCRIPTIONS");
        int quantity = 0, subscriptions = 0, posts = 0;
        double total = 0;
        for (JsonObject r : records(s, q, "sales")) {
            if (!filter.test(r)) continue;
            int n = r.get("quantity").getAsInt();
            quantity += n;
            total += r.get("total").getAsDouble();
            if (r.get("purchaseOffer").getAsString().equals("ONE_POST")) posts += n; else subscriptions += n;
        }
        JsonObject r = new JsonObject();
        r.addProperty("quantity", quantity);
        r.addProperty("total", total);
        r.addProperty("currency", "EUR");
        r.addProperty("year", year);
        r.addProperty("month", month);
        r.addProperty("subscriptions", subscriptions);
        r.addProperty("posts", posts);
        return r;
    }

    static JsonObject history(Store s, Req q, Predicate<JsonObject> filter) throws ApiError {
        PostRoutes.need(q.user(), true, "SALE_SUBSCRIPTIONS");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records(s, q, "sales")) if (filter.test(r)) {
            JsonObject h = r.deepCopy();
            h.remove("username");
            list.add(h);
        }
        return Store.simplePage(list, q.qi("index", 0), q.qi("count", 20));
    }

    static JsonObject affiliation(Store s, Req q, Predicate<JsonObject> filter, Integer year, Integer month) throws ApiError {
        double earning = 0;
        for (JsonObject r : records(s, q, "affiliation")) if (filter.test(r)) earning += r.get("earning").getAsDouble();
        JsonObject r = new JsonObject();
        r.addProperty("earning", earning);
        r.addProperty("currency", "EUR");
        r.addProperty("year", year);
        r.addProperty("month", month);
        r.addProperty("total", earning);
        return r;
    }

    static JsonObject trackerAffiliation(Store s, Req q, Predicate<JsonObject> filter) throws ApiError {
        JsonObject t = tracker(s, q.uid(), q.pi("trackerId")).getAsJsonObject("tracker"), r = new JsonObject();
        r.addProperty("userId", q.uid());
        r.add("bookId", t.get("bookId"));
        String[] ints = {"clicks", "registered", "cpa", "deposited"}, doubles = {"revenue", "earning"};
        for (String k : ints) r.addProperty(k, 0);
        for (String k : doubles) r.addProperty(k, 0.0);
        for (JsonObject a : records(s, q, "affiliation"))
            if (filter.test(a) && a.get("trackerId").equals(t.get("id"))) {
                for (String k : ints) r.addProperty(k, r.get(k).getAsInt() + a.get(k).getAsInt());
                for (String k : doubles) r.addProperty(k, r.get(k).getAsDouble() + a.get(k).getAsDouble());
            }
        r.add("total", r.get("earning"));
        return r;
    }

    static JsonObject tracker(Store s, long user, int id) throws ApiError {
        JsonObject t = s.trackerRemote(user, id);
        if (t == null) throw Store.notFound("Tracker " + id);
        return t;
    }

    static JsonArray trackers(Store s, long user, String country, boolean enabledOnly) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.arr("trackers")) {
            JsonObject t = s.trackerRemote(user, e.getAsJsonObject().get("id").getAsInt());
            if ((country == null || country.equals(t.getAsJsonObject("tracker").get("country").getAsString()))
                    && (!enabledOnly || "ENABLED".equals(Store.str(t, "status")))) list.add(t);
        }
        return list;
    }

    static JsonArray countries(Store s, long user, boolean enabledOnly) {
        Set<String> codes = new HashSet<>();
        for (JsonElement t : trackers(s, user, null, enabledOnly)) codes.add(t.getAsJsonObject().getAsJsonObject("tracker").get("country").getAsString());
        JsonArray list = new JsonArray();
        for (JsonElement c : s.arr("countries")) if (codes.contains(c.getAsJsonObject().get("code").getAsString())) list.add(c);
        return list;
    }
}
