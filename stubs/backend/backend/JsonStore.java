package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The backend's data: one JSON tree loaded from seed.json and kept in memory. A request path
 * (after api/v1/) is walked segment by segment: an object is entered by key, an array by the
 * element whose "id" (or else any other plain field) equals the segment. Writes change the tree,
 * so the next read shows them:
 * GET returns the node (arrays filtered by ids/query/entity/vehicle_id/wallet_id and paged by
 * start+length, start+end, offset+limit or page+page_size/limit); POST appends to an array or
 * merges into an object; PUT merges; DELETE removes. A missing node is created by POST and PUT.
 * An array may hold a template element with id "_new" whose fields new elements start from
 * ("{id}" in its strings is filled in); "_envelopes" names the key a collection's
 * write replies are wrapped in.
 */
final class JsonStore {

    static final class Result {
        final int status;
        final JsonElement body;

        Result(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final List<String> FILTERS = Arrays.asList("entity", "vehicle_id", "wallet_id");

    private final JsonObject root;
    private long nextId = 1000;

    JsonStore(JsonObject seed) {
        this.root = seed;
    }

    synchronized JsonElement get(String path) {
        JsonElement node = root;
        for (String seg : path.split("/")) {
            node = child(node, seg);
            if (node == null) {
                return null;
            }
        }
        return node;
    }

    synchronized Result handle(String method, List<String> segs, Map<String, List<String>> query,
                               JsonElement body) {
        JsonElement parent = null;
        JsonElement node = root;
        int i = 0;
        for (; i < segs.size(); i++) {
            JsonElement next = child(node, segs.get(i));
            if (next == null) {
                break;
            }
            parent = node;
            node = next;
        }
        boolean found = i == segs.size();
        String collection = segs.isEmpty() ? "" : segs.get(0);
        switch (method) {
            case "GET":
                if (!found) {
                    return notFound();
                }
                return new Result(200, node.isJsonArray() ? filter(node.getAsJsonArray(), query) : node);
            case "DELETE":
                if (!found) {
                    return new Result(200, success(new JsonObject()));
                }
                remove(parent, segs.get(segs.size() - 1), node);
                return new Result(200, reply(collection, node));
            case "POST":
            case "PUT":
                if (!found) {
                    for (; i < segs.size() - 1; i++) {
                        JsonObject made = new JsonObject();
                        add(node, segs.get(i), made);
                        node = made;
                    }
                    JsonElement created = body.isJsonObject() ? body.getAsJsonObject().deepCopy() : wrap(body);
                    add(node, segs.get(segs.size() - 1), created);
                    return new Result(200, reply(collection, created));
                }
                if (node.isJsonArray()) {
                    JsonArray array = node.getAsJsonArray();
                    JsonObject existing = method.equals("PUT") && body.isJsonObject() && body.getAsJsonObject().has("id")
                            ? asObject(child(array, body.getAsJsonObject().get("id").getAsString())) : null;
                    if (existing != null) {
                        merge(existing, body);
                        return new Result(200, reply(collection, existing));
                    }
                    JsonObject created = newElement(array, body);
                    array.add(created);
                    return new Result(200, reply(collection, created));
                }
                if (node.isJsonObject()) {
                    merge(node.getAsJsonObject(), body);
                } else if (node.isJsonPrimitive() && parent.isJsonObject()) {
                    // a plain field set through its own path (PUT user/region?region_id=AE): the
                    // sent value replaces it
                    JsonElement value = body.isJsonObject() && body.getAsJsonObject().size() == 1
                            ? body.getAsJsonObject().entrySet().iterator().next().getValue() : body;
                    parent.getAsJsonObject().add(segs.get(segs.size() - 1), value);
                    return new Result(200, success(new JsonObject()));
                }
                return new Result(200, reply(collection, node));
            default:
                return new Result(405, message("Method not allowed"));
        }
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", text);
        return o;
    }

    private static Result notFound() {
        return new Result(404, message("Not found"));
    }

    private JsonElement reply(String collection, JsonElement node) {
        JsonObject envelopes = asObject(root.get("_envelopes"));
        if (envelopes != null && envelopes.has(collection)) {
            JsonObject o = new JsonObject();
            o.add(envelopes.get(collection).getAsString(), node);
            return success(o);
        }
        return node.isJsonObject() ? success(node.getAsJsonObject().deepCopy()) : node;
    }

    private static JsonObject success(JsonObject o) {
        if (!o.has("success")) {
            o.addProperty("success", true);
        }
        if (!o.has("message")) {
            o.addProperty("message", "Success");
        }
        return o;
    }

    private JsonObject wrap(JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        o.add("items", body);
        return o;
    }

    private JsonObject newElement(JsonArray array, JsonElement body) {
        long id = nextId++;
        JsonObject template = asObject(child(array, "_new"));
        JsonObject created = new JsonObject();
        if (template != null) {
            for (Map.Entry<String, JsonElement> e : template.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    v = new JsonPrimitive(v.getAsString().replace("{id}", String.valueOf(id)));
                }
                created.add(e.getKey(), v.deepCopy());
            }
        }
        if (body.isJsonObject()) {
            merge(created, body);
        } else if (!body.isJsonNull()) {
            created.add("items", body);
        }
        created.addProperty("id", id);
        return created;
    }

    private static void merge(JsonObject target, JsonElement body) {
        if (body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private static JsonObject asObject(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonElement child(JsonElement node, String seg) {
        if (node.isJsonObject()) {
            return node.getAsJsonObject().get(seg);
        }
        if (!node.isJsonArray()) {
            return null;
        }
        JsonObject byOtherField = null;
        for (JsonElement e : node.getAsJsonArray()) {
            JsonObject o = asObject(e);
            if (o == null) {
                continue;
            }
            if (o.has("id") && o.get("id").isJsonPrimitive() && idEquals(o.get("id"), seg)) {
                return o;
            }
            if (byOtherField == null && !"_new".equals(seg)) {
                for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                    if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().equals(seg)) {
                        byOtherField = o;
                        break;
                    }
                }
            }
        }
        return byOtherField;
    }

    private static boolean idEquals(JsonElement id, String seg) {
        String s = id.getAsString();
        if (s.equals(seg)) {
            return true;
        }
        try {
            return Double.parseDouble(s) == Double.parseDouble(seg);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static void add(JsonElement container, String key, JsonElement value) {
        if (container.isJsonArray()) {
            if (value.isJsonObject()) {
                value.getAsJsonObject().addProperty("id", key);
            }
            container.getAsJsonArray().add(value);
        } else if (container.isJsonObject()) {
            container.getAsJsonObject().add(key, value);
        }
    }

    private static void remove(JsonElement parent, String key, JsonElement node) {
        if (parent.isJsonArray()) {
            parent.getAsJsonArray().remove(node);
        } else {
            parent.getAsJsonObject().remove(key);
        }
    }

    private static JsonArray filter(JsonArray array, Map<String, List<String>> query) {
        List<JsonElement> items = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (String v : query.getOrDefault("ids", new ArrayList<>())) {
            ids.addAll(Arrays.asList(v.split(",")));
        }
        String text = first(query, "query");
        for (JsonElement e : array) {
            JsonObject o = asObject(e);
            if (o != null && o.has("id") && "_new".equals(o.get("id").getAsString())) {
                continue;
            }
            if (o != null && !ids.isEmpty() && !matchesAny(o, ids)) {
                continue;
            }
            if (o != null && text != null && !text.isEmpty() && !o.toString().toLowerCase().contains(text.toLowerCase())) {
                continue;
            }
            boolean keep = true;
            for (String f : FILTERS) {
                String want = first(query, f);
                if (o != null && want != null && o.has(f) && !o.get(f).getAsString().equals(want)) {
                    keep = false;
                }
            }
            if (keep) {
                items.add(e);
            }
        }
        int from = 0;
        int to = items.size();
        Integer start = number(query, "start", number(query, "offset", null));
        Integer count = number(query, "length", number(query, "limit", number(query, "page_size", null)));
        Integer end = number(query, "end", null);
        Integer page = number(query, "page", null);
        if (page != null && count != null) {
            from = Math.max(page - 1, 0) * count;
            to = from + count;
        } else if (start != null) {
            from = start;
            if (end != null) {
                to = end;
            } else if (query.containsKey("offset") && query.containsKey("limit")) {
                to = count; // the geofence list sends offset and limit as a range
            } else if (count != null) {
                to = start + count;
            }
        } else if (count != null) {
            to = count;
        }
        JsonArray out = new JsonArray();
        for (int k = Math.max(from, 0); k < Math.min(to, items.size()); k++) {
            out.add(items.get(k));
        }
        return out;
    }

    private static boolean matchesAny(JsonObject o, List<String> ids) {
        for (String id : ids) {
            for (String key : new String[]{"id", "vehicle_id"}) {
                if (o.has(key) && o.get(key).isJsonPrimitive() && idEquals(o.get(key), id.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    static String first(Map<String, List<String>> query, String key) {
        List<String> v = query.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static Integer number(Map<String, List<String>> query, String key, Integer fallback) {
        try {
            String v = first(query, key);
            return v == null ? fallback : Integer.valueOf(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
