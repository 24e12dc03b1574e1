/*
 * The stand-in server's in-memory state: the records of standin/seed.json (users, and the lists later
 * areas add) plus the issued tokens and verification codes. Records are Gson JsonObjects whose keys are
 * the JSON keys the app's beans read.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class State {

    final JsonObject data;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** Who follows, likes or blocks what: "userId|targetType|targetId". */
    private final Set<String> relations = new LinkedHashSet<>();
    /** When each relation was made (epoch ms). */
    private final Map<String, Long> since = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId = 1000;

    private State(JsonObject data) {
        this.data = data;
    }

    static State seeded() {
        State state = new State(new JsonObject());
        state.load("seed.json");
        return state;
    }

    /** Adds the lists of a seed file beside seed.json (standin/NAME) to the state. */
    void load(String name) {
        try (InputStream in = State.class.getResourceAsStream("/standin/" + name)) {
            for (Map.Entry<String, JsonElement> e : StandInServer.parse(in).entrySet()) {
                list(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A seeded or added list, e.g. "users". */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The record of a list whose key field equals value, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    JsonObject userByToken(String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : user(userId);
    }

    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** The code last sent to phone and not used yet (what the SMS would show), or null. */
    public String codeSentTo(String phone) {
        return codes.get(phone);
    }

    /** True when code is the one last sent to phone; a code is good once. */
    boolean useCode(String phone, String code) {
        if (code != null && !code.isEmpty() && code.equals(codes.get(phone))) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    /** Whether userId follows/likes/blocks... (targetType) targetId. */
    public boolean related(String userId, String targetType, String targetId) {
        return relations.contains(userId + "|" + targetType + "|" + targetId);
    }

    void relate(String userId, String targetType, String targetId, boolean on) {
        String key = userId + "|" + targetType + "|" + targetId;
        if (on) {
            if (relations.add(key)) {
                since.put(key, System.currentTimeMillis());
            }
        } else {
            relations.remove(key);
            since.remove(key);
        }
    }

    /** When userId followed/liked... the target (epoch ms), 0 when not related. */
    public long relatedSince(String userId, String targetType, String targetId) {
        Long time = since.get(userId + "|" + targetType + "|" + targetId);
        return time == null ? 0 : time;
    }

    /** The users related to a target (fans, likers), in the order they came. */
    public List<String> relatedUsers(String targetType, String targetId) {
        List<String> users = new ArrayList<>();
        for (String r : relations) {
            String[] p = r.split("\\|", 3);
            if (p[1].equals(targetType) && p[2].equals(targetId)) {
                users.add(p[0]);
            }
        }
        return users;
    }

    /** The targets a user is related to (follows, likes), newest first. */
    public List<String> relatedTargets(String userId, String targetType) {
        List<String> targets = new ArrayList<>();
        for (String r : relations) {
            String[] p = r.split("\\|", 3);
            if (p[0].equals(userId) && p[1].equals(targetType)) {
                targets.add(0, p[2]);
            }
        }
        return targets;
    }

    String nextId() {
        return String.valueOf(++lastId);
    }
}
