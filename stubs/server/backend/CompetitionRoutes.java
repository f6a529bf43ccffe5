/*
 * Part of the backend stand-in (see BackendServer): competitions (CompetitionService): lists and
 * templates from data.json, custom competitions, joining, teams, rankings from the tips posted.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.*;

import java.util.*;
import java.util.function.Predicate;

class CompetitionRoutes {
    static void register(BackendServer b) {
        Store s = b.store;
        b.add("GET", "/api/v1/competitions/{id}", q -> remote(s, competition(s, q.pl("id")), q.uidOpt()));
        b.add("GET", "/api/v1/competitions", q -> {
            Long me = q.uidOpt();
            String type = q.q("competitionType");
            return page(s, q, c -> !isTemplate(c) && (q.q("finished") == null || finished(c) == q.qb("finished"))
                    && (!q.qb("onlyWithMyParticipation") || me != null && s.participations.containsKey(c.get("id") + ":" + me))
                    && (type == null || type.equals(c.get("competitionType").getAsString()))
                    && (q.q("custom") == null || c.has("ownerId") == q.qb("custom"))
                    && (!c.has("ownerId") || me != null && (c.get("ownerId").getAsLong() == me || s.participations.containsKey(c.get("id") + ":" + me))));
        });
        b.add("GET", "/api/v1/competitions/templates", q -> page(s, q, c -> isTemplate(c) && (q.q("finished") == null || finished(c) == q.qb("finished"))));
        b.add("POST", "/api/v1/competitions/templates/{templateId}/custom", q -> {
            JsonObject u = q.user(), t = competition(s, q.pl("templateId")), p = q.body();
            long me = u.get("id").getAsLong();
            if (!isTemplate(t)) throw Store.notFound("Template");
            long mine = s.competitions.values().stream().filter(c -> c.has("ownerId") && c.get("ownerId").getAsLong() == me && !finished(c)).count();
            if (mine >= s.data.get("customCompetitionLimit").getAsInt()) throw new ApiError(409, 3084, "Competition limit reached");
            JsonObject c = t.deepCopy();
            c.addProperty("id", s.next());
            c.remove("template");
            c.add("templateId", t.get("id"));
            c.addProperty("competitionType", "CUSTOM");
            c.addProperty("ownerId", me);
            c.addProperty("promoCodeIsRequired", true);
            c.addProperty("promoCode", code());
            edit(s, c, p);
            s.competitions.put(c.get("id").getAsLong(), c);
            s.participations.put(c.get("id") + ":" + me, new JsonObject());
            return remote(s, c, me);
        });
        b.add("PUT", "/api/v1/competitions/{id}", q -> { edit(s, owned(s, q), q.body()); return null; });
        b.add("DELETE", "/api/v1/competitions/{id}", q -> {
            JsonObject c = owned(s, q);
            s.competitions.remove(c.get("id").getAsLong());
            s.participations.keySet().removeIf(k -> k.startsWith(c.get("id") + ":"));
            return null;
        });
        b.add("PUT", "/api/v1/competitions/{id}/code", q -> {
            JsonObject c = owned(s, q);
            c.addProperty("promoCode", code());
            return remote(s, c, q.uid());
        });
        b.add("GET", "/api/v1/users/me/competitions/{competitionId}/posts", q -> {
            long me = q.uid(), c = competition(s, q.pl("competitionId")).get("id").getAsLong();
            return PostRoutes.feed(s, q, p -> PostRoutes.owner(p) == me && inCompetition(p, c));
        });
        b.add("GET", "/api/v1/competitions/{competitionId}/posts", q -> {
            long c = competition(s, q.pl("competitionId")).get("id").getAsLong();
            return PostRoutes.feed(s, q, p -> inCompetition(p, c));
        });
        b.add("GET", "/api/v1/competitions/{competitionId}/timeline", q -> {
            long c = competition(s, q.pl("competitionId")).get("id").getAsLong();
            return PostRoutes.feed(s, q, p -> PostRoutes.present(p, "videoId") && s.participations.containsKey(c + ":" + PostRoutes.owner(p)));
        });
        b.add("GET", "/api/v1/competitions/{competitionId}/pages/{page}", q -> pages(s, competition(s, q.pl("competitionId")), q.p("page"), q.uidOpt()));
        b.add("GET", "/api/v1/competitions/templates/{competitionId}/pages/{page}", q -> pages(s, competition(s, q.pl("competitionId")), q.p("page"), q.uidOpt()));
        b.add("GET", "/api/v1/competitions/{competitionId}/events", q -> {
            JsonObject c = competition(s, q.pl("competitionId"));
            return MiscRoutes.fixtures(s, q.q("query"), c.has("sportId") ? c.get("sportId").getAsLong() : null,
                    c.has("bookId") ? c.get("bookId").getAsInt() : null, q.qi("count", 20));
        });
        b.add("PUT", "/api/v1/competitions/{competitionId}/participation", q -> {
            JsonObject u = q.user(), c = competition(s, q.pl("competitionId")), p = q.body();
            long me = u.get("id").getAsLong();
            if (finished(c)) throw new ApiError(409, 3069, "Competition closed");
            if (c.get("promoCodeIsRequired").getAsBoolean() && !Objects.equals(Store.str(c, "promoCode"), Store.str(p, "promoCode"))
                    && !(c.has("ownerId") && c.get("ownerId").getAsLong() == me))
                throw new ApiError(400, 3055, "Wrong competition code");
            if (c.has("premiumServiceId") && !Store.list(u.getAsJsonArray("premiumServices")).contains(c.get("premiumServiceId")))
                throw new ApiError(403, 3010, "Premium service needed");
            if (c.has("requiredRole") && !c.get("requiredRole").isJsonNull() && !Store.list(u.getAsJsonArray("roles")).contains(c.get("requiredRole")))
                throw new ApiError(403, 3010, "Role needed");
            String bookUser = Store.str(p, "bookUserName");
            if (c.has("bookId") && c.has("needsBookUser")) {
                String key = me + ":" + c.get("bookId").getAsInt();
                if (bookUser == null && !s.bookUsers.containsKey(key)) throw new ApiError(400, 4007, "Bookmaker username needed");
                if (bookUser != null) s.bookUsers.put(key, bookAccount(bookUser));
            }
            JsonObject part = new JsonObject();
            if (PostRoutes.present(p, "teamId")) part.add("teamId", team(s, c, p.get("teamId").getAsLong()).get("id"));
            else if (c.get("competitionType").getAsString().equals("TEAMS")) throw new ApiError(400, 3011, "Pick a team");
            s.participations.put(c.get("id") + ":" + me, part);
            return null;
        });
        b.add("GET", "/api/v1/competitions/{competitionId}/teams/{teamId}", q -> {
            JsonObject c = competition(s, q.pl("competitionId")), t = team(s, c, q.pl("teamId")), r = simpleTeam(s, c, t, q.uidOpt());
            r.add("header", s.image(t.get("header")));
            r.addProperty("hasChat", true);
            r.addProperty("linkToShare", s.data.get("webUrl").getAsString() + "/competitions/" + c.get("id") + "/teams/" + t.get("id"));
            return r;
        });
        b.add("GET", "/api/v1/competitions/{id}/teams", q -> {
            JsonObject c = competition(s, q.pl("id"));
            JsonArray list = new JsonArray();
            for (JsonElement t : teams(c)) list.add(simpleTeam(s, c, t.getAsJsonObject(), q.uidOpt()));
            return Store.simplePage(Store.list(list), q.qi("index", 0), q.qi("count", 20)).get("data");
        });
        b.add("GET", "/api/v1/competitions/{competitionId}/teams/{teamId}/rank", q -> {
            JsonObject c = competition(s, q.pl("competitionId"));
            return teamRank(s, c, team(s, c, q.pl("teamId")), q.qlong("roundId"), q.uidOpt());
        });
        b.add("GET", "/api/v1/competitions/{competitionId}/teams/ranking", q -> {
            JsonObject c = competition(s, q.pl("competitionId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement t : teams(c)) list.add(teamRank(s, c, t.getAsJsonObject(), q.qlong("roundId"), q.uidOpt()));
            list.sort(Comparator.comparingDouble(r -> -r.get("profit").getAsDouble()));
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return out;
        });
        b.add("GET", "/api/v1/competitions/{competitionId}/ranking", q ->
                Store.simplePage(ranking(s, competition(s, q.pl("competitionId")), null, q.qlong("teamId"), q.uidOpt()), q.qi("index", 0), q.qi("count", 20)));
        b.add("GET", "/api/v1/competitions/{competitionId}/rounds/{roundId}/ranking", q ->
                Store.simplePage(ranking(s, competition(s, q.pl("competitionId")), q.pl("roundId"), q.qlong("teamId"), q.uidOpt()), q.qi("index", 0), q.qi("count", 20)));
        b.add("GET", "/api/v1/competitions/{competitionId}/ranking/position", q -> position(s, q, null));
        b.add("GET", "/api/v1/competitions/{competitionId}/rounds/{roundId}/ranking/position", q -> position(s, q, q.pl("roundId")));
        b.add("GET", "/api/v1/competitions/{competitionId}/teams/{teamId}/members/ranking", q -> {
            JsonObject c = competition(s, q.pl("competitionId"));
            long team = team(s, c, q.pl("teamId")).get("id").getAsLong();
            Long me = q.uidOpt(), round = q.qlong("roundId");
            JsonArray out = new JsonArray();
            for (JsonObject rank : ranking(s, c, round, team, me)) {
                long uid = rank.getAsJsonObject("user").get("id").getAsLong();
                JsonObject r = new JsonObject(), member = new JsonObject();
                member.add("user", rank.get("user"));
                r.add("member", member);
                r.add("profit", rank.get("profit"));
                r.add("memberStats", s.stats(uid, p -> inCompetition(p, c.get("id").getAsLong()) && inRound(c, round, p), null));
                if (me == null || uid != me) r.addProperty("following", me != null && s.has("follow", me, uid)); // none for myself
                out.add(r);
            }
            return out;
        });
        b.add("GET", "/api/v1/users/me/competitions", q -> {
            long me = q.uid();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.competitions.values())
                if (!finished(c) && s.participations.containsKey(c.get("id") + ":" + me)) list.add(simple(s, c, me));
            return Store.simplePage(list, q.qi("index", 0), q.qi("count", 20));
        });
    }

    static boolean isTemplate(JsonObject c) { return c.has("template") && c.get("template").getAsBoolean(); }
    static boolean finished(JsonObject c) { return c.get("endDate").getAsString().compareTo(Store.now()) < 0; }
    static String code() { return UUID.randomUUID().toString().substring(0, 6).toUpperCase(); }

    static JsonObject competition(Store s, long id) throws ApiError {
        JsonObject c = s.competitions.get(id);
        if (c == null) throw Store.notFound("Competition " + id);
        return c;
    }

    static JsonObject owned(Store s, Req q) throws ApiError {
        JsonObject c = competition(s, q.pl("id"));
        if (!c.has("ownerId") || c.get("ownerId").getAsLong() != q.uid()) throw new ApiError(403, 3010, "Not your competition");
        return c;
    }

    static void edit(Store s, JsonObject c, JsonObject p) throws ApiError {
        JsonObject d = c.getAsJsonObject("description");
        if (PostRoutes.present(p, "title")) d.add("title", p.get("title"));
        d.add("shortDescription", p.get("shortDescription"));
        for (String[] k : new String[][]{{"logoId", "logo"}, {"headerId", "header"}})
            if (PostRoutes.present(p, k[0])) {
                if (s.image(p.get(k[0])) == null) throw Store.notFound("Image " + p.get(k[0]));
                c.add(k[1], p.get(k[0]));
            }
    }

    static JsonArray teams(JsonObject c) { return c.has("teams") ? c.getAsJsonArray("teams") : new JsonArray(); }

    static JsonObject team(Store s, JsonObject c, long teamId) throws ApiError {
        for (JsonElement t : teams(c)) if (t.getAsJsonObject().get("id").getAsLong() == teamId) return t.getAsJsonObject();
        throw Store.notFound("Team " + teamId);
    }

    static List<JsonObject> members(Store s, JsonObject c, Long teamId) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : s.participations.entrySet())
            if (e.getKey().startsWith(c.get("id") + ":") && (teamId == null || PostRoutes.present(e.getValue(), "teamId")
                    && e.getValue().get("teamId").getAsLong() == teamId))
                list.add(s.users.get(Long.parseLong(e.getKey().substring(e.getKey().indexOf(':') + 1))));
        return list;
    }

    static JsonObject simpleTeam(Store s, JsonObject c, JsonObject t, Long viewer) {
        JsonObject r = Store.pick(t, "id", "name", "color");
        r.add("avatar", s.image(t.get("avatar")));
        List<JsonObject> members = members(s, c, t.get("id").getAsLong());
        JsonObject leader = t.has("leader") ? s.byName(t.get("leader").getAsString()) : members.isEmpty() ? null : members.get(0);
        r.add("leader", leader == null ? null : s.userSimple(leader, viewer));
        JsonArray list = new JsonArray();
        for (JsonObject m : members) {
            JsonObject member = new JsonObject();
            member.add("user", s.userSimple(m, viewer));
            list.add(member);
        }
        r.add("members", list);
        return r;
    }

    static boolean inCompetition(JsonObject p, long c) {
        if (!p.get("tip").isJsonObject()) return false;
        JsonElement comp = p.getAsJsonObject("tip").get("competition");
        return comp != null && comp.isJsonObject() && comp.getAsJsonObject().get("id").getAsLong() == c;
    }

    static boolean inRound(JsonObject c, Long roundId, JsonObject post) {
        if (roundId == null) return true;
        for (JsonElement r : c.getAsJsonArray("rounds")) {
            JsonObject round = r.getAsJsonObject();
            if (round.get("id").getAsLong() == roundId) {
                String t = post.get("creationTime").getAsString();
                return t.compareTo(round.get("startDate").getAsString()) >= 0 && t.compareTo(round.get("endDate").getAsString()) < 0;
            }
        }
        return false;
    }

    static int tipCount(Store s, long c, long user) { return s.tipPosts(user, p -> inCompetition(p, c)).size(); }

    /** UserRankRemote of each participant (of a team, in a round), best first by the competition's rank order. */
    static List<JsonObject> ranking(Store s, JsonObject c, Long roundId, Long teamId, Long viewer) {
        long cid = c.get("id").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : members(s, c, teamId)) {
            long uid = u.get("id").getAsLong();
            JsonObject st = s.stats(uid, p -> inCompetition(p, cid) && inRound(c, roundId, p), null), r = new JsonObject();
            r.add("user", s.userSimple(u, viewer));
            r.add("yield", st.get("yield"));
            r.add("profit", st.get("profit"));
            r.add("tips", st.get("tips"));
            r.addProperty("disqualified", false);
            r.addProperty("totalTips", tipCount(s, cid, uid));
            list.add(r);
        }
        String order = c.get("rankOrder").getAsString().equals("YIELD_ORDER") ? "yield" : "profit";
        list.sort(Comparator.comparingDouble(r -> -r.get(order).getAsDouble()));
        for (int i = 0; i < list.size(); i++) list.get(i).addProperty("position", i + 1);
        return list;
    }

    static JsonObject position(Store s, Req q, Long roundId) throws ApiError {
        long me = q.uid();
        for (JsonObject r : ranking(s, competition(s, q.pl("competitionId")), roundId, null, me))
            if (r.getAsJsonObject("user").get("id").getAsLong() == me) return r;
        throw Store.notFound("Participation");
    }

    static JsonObject teamRank(Store s, JsonObject c, JsonObject t, Long roundId, Long viewer) {
        JsonObject r = new JsonObject();
        r.add("team", simpleTeam(s, c, t, viewer));
        List<JsonObject> ranks = ranking(s, c, roundId, t.get("id").getAsLong(), viewer), all = ranking(s, c, roundId, null, viewer);
        double profit = ranks.stream().mapToDouble(x -> x.get("profit").getAsDouble()).sum();
        r.addProperty("profit", profit);
        r.addProperty("participants", all.size());
        r.addProperty("membersProfit", profit);
        r.addProperty("participantsProfit", all.stream().mapToDouble(x -> x.get("profit").getAsDouble()).sum());
        return r;
    }

    static JsonArray pages(Store s, JsonObject c, String page, Long viewer) throws ApiError {
        JsonObject source = c;
        if (!c.has("pages") && c.has("templateId")) source = competition(s, c.get("templateId").getAsLong());
        JsonObject pages = source.has("pages") ? source.getAsJsonObject("pages") : new JsonObject();
        if (!pages.has(page)) throw Store.notFound("Page " + page);
        return MiscRoutes.blocks(s, pages.getAsJsonArray(page), viewer);
    }

    static JsonObject bookAccount(String username) {
        JsonObject a = new JsonObject();
        a.addProperty("username", username);
        a.addProperty("verified", false);
        return a;
    }

    static JsonObject page(Store s, Req q, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.competitions.values()) if (filter.test(c)) list.add(remote(s, c, q.uidOpt()));
        list.sort(Comparator.comparing(c -> c.get("startDate").getAsString()));
        return Store.simplePage(list, q.qi("index", 0), q.qi("count", 20));
    }

    static JsonObject limits(JsonObject r, JsonObject c) {
        for (String k : new String[]{"minOdds", "maxOdds"}) {
            boolean has = PostRoutes.present(c, k);
            String base = k.substring(0, 3);
            r.add(k, has ? c.get(k) : JsonNull.INSTANCE);
            r.addProperty(base + "FractionalOdds", has ? Store.fractional(c.get(k).getAsDouble()) : null);
            r.addProperty(base + "AmericanOdds", has ? Store.american(c.get(k).getAsDouble()) : null);
        }
        r.add("maxTipCount", c.get("maxTipCount"));
        return r;
    }

    static JsonObject simple(Store s, JsonObject c, long viewer) {
        JsonObject r = limits(Store.pick(c, "id", "description"), c);
        r.add("logo", s.image(c.get("logo")));
        r.addProperty("tipCount", tipCount(s, c.get("id").getAsLong(), viewer));
        return r;
    }

    static JsonObject remote(Store s, JsonObject c, Long viewer) {
        JsonObject r = limits(Store.pick(c, "id", "competitionType", "description", "startDate", "endDate",
                "templateId", "promoCodeIsRequired", "rounds", "requiredRole", "minTipCount", "rankOrder"), c);
        long cid = c.get("id").getAsLong();
        r.add("header", s.image(c.get("header")));
        r.add("logo", s.image(c.get("logo")));
        JsonObject part = viewer == null ? null : s.participations.get(cid + ":" + viewer);
        if (part != null) {
            JsonObject p = new JsonObject();
            p.addProperty("disqualified", false);
            p.add("teamId", part.has("teamId") ? part.get("teamId") : JsonNull.INSTANCE);
            r.add("participation", p);
        } else r.add("participation", null);
        JsonArray rounds = c.getAsJsonArray("rounds");
        r.add("firstRoundStart", rounds.size() == 0 ? c.get("startDate") : rounds.get(0).getAsJsonObject().get("startDate"));
        r.add("lastRoundEnd", rounds.size() == 0 ? c.get("endDate") : rounds.get(rounds.size() - 1).getAsJsonObject().get("endDate"));
        r.add("currentRound", null);
        String now = Store.now();
        for (JsonElement round : rounds)
            if (round.getAsJsonObject().get("startDate").getAsString().compareTo(now) <= 0 && round.getAsJsonObject().get("endDate").getAsString().compareTo(now) > 0)
                r.add("currentRound", round);
        r.add("premiumService", c.has("premiumServiceId") ? s.ref("premiumServices", "id", c.get("premiumServiceId").getAsInt()) : null);
        JsonObject owner = c.has("ownerId") ? s.users.get(c.get("ownerId").getAsLong()) : null;
        r.add("owner", owner == null ? null : s.userSimple(owner, viewer));
        r.addProperty("followingTheOwner", owner != null && viewer != null && (s.has("follow", viewer, owner.get("id")) || owner.get("id").getAsLong() == viewer));
        r.addProperty("linkToShare", s.data.get("webUrl").getAsString() + "/competitions/" + cid);
        r.add("book", c.has("bookId") ? s.book(c.get("bookId").getAsInt()) : null);
        JsonObject account = c.has("bookId") && viewer != null ? s.bookUsers.get(viewer + ":" + c.get("bookId").getAsInt()) : null;
        if (account != null) {
            JsonObject ub = account.deepCopy();
            ub.addProperty("userId", viewer);
            ub.add("bookId", c.get("bookId"));
            r.add("userBook", ub);
        } else r.add("userBook", null);
        r.add("sport", c.has("sportId") ? s.sport(c.get("sportId").getAsInt()) : null);
        r.add("promoCode", owner != null && viewer != null && owner.get("id").getAsLong() == viewer ? c.get("promoCode") : null);
        return r;
    }
}
