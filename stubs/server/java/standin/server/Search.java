/*
 * Stand-in server, search endpoints: api/courseware/search (searchType "0" users' videos, "1" users,
 * "2" coursewares; those whose name or remark, or for users whose name, real name or remark, contains
 * queryStr, ignoring case; paged by currentPage/pageSize; each search is kept as a recent keyword), a
 * user's recent search keywords and clearing them. Keywords are records {userId, keyword} of the list
 * "searchKeywords", oldest first; a repeated query moves to the end.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class Search {

    /** How many recent keywords api/courseware/keyword returns. */
    private static final int RECENT_KEYWORDS = 10;

    private final State state;
    private final Content content;

    Search(StandInServer server) {
        this.state = server.state;
        this.content = server.content;
        server.authed("api/courseware/search", this::search);
        server.authed("api/courseware/keyword", this::keywords);
        server.authed("api/courseware/keyword/delete", this::deleteKeywords);
    }

    /** One page of the videos (0), users (1) or coursewares (2) that match queryStr, seen by the caller. */
    private Object search(StandInServer.Call call) throws StandInServer.ApiError {
        String userId = call.userId();
        String query = call.str("queryStr").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        switch (call.str("searchType")) {
            case "1":
                for (JsonElement e : state.list("users")) {
                    JsonObject user = e.getAsJsonObject();
                    if (matches(query, user, "userName", "userRealName", "userRemark")) {
                        found.add(person(user, userId));
                    }
                }
                break;
            case "0":
            case "2":
                int mediaType = "0".equals(call.str("searchType")) ? 1 : 0;
                for (JsonObject item : content.items(i -> Content.num(i, "mediaType") == mediaType
                        && matches(query, i, "name", "remark"))) {
                    found.add(content.item(item, userId));
                }
                break;
            default:
                throw new StandInServer.ApiError("搜索类型不存在");
        }
        remember(userId, call.str("queryStr"));
        return Content.page(found, call);
    }

    /** Whether one of the record's keys contains query (lower case); an empty query matches all. */
    private static boolean matches(String query, JsonObject record, String... keys) {
        for (String key : keys) {
            if (Content.str(record, key).toLowerCase(Locale.ROOT).contains(query)) {
                return true;
            }
        }
        return false;
    }

    /** A user as a search result row, with whether the caller follows them. */
    private JsonObject person(JsonObject user, String viewer) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"userId", "userName", "userRealName", "userRemark", "userImgUrl"}) {
            row.addProperty(key, Content.str(user, key));
        }
        row.addProperty("selfAttentionStatus", state.related(viewer, "user", Content.str(user, "userId")));
        return row;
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
