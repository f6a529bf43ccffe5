/*
 * Part of the backend stand-in (see BackendServer): app context, countries, sports, fixtures and
 * markets (DeviceService, MiscService), uploads and the media they serve back (MediaService), and
 * landing pages, slides, promos, consents and forms (LandingService).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Media;
import backend.BackendServer.Req;
import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.util.*;

class MiscRoutes {
    static final String[] BLOCK = {"blockType", "content", "width", "height", "align", "user", "userStats", "following", "image",
            "video", "preview", "banner", "button", "form"};

    static void register(BackendServer b) {
        Store s = b.store;
        BankRoutes.register(b);
        ComparatorRoutes.register(b);
        b.add("GET", "/api/v1/context", q -> {
            JsonObject c = s.data.getAsJsonObject("context").deepCopy();
            c.add("iplocation", c.get("ipCountry"));
            return c;
        });
        b.add("GET", "/api/v1/context/countries", q -> s.arr("countries"));
        b.add("GET", "/api/v1/context/countries/my-location", q -> {
            JsonObject r = new JsonObject();
            r.add("country", s.data.getAsJsonObject("context").get("ipCountry"));
            return r;
        });
        b.add("GET", "/api/v1/sports", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.arr("sports")) {
                JsonObject sp = e.getAsJsonObject().deepCopy();
                sp.add("category", s.ref("categories", "id", sp.get("categoryId").getAsInt()));
                list.add(sp);
            }
            return list;
        });
        b.add("GET", "/api/v1/categories", q -> s.arr("categories"));
        b.add("GET", "/api/v1/suggestions/fixtures", q ->
                fixtures(s, q.q("query"), q.qlong("sportId"), q.q("bookId") == null ? null : q.qi("bookId", 0), q.qi("count", 20)));
        b.add("GET", "/api/v1/sport-events", q -> {
            List<String> sports = q.ql("sportIds");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : fixtureList(s, q.q("query"), null, null))
                if ((sports.isEmpty() || sports.contains(f.getAsJsonObject("sport").get("id").getAsString()))
                        && (!q.qb("withTip") || s.posts.values().stream().anyMatch(p -> p.get("tip").isJsonObject()
                        && Store.list(PostRoutes.tipSelections(p)).stream().anyMatch(x -> f.get("eventId").equals(x.getAsJsonObject().get("bookEventId"))))))
                    list.add(f);
            return Store.simplePage(list, q.qi("index", 0), q.qi("count", 20));
        });
        b.add("GET", "/api/v1/books/{bookId}/events/{eventId}/markets", q -> {
            JsonObject ev = event(s, q.pi("bookId"), q.p("eventId"));
            JsonArray list = new JsonArray();
            for (JsonElement m : ev.getAsJsonArray("markets")) {
                JsonObject market = m.getAsJsonObject(), r = Store.pick(market, "marketId", "description");
                r.add("eventId", ev.get("eventId"));
                JsonArray selections = new JsonArray();
                for (JsonElement c : market.getAsJsonArray("selections")) {
                    JsonObject sel = Store.odds(Store.pick(c.getAsJsonObject(), "selectionId", "description"), c.getAsJsonObject().get("odds").getAsDouble());
                    sel.add("marketId", market.get("marketId"));
                    selections.add(sel);
                }
                r.add("selections", selections);
                list.add(r);
            }
            return list;
        });
        b.add("POST", "/api/v1/upload/image", q -> {
            JsonObject u = q.user();
            Object[] file = file(q);
            String type = "POST";
            for (Map.Entry<String, Object[]> e : q.parts().entrySet())
                if (e.getValue()[0] == null) type = new String((byte[]) e.getValue()[2], StandardCharsets.UTF_8).trim();
            PostRoutes.need(u, type.equals("AVATAR"), "UPLOAD_AVATAR");
            PostRoutes.need(u, type.equals("HEADER"), "UPLOAD_HEADER");
            JsonObject img = new JsonObject();
            img.addProperty("imageType", type);
            int[] size = pngSize((byte[]) file[2]);
            img.addProperty("width", size[0]);
            img.addProperty("height", size[1]);
            img.addProperty("ratio", size[1] == 0 ? 1f : (float) size[0] / size[1]);
            img.add("rawExt", null);
            img.addProperty("analysisResult", "OK");
            return s.putMedia("images", (String) file[1], (byte[]) file[2], img);
        });
        b.add("POST", "/api/v1/upload/video", q -> {
            q.user();
            Object[] file = file(q);
            Map<String, Object[]> parts = q.parts();
            JsonObject v = new JsonObject();
            v.addProperty("provider", "BETMEDIA");
            JsonObject preview = null;
            for (Map.Entry<String, Object[]> e : parts.entrySet())
                if (e.getValue()[0] == null) preview = s.image(new JsonPrimitive(Long.parseLong(new String((byte[]) e.getValue()[2], StandardCharsets.UTF_8).trim())));
            v.add("preview", preview);
            v.addProperty("status", "READY");
            v.addProperty("audioOnly", String.valueOf(file[1]).startsWith("audio"));
            v.add("width", preview == null ? null : preview.get("width"));
            v.add("height", preview == null ? null : preview.get("height"));
            v.add("duration", null);
            v.add("availableFormats", new JsonArray());
            JsonObject r = s.putMedia("videos", (String) file[1], (byte[]) file[2], v);
            r.addProperty("relativePath", "media/videos/" + r.get("id").getAsLong());
            return r;
        });
        b.add("POST", "/api/v1/upload/user-document", q -> {
            PostRoutes.need(q.user(), true, "UPLOAD_USER_DOCUMENTS");
            Object[] file = file(q);
            return s.putMedia("documents", (String) file[1], (byte[]) file[2], new JsonObject());
        });
        b.add("GET", "/media/", q -> {
            String rest = q.ex.getRequestURI().getPath().replaceFirst("^/media/\\w+/", "");
            Object[] m = s.media.get(Long.parseLong(rest.replaceFirst("\\D.*", "")));
            if (m == null) throw Store.notFound("Media");
            return new Media((byte[]) m[2], (String) m[1]);
        });
        b.add("GET", "/api/v1/pages/{pageId}", q -> page(s, q.p("pageId"), q.uidOpt()));
        b.add("GET", "/api/v1/slides/{name}", q -> {
            JsonObject slide = s.ref("slides", "name", q.p("name"));
            if (slide == null) throw Store.notFound("Slide " + q.p("name"));
            JsonArray pages = new JsonArray();
            for (JsonElement id : slide.getAsJsonArray("pageIds")) pages.add(page(s, id.getAsString(), q.uidOpt()));
            JsonObject r = new JsonObject();
            r.add("pages", pages);
            return r;
        });
        b.add("GET", "/api/v1/promos/random", q -> {
            Long me = q.uidOpt();
            for (JsonElement e : s.arr("promos")) {
                JsonObject promo = e.getAsJsonObject();
                if (!promo.get("promoType").getAsString().equals(q.q("promoType")) || me != null && s.has("promoSeen", me, promo.get("promoId"))) continue;
                if (q.q("country") != null && promo.has("countries") && !Store.list(promo.getAsJsonArray("countries")).contains(new JsonPrimitive(q.q("country")))) continue;
                JsonObject r = Store.pick(promo, "promoId", "language", "description", "title", "image", "backgroundImage", "link", "buttonText", "fixed");
                r.add("page", promo.has("pageId") ? page(s, promo.get("pageId").getAsString(), me) : null);
                return r;
            }
            throw Store.notFound("Promo");
        });
        for (String action : new String[]{"viewed", "rejected"})
            b.add("PUT", "/api/v1/promos/{promoId}/" + action, q -> {
                if (s.ref("promos", "promoId", q.pl("promoId")) == null) throw Store.notFound("Promo");
                s.set("promoSeen", q.uid(), q.pl("promoId"), true);
                return null;
            });
        b.add("GET", "/api/v1/consents/pending", q -> {
            long me = q.uid();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.arr("consents")) {
                JsonObject c = e.getAsJsonObject();
                if (!s.has("consent", me, c.get("id")) && (q.q("required") == null || c.get("required").getAsBoolean() == q.qb("required"))) list.add(c);
            }
            return list;
        });
        b.add("PUT", "/api/v1/consents/{consentId}/accepted", q -> {
            if (s.ref("consents", "id", q.pl("consentId")) == null) throw Store.notFound("Consent");
            s.set("consent", q.uid(), q.pl("consentId"), true);
            return null;
        });
        b.add("GET", "/api/v1/forms/{formId}/responses", q -> {
            long me = q.uid();
            JsonObject form = form(s, q.pl("formId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : s.formResponses.values())
                if (r.get("userId").getAsLong() == me && r.get("formId").equals(form.get("id"))) list.add(0, response(s, form, r));
            return Store.simplePage(list, q.qi("index", 0), q.qi("count", 20));
        });
        b.add("POST", "/api/v1/forms/{formId}/responses", q -> {
            JsonObject form = form(s, q.pl("formId")), values = q.body();
            Long me = form.get("authRequired").getAsBoolean() ? Long.valueOf(q.uid()) : q.uidOpt();
            JsonObject old = null;
            for (JsonObject r : s.formResponses.values())
                if (me != null && r.get("userId").getAsLong() == me && r.get("formId").equals(form.get("id"))) old = r;
            if (old != null && !form.get("allowMultipleResponses").getAsBoolean() && !form.get("allowUpdateResponse").getAsBoolean())
                throw new ApiError(409, 3010, "Form already answered");
            for (JsonElement e : form.getAsJsonArray("elements")) {
                JsonObject el = e.getAsJsonObject();
                JsonElement v = values.get(el.get("id").getAsString());
                if (el.get("required").getAsBoolean() && (v == null || v.isJsonNull() || v.isJsonPrimitive() && v.getAsString().isEmpty()))
                    throw new ApiError(400, 3011, "Required: " + Store.str(el, "label"));
                if (v != null && !v.isJsonNull() && el.get("elementType").getAsString().equals("IMAGE") && !s.media.containsKey(v.getAsLong()))
                    throw Store.notFound("Image " + v);
            }
            JsonObject r = old != null && !form.get("allowMultipleResponses").getAsBoolean() ? old : new JsonObject();
            if (!r.has("id")) r.addProperty("id", s.next());
            r.add("formId", form.get("id"));
            r.addProperty("userId", me == null ? 0 : me);
            r.addProperty("updatedAt", Store.now());
            r.add("values", values);
            s.formResponses.put(r.get("id").getAsLong(), r);
            return null;
        });
    }

    /** The uploaded file: the part with a file name (else the last part). */
    static Object[] file(Req q) throws ApiError {
        Object[] file = null;
        for (Object[] part : q.parts().values()) if (part[0] != null || file == null) file = part;
        if (file == null || ((byte[]) file[2]).length == 0) throw new ApiError(400, 3011, "No file uploaded");
        return file;
    }

    static int[] pngSize(byte[] b) {
        if (b.length > 24 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
            return new int[]{(b[16] & 0xff) << 24 | (b[17] & 0xff) << 16 | (b[18] & 0xff) << 8 | (b[19] & 0xff),
                    (b[20] & 0xff) << 24 | (b[21] & 0xff) << 16 | (b[22] & 0xff) << 8 | (b[23] & 0xff)};
        return new int[]{1, 1};
    }

    static JsonObject event(Store s, int bookId, String eventId) throws ApiError {
        for (JsonElement e : s.arr("events")) {
            JsonObject ev = e.getAsJsonObject();
            if (ev.get("bookId").getAsInt() == bookId && ev.get("eventId").getAsString().equals(eventId)) return ev;
        }
        throw Store.notFound("Event " + eventId);
    }

    static JsonElement start(JsonObject ev) { return ev.get("startDateTime"); }

    /** The event, market and selection of a bookmaker's pick. */
    static JsonObject[] selection(Store s, int bookId, String eventId, String marketId, String selectionId) throws ApiError {
        JsonObject ev = event(s, bookId, eventId);
        for (JsonElement m : ev.getAsJsonArray("markets"))
            if (m.getAsJsonObject().get("marketId").getAsString().equals(marketId))
                for (JsonElement c : m.getAsJsonObject().getAsJsonArray("selections"))
                    if (c.getAsJsonObject().get("selectionId").getAsString().equals(selectionId))
                        return new JsonObject[]{ev, m.getAsJsonObject(), c.getAsJsonObject()};
        throw Store.notFound("Selection " + selectionId);
    }

    static List<JsonObject> fixtureList(Store s, String query, Long sportId, Integer bookId) {
        List<JsonObject> list = new ArrayList<>();
        String text = query == null ? "" : query.toLowerCase();
        for (JsonElement e : s.arr("events")) {
            JsonObject ev = e.getAsJsonObject();
            if ((ev.get("fixture").getAsString() + " " + ev.get("tournament").getAsString()).toLowerCase().contains(text)
                    && (sportId == null || ev.get("sportId").getAsLong() == sportId) && (bookId == null || ev.get("bookId").getAsInt() == bookId)) {
                JsonObject f = Store.pick(ev, "eventId", "tournament", "fixture", "startDateTime");
                f.add("sport", s.sport(ev.get("sportId").getAsInt()));
                f.add("book", s.book(ev.get("bookId").getAsInt()));
                list.add(f);
            }
        }
        return list;
    }

    static JsonArray fixtures(Store s, String query, Long sportId, Integer bookId, int count) {
        JsonArray out = new JsonArray();
        fixtureList(s, query, sportId, bookId).stream().limit(count).forEach(out::add);
        return out;
    }

    static JsonObject page(Store s, String idOrAlias, Long viewer) throws ApiError {
        JsonObject p = s.ref("pages", "id", idOrAlias);
        if (p == null) p = s.ref("pages", "alias", idOrAlias);
        if (p == null) throw Store.notFound("Page " + idOrAlias);
        JsonObject r = Store.pick(p, "id", "header", "backgroundColor");
        r.add("blocks", blocks(s, p.getAsJsonArray("blocks"), viewer));
        return r;
    }

    /** Page blocks of data.json with their user (by username) and form (by formId) filled in. */
    static JsonArray blocks(Store s, JsonArray blocks, Long viewer) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement e : blocks) {
            JsonObject b = e.getAsJsonObject(), r = Store.pick(b, BLOCK);
            JsonObject user = b.has("username") ? s.byName(b.get("username").getAsString()) : null;
            if (user != null) {
                r.add("user", s.userSimple(user, viewer));
                r.add("userStats", s.stats(user.get("id").getAsLong(), p -> true, null));
                r.addProperty("following", viewer != null && s.has("follow", viewer, user.get("id")));
            }
            if (b.has("formId")) {
                JsonObject form = form(s, b.get("formId").getAsLong()).deepCopy();
                JsonObject last = null;
                for (JsonObject resp : s.formResponses.values())
                    if (viewer != null && resp.get("userId").getAsLong() == viewer && resp.get("formId").equals(form.get("id"))) last = resp;
                form.addProperty("answered", last != null);
                form.add("lastResponse", last == null ? null : response(s, form, last));
                r.add("form", form);
            }
            out.add(r);
        }
        return out;
    }

    static JsonObject form(Store s, long id) throws ApiError {
        JsonObject f = s.ref("forms", "id", id);
        if (f == null) throw Store.notFound("Form " + id);
        return f;
    }

    /** FormResponseRemote: the form's elements carrying the values answered. */
    static JsonObject response(Store s, JsonObject form, JsonObject r) {
        JsonObject out = Store.pick(r, "id", "updatedAt");
        JsonArray elements = new JsonArray();
        for (JsonElement e : form.getAsJsonArray("elements")) {
            JsonObject el = e.getAsJsonObject().deepCopy();
            JsonElement v = r.getAsJsonObject("values").get(el.get("id").getAsString());
            el.add("value", v == null ? JsonNull.INSTANCE : v);
            if (v != null && !v.isJsonNull() && el.get("elementType").getAsString().equals("IMAGE")) el.add("image", s.image(v));
            elements.add(el);
        }
        out.add("elements", elements);
        return out;
    }
}
