/*
 * Stand-in server, my study and my points:
 * - api/courseware/my/statistics: of the coursewares (mediaType 0), how many there are (total), how
 *   many must be studied (study: coursewareStudyType 1), how many the caller has studied (studied: the
 *   coursewares in the caller's play history, the list "history"), has not studied (notStudy) and has
 *   taken the exam of (tested: the caller's records of "examResults" whose exam belongs to a courseware).
 * - api/courseware/my/contents with statisticsType 2: the studied coursewares, last studied first, paged.
 * - api/user/my/integral: the caller's points records {userId, changeType, integral (+ earned, - spent),
 *   createTime} of the list "integrals" (seeded in standin/study.json), newest first and paged, with the
 *   totals earned (totalIntegral), spent (expendIntegral) and left (currentIntegral).
 * - api/user/integralInfo: where the points introduction is, a JSON text {"url"} (the app parses
 *   data.toString() as JSON), a page this server serves at /pages/integral.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Study {

    private static final String POINTS_PAGE = "/pages/integral";

    private final StandInServer server;
    private final State state;
    private final Content content;

    Study(StandInServer server) {
        this.server = server;
        this.state = server.state;
        this.content = server.content;
        state.load("study.json");
        server.authed("api/courseware/my/statistics", this::statistics);
        server.authed("api/courseware/my/contents", this::contents);
        server.authed("api/user/my/integral", this::integral);
        server.authed("api/user/integralInfo", this::integralInfo);
        server.raw(POINTS_PAGE, this::pointsPage);
    }

    private Object statistics(StandInServer.Call call) {
        List<JsonObject> coursewares = content.items(item -> Content.num(item, "mediaType") == 0);
        int required = 0;
        for (JsonObject item : coursewares) {
            if (Content.num(item, "coursewareStudyType") == 1) {
                required++;
            }
        }
        Set<String> tested = new LinkedHashSet<>();
        for (JsonElement e : state.list("examResults")) {
            JsonObject result = e.getAsJsonObject();
            JsonObject exam = state.find("exams", "examId", Content.str(result, "examId"));
            if (call.userId().equals(Content.str(result, "userId")) && exam != null && Content.num(exam, "examSourceType") == 0) {
                tested.add(Content.str(exam, "examSourceId"));
            }
        }
        int studied = studied(call.userId()).size();
        JsonObject data = new JsonObject();
        data.addProperty("total", coursewares.size());
        data.addProperty("study", required);
        data.addProperty("studied", studied);
        data.addProperty("notStudy", coursewares.size() - studied);
        data.addProperty("tested", tested.size());
        return data;
    }

    private Object contents(StandInServer.Call call) throws StandInServer.ApiError {
        if (call.num("statisticsType", -1) != 2) {
            throw new StandInServer.ApiError("统计类型不正确");
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject item : studied(call.userId())) {
            views.add(content.item(item, call.userId()));
        }
        return Content.page(views, call);
    }

    /** The coursewares in the user's play history, last studied first, each once. */
    private List<JsonObject> studied(String userId) {
        List<JsonObject> studied = new ArrayList<>();
        for (JsonObject record : history(userId)) {
            JsonObject item = state.find("contents", "id", Content.str(record, "mediaId"));
            if (item != null && Content.num(item, "mediaType") == 0 && !studied.contains(item)) {
                studied.add(item);
            }
        }
        return studied;
    }

    private List<JsonObject> history(String userId) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : state.list("history")) {
            if (userId.equals(Content.str(e.getAsJsonObject(), "userId"))) {
                records.add(0, e.getAsJsonObject());
            }
        }
        return records;
    }

    private Object integral(StandInServer.Call call) {
        List<JsonObject> records = new ArrayList<>();
        long earned = 0;
        long spent = 0;
        for (JsonElement e : state.list("integrals")) {
            JsonObject record = e.getAsJsonObject();
            if (!call.userId().equals(Content.str(record, "userId"))) {
                continue;
            }
            long points = Content.num(record, "integral");
            if (points >= 0) {
                earned += points;
            } else {
                spent -= points;
            }
            JsonObject view = new JsonObject();
            view.addProperty("changeType", Content.str(record, "changeType"));
            view.addProperty("createTime", Content.num(record, "createTime"));
            view.addProperty("integral", (points >= 0 ? "+" : "") + points);
            records.add(view);
        }
        records.sort((a, b) -> Long.compare(Content.num(b, "createTime"), Content.num(a, "createTime")));
        JsonObject data = new JsonObject();
        data.addProperty("currentIntegral", earned - spent);
        data.addProperty("totalIntegral", earned);
        data.addProperty("expendIntegral", spent);
        data.add("integralDetails", Content.page(records, call));
        return data;
    }

    private Object integralInfo(StandInServer.Call call) {
        JsonObject info = new JsonObject();
        info.addProperty("url", server.baseUrl() + POINTS_PAGE.substring(1));
        return new JsonPrimitive(info.toString());
    }

    private void pointsPage(HttpExchange exchange) throws IOException {
        byte[] bytes = ("<html><head><meta charset=\"utf-8\"></head><body><h3>积分介绍</h3>"
                + "<p>积分明细记录每一次积分的获得与消耗。</p>"
                + "<p>当前积分 = 累计积分 - 已消耗积分。</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
