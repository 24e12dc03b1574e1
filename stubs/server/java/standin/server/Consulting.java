/*
 * Stand-in server, the Q&A community: questions ("consultings", seeded from standin/consulting.json) asked
 * in a channel with images, answered by an expert (the list "experts") with text and images, and rated by
 * the asker. A question is unanswered (consultingType 0, status "0"), answered (consultingType 1, status
 * "1") or rated (status "2", satisfactionType 1 satisfied / 0 not). Images are stored as the upload keys
 * the app sends and read back as file URLs.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Consulting {

    private final State state;
    private final Uploads uploads;

    Consulting(StandInServer server) {
        this.state = server.state;
        this.uploads = server.uploads;
        state.load("consulting.json");
        server.authed("api/user/my/identity", this::identity);
        server.authed("api/consulting/list", this::list);
        server.authed("api/consulting/my", this::my);
        server.authed("api/consulting", this::ask);
        server.authed("api/consulting/answer", this::answer);
        server.authed("api/consulting/satisfaction/", this::satisfaction);
    }

    private boolean isExpert(String userId) {
        return state.find("experts", "userId", userId) != null;
    }

    private Object identity(StandInServer.Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("isExpert", isExpert(call.userId()));
        return data;
    }

    /** Answered questions (consultingType "1") or unanswered ones ("0"), whose text holds queryStr. */
    private Object list(StandInServer.Call call) {
        int type = call.num("consultingType", 1);
        String query = call.str("queryStr").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : newestFirst()) {
            if (Content.num(c, "consultingType") == type && Content.str(c, "consultingRemark").contains(query)) {
                found.add(view(c));
            }
        }
        return Content.page(found, call);
    }

    /** The caller's own questions, in every state. */
    private Object my(StandInServer.Call call) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : newestFirst()) {
            if (Content.str(c, "userId").equals(call.userId())) {
                mine.add(view(c));
            }
        }
        return Content.page(mine, call);
    }

    private Object ask(StandInServer.Call call) throws StandInServer.ApiError {
        JsonObject channel = state.find("channels", "id", call.str("channelId"));
        if (channel == null) {
            throw new StandInServer.ApiError("请选择频道");
        }
        String remark = call.str("consultingRemark").trim();
        if (remark.isEmpty()) {
            throw new StandInServer.ApiError("请添加问题内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("consultingId", state.nextId());
        c.addProperty("userId", call.userId());
        c.addProperty("channelId", Content.str(channel, "id"));
        c.addProperty("channelName", Content.str(channel, "channelName"));
        c.addProperty("consultingRemark", remark);
        c.addProperty("consultingType", 0);
        c.addProperty("consultingTime", System.currentTimeMillis());
        c.add("consultingImgUrls", keys(call));
        c.addProperty("status", "0");
        state.list("consultings").add(c);
        return null;
    }

    private Object answer(StandInServer.Call call) throws StandInServer.ApiError {
        if (!isExpert(call.userId())) {
            throw new StandInServer.ApiError("只有专家可以回答问题");
        }
        JsonObject c = state.find("consultings", "consultingId", call.str("consultingId"));
        if (c == null) {
            throw new StandInServer.ApiError("问题不存在");
        }
        if (!"0".equals(Content.str(c, "status"))) {
            throw new StandInServer.ApiError("该问题已有回答");
        }
        String remark = call.str("answerRemark").trim();
        if (remark.isEmpty()) {
            throw new StandInServer.ApiError("请添加回答内容");
        }
        c.addProperty("answerId", state.nextId());
        c.addProperty("answerUserId", call.userId());
        c.addProperty("answerRemark", remark);
        c.addProperty("answerTime", System.currentTimeMillis());
        c.add("answerImgUrls", keys(call));
        c.addProperty("consultingType", 1);
        c.addProperty("status", "1");
        return null;
    }

    /** The asker rates the answer once: satisfactionType 1 satisfied, 0 not. */
    private Object satisfaction(StandInServer.Call call) throws StandInServer.ApiError {
        JsonObject c = state.find("consultings", "consultingId", call.pathParam);
        if (c == null) {
            throw new StandInServer.ApiError("问题不存在");
        }
        if (!Content.str(c, "userId").equals(call.userId())) {
            throw new StandInServer.ApiError("只有提问者可以评价回答");
        }
        String status = Content.str(c, "status");
        if ("0".equals(status)) {
            throw new StandInServer.ApiError("问题还没有回答");
        }
        if ("2".equals(status)) {
            throw new StandInServer.ApiError("已经评价过了");
        }
        c.addProperty("satisfactionType", call.num("satisfactionType", 1) == 1 ? 1 : 0);
        c.addProperty("status", "2");
        return null;
    }

    /** The upload keys of the request's imgUrls, as sent. */
    private static JsonArray keys(StandInServer.Call call) {
        JsonArray keys = new JsonArray();
        JsonElement urls = call.body.get("imgUrls");
        if (urls != null && urls.isJsonArray()) {
            for (JsonElement key : urls.getAsJsonArray()) {
                if (!key.isJsonNull() && !key.getAsString().isEmpty()) {
                    keys.add(key.getAsString());
                }
            }
        }
        return keys;
    }

    private List<JsonObject> newestFirst() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : state.list("consultings")) {
            all.add(e.getAsJsonObject());
        }
        all.sort((a, b) -> Long.compare(Content.num(b, "consultingTime"), Content.num(a, "consultingTime")));
        return all;
    }

    /** A question as the app reads it (me.data.ConsultingBean.DatasBean). */
    private JsonObject view(JsonObject c) {
        JsonObject view = new JsonObject();
        view.addProperty("consultingId", Content.str(c, "consultingId"));
        view.addProperty("channelName", Content.str(c, "channelName"));
        view.addProperty("consultingRemark", Content.str(c, "consultingRemark"));
        view.addProperty("consultingType", Content.num(c, "consultingType"));
        view.addProperty("consultingTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Content.num(c, "consultingTime"))));
        view.add("consultingImgUrls", urls(c.getAsJsonArray("consultingImgUrls")));
        String status = Content.str(c, "status");
        view.addProperty("status", status);
        view.addProperty("consultingStatus", Integer.parseInt(status));
        if (!"0".equals(status)) {
            view.addProperty("answerId", Content.str(c, "answerId"));
            view.addProperty("answerRemark", Content.str(c, "answerRemark"));
            view.addProperty("answerTime", Content.num(c, "answerTime"));
            view.add("answerImgUrls", urls(c.getAsJsonArray("answerImgUrls")));
        }
        boolean satisfied = "2".equals(status) && Content.num(c, "satisfactionType") == 1;
        view.addProperty("satisfactionStatus", satisfied);
        view.addProperty("likesNum", satisfied ? "1" : "0");
        return view;
    }

    private JsonArray urls(JsonArray keys) {
        JsonArray urls = new JsonArray();
        if (keys != null) {
            for (JsonElement key : keys) {
                urls.add(uploads.url(key.getAsString()));
            }
        }
        return urls;
    }
}
