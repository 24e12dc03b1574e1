/*
 * Stand-in server, search endpoints: a user's recent search keywords and clearing them. Keywords are
 * records {userId, keyword} of the list "searchKeywords", oldest first; a repeated query moves to the end.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

final class Search {

    /** How many recent keywords api/courseware/keyword returns. */
    private static final int RECENT_KEYWORDS = 10;

    private final State state;

    Search(StandInServer server) {
        this.state = server.state;
        server.authed("api/courseware/keyword", this::keywords);
        server.authed("api/courseware/keyword/delete", this::deleteKeywords);
    }

    /** The caller's recent queries, newest first, distinct, at most RECENT_KEYWORDS. */
    private Object keywords(StandInServer.Call call) {
        String userId = call.userId();
        Set<String> recent = new LinkedHashSet<>();
        JsonArray records = state.list("searchKeywords");
        for (int i = records.size() - 1; i >= 0 && recent.size() < RECENT_KEYWORDS; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (userId.equals(record.get("userId").getAsString())) {
                recent.add(record.get("keyword").getAsString());
            }
        }
        JsonArray list = new JsonArray();
        for (String keyword : recent) {
            list.add(keyword);
        }
        JsonObject data = new JsonObject();
        data.add("keywords", list);
        return data;
    }

    private Object deleteKeywords(StandInServer.Call call) {
        removeKeywords(call.userId(), null);
        return null;
    }

    /** Records a query the user searched (for the search endpoint); a blank query is not kept. */
    void remember(String userId, String query) {
        String keyword = query == null ? "" : query.trim();
        if (keyword.isEmpty()) {
            return;
        }
        removeKeywords(userId, keyword);
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("keyword", keyword);
        state.list("searchKeywords").add(record);
    }

    /** Removes the user's records of keyword, or all of the user's records when keyword is null. */
    private void removeKeywords(String userId, String keyword) {
        Iterator<JsonElement> it = state.list("searchKeywords").iterator();
        while (it.hasNext()) {
            JsonObject record = it.next().getAsJsonObject();
            if (userId.equals(record.get("userId").getAsString())
                    && (keyword == null || keyword.equals(record.get("keyword").getAsString()))) {
                it.remove();
            }
        }
    }
}
