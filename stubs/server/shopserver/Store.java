/*
 * Part of the stand-in backend (see ShopServer): the in-memory store, tables of JSON objects
 * loaded from every stubs/server/seed/*.json file ({"table": [rows...], ...}).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final Map<String, JsonArray> tables = new HashMap<>();

    static Store load() {
        Store store = new Store();
        File dir = new File(System.getProperty("shopserver.seed", "stubs/server/seed"));
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no seed files in " + dir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File f : files) {
            try {
                JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    store.table(e.getKey()).addAll(e.getValue().getAsJsonArray());
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return store;
    }

    /** The rows of a table (created empty when unknown); changes are kept. */
    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The rows of a table that pass the test. */
    public List<JsonObject> rows(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public JsonObject find(String name, String field, Object value) {
        List<JsonObject> found = rows(name, r -> r.has(field) && !r.get(field).isJsonNull()
                && r.get(field).getAsString().equals(String.valueOf(value)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** One past the highest numeric value of the field in the table. */
    public int nextId(String name, String field) {
        int max = 0;
        for (JsonElement e : table(name)) {
            JsonObject r = e.getAsJsonObject();
            if (r.has(field)) {
                max = Math.max(max, r.get(field).getAsInt());
            }
        }
        return max + 1;
    }

    /** Page `page` (from 1) of `size` rows; an empty list past the end. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A deep copy of the row, to answer with without exposing stored objects. */
    public static JsonObject copy(JsonObject row) {
        return row.deepCopy();
    }

    /** The rows as a JSON array. */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
