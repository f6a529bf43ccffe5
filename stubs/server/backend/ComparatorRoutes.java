/*
 * Part of the backend stand-in (see BackendServer): the odds comparator (ComparatorService) over the
 * sports, categories, competitions, teams and events with bookmakers' odds of data.json ("oddsfy").
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.*;

import java.util.*;
import java.util.function.Predicate;

class ComparatorRoutes {
    static void register(BackendServer b) {
        Store s = b.store;
        JsonObject o = s.data.getAsJsonObject("oddsfy");
        b.add("GET", "/api/v1/oddsfy/sport-events/popular", q -> events(s, q, e -> true));
        b.add("GET", "/api/v1/oddsfy/sport-events/featured", q -> events(s, q, e -> e.has("featured") && e.get("featured").getAsBoolean()));
        b.add("GET", "/api/v1/oddsfy/sport-events", q -> events(s, q, e -> {
            JsonObject c = find(o, "competitions", e.get("competitionId").getAsLong());
            return (q.q("sportId") == null || q.q("sportId").equals(c.get("sportId").getAsString()))
                    && (q.q("competitionId") == null || q.q("competitionId").equals(c.get("id").getAsString()))
                    && (q.q("categoryId") == null || Store.list(c.getAsJsonArray("categoryIds")).contains(new JsonPrimitive(q.qlong("categoryId"))));
        }));
        b.add("GET", "/api/v1/oddsfy/sport-events/{eventId}", q -> {
            JsonObject e = find(o, "events", q.pl("eventId"));
            if (e == null) throw Store.notFound("Event");
            return event(s, e, q.qb("includeMarkets"));
        });
        b.add("GET", "/api/v1/oddsfy/featured/tips", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement t : o.getAsJsonArray("featuredTips")) {
                JsonObject tip = t.getAsJsonObject(), e = find(o, "events", tip.get("eventId").getAsLong()), r = Store.pick(tip, "id");
                JsonObject market = market(s, e, find(e, "markets", tip.get("marketName").getAsString(), "marketName"));
                r.add("sportEvent", event(s, e, false));
                r.add("marketName", market.get("marketName"));
                r.add("marketType", market.get("marketType"));
                r.add("selectionType", tip.get("selectionType"));
                JsonArray books = new JsonArray();
                for (JsonElement bm : market.getAsJsonArray("books"))
                    for (JsonElement sel : bm.getAsJsonObject().getAsJsonArray("selections"))
                        if (sel.getAsJsonObject().get("selectionType").equals(tip.get("selectionType"))) {
                            JsonObject f = Store.pick(bm.getAsJsonObject(), "book", "marketId", "bookEventId");
                            f.add("selection", sel);
                            books.add(f);
                            for (String k : new String[]{"line", "handicap", "homeScore", "awayScore"}) r.add(k, sel.getAsJsonObject().get(k));
                        }
                r.add("books", books);
                list.add(r);
            }
            return Store.simplePage(list, q.qi("index", 0), q.qi("count", 20));
        });
        b.add("GET", "/api/v1/oddsfy/competitions", q -> {
            String text = q.q("query") == null ? "" : q.q("query").toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : o.getAsJsonArray("competitions")) {
                JsonObject comp = c.getAsJsonObject();
                if (comp.get("name").getAsString().toLowerCase().contains(text)
                        && (q.q("sportId") == null || q.q("sportId").equals(comp.get("sportId").getAsString()))
                        && (q.q("categoryId") == null || Store.list(comp.getAsJsonArray("categoryIds")).contains(new JsonPrimitive(q.qlong("categoryId")))))
                    list.add(competition(o, comp));
            }
            return Store.simplePage(list, q.qi("index", 0), q.qi("count", 20));
        });
        b.add("GET", "/api/v1/oddsfy/sports/availables", q -> Store.simplePage(Store.list(o.getAsJsonArray("sports")), q.qi("index", 0), q.qi("count", 20)));
        b.add("GET", "/api/v1/oddsfy/categories", q -> {
            String text = q.q("query") == null ? "" : q.q("query").toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : o.getAsJsonArray("categories"))
                if (c.getAsJsonObject().get("name").getAsString().toLowerCase().contains(text)
                        && (q.q("categoryType") == null || q.q("categoryType").equals(c.getAsJsonObject().get("categoryType").getAsString())))
                    list.add(c.getAsJsonObject());
            return Store.simplePage(list, q.qi("index", 0), q.qi("count", 20));
        });
    }

    static JsonObject find(JsonObject in, String key, Object id) { return find(in, key, id, "id"); }

    static JsonObject find(JsonObject in, String key, Object value, String field) {
        for (JsonElement e : in.getAsJsonArray(key))
            if (e.getAsJsonObject().get(field).getAsString().equals(String.valueOf(value))) return e.getAsJsonObject();
        return null;
    }

    static JsonArray ids(JsonObject o, String key, JsonArray ids) {
        JsonArray list = new JsonArray();
        if (ids != null) for (JsonElement id : ids) list.add(find(o, key, id.getAsString()));
        return list;
    }

    static JsonObject competition(JsonObject o, JsonObject c) {
        JsonObject r = Store.pick(c, "id", "name", "weight", "alias", "logo", "background", "description", "sponsorBackground");
        r.add("sport", find(o, "sports", c.get("sportId").getAsString()));
        r.add("categories", ids(o, "categories", c.getAsJsonArray("categoryIds")));
        return r;
    }

    static JsonObject team(JsonObject o, long id) {
        JsonObject t = find(o, "teams", id), r = Store.pick(t, "id", "name", "logo", "background");
        r.add("sport", find(o, "sports", t.get("sportId").getAsString()));
        return r;
    }

    /** A market with each bookmaker's odds, and per selection type the best price as "featured". */
    static JsonObject market(Store s, JsonObject e, JsonObject m) {
        JsonObject o = s.data.getAsJsonObject("oddsfy"), r = Store.pick(m, "marketName", "marketType", "line");
        r.add("categories", ids(o, "categories", m.getAsJsonArray("categoryIds")));
        JsonArray books = new JsonArray();
        Map<String, JsonObject> best = new LinkedHashMap<>();
        for (JsonElement bm : m.getAsJsonArray("books")) {
            JsonObject in = bm.getAsJsonObject(), book = s.book(in.get("bookId").getAsInt()), cb = new JsonObject(), out = Store.pick(in, "marketId", "bookEventId");
            cb.add("id", book.get("id"));
            cb.add("name", book.get("name"));
            cb.add("raltalorId", book.get("id"));
            out.add("book", cb);
            JsonArray sels = new JsonArray();
            for (JsonElement sel : in.getAsJsonArray("selections")) {
                JsonObject x = Store.odds(Store.pick(sel.getAsJsonObject(), "selectionId", "selectionType", "line", "handicap", "homeScore", "awayScore"),
                        sel.getAsJsonObject().get("odds").getAsDouble());
                sels.add(x);
                String type = x.get("selectionType").getAsString() + x.get("homeScore") + x.get("awayScore");
                if (!best.containsKey(type) || best.get(type).getAsJsonObject("selection").get("odds").getAsDouble() < x.get("odds").getAsDouble()) {
                    JsonObject f = Store.pick(out, "book", "marketId", "bookEventId");
                    f.add("selection", x);
                    best.put(type, f);
                }
            }
            out.add("selections", sels);
            books.add(out);
        }
        JsonArray featured = new JsonArray();
        best.values().forEach(featured::add);
        r.add("featured", featured);
        r.add("books", books);
        return r;
    }

    static JsonObject event(Store s, JsonObject e, boolean includeMarkets) {
        JsonObject o = s.data.getAsJsonObject("oddsfy"), r = Store.pick(e, "id", "startTime");
        r.add("competition", competition(o, find(o, "competitions", e.get("competitionId").getAsString())));
        r.add("homeTeam", team(o, e.get("homeTeamId").getAsLong()));
        r.add("awayTeam", team(o, e.get("awayTeamId").getAsLong()));
        JsonArray markets = new JsonArray();
        for (JsonElement m : e.getAsJsonArray("markets")) markets.add(market(s, e, m.getAsJsonObject()));
        r.add("featuredMarket", markets.size() == 0 ? null : markets.get(0));
        r.add("markets", includeMarkets ? markets : null);
        return r;
    }

    static JsonObject events(Store s, Req q, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        String now = Store.now();
        for (JsonElement e : s.data.getAsJsonObject("oddsfy").getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            if (ev.get("startTime").getAsString().compareTo(now) > 0 && filter.test(ev)) list.add(event(s, ev, q.qb("includeMarkets")));
        }
        list.sort(Comparator.comparing(ev -> ev.get("startTime").getAsString()));
        return Store.simplePage(list, q.qi("index", 0), q.qi("count", 20));
    }
}
