/*
 * Stand-in server, people: profile edits, the VIP page, a user's works and news, blocking a user,
 * the follow and fan lists and the track of those the caller follows. Follows are the state's "user"
 * relations (api/attention/attentionto makes them); a block is a "mask" relation. standin/people.json
 * adds users, follows between them ("userFollows": {userId, targetId}) and the VIP levels the VIP page
 * lists ("vipLevels"). News and track entries are TrackInfoData items: trackType 0 a followed
 * channel's courseware, 1 a user's video, 2 a user following another user.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class People {

    private static final String MASK = "mask";
    private static final String VIP_PAGE = "/pages/vip";
    private static final Comparator<JsonObject> NEWEST_FIRST = Comparator.comparingLong(People::time).reversed();

    private final StandInServer server;
    private final State state;
    private final Content content;

    People(StandInServer server) {
        this.server = server;
        this.state = server.state;
        this.content = server.content;
        state.load("people.json");
        for (JsonElement e : state.list("userFollows")) {
            JsonObject follow = e.getAsJsonObject();
            state.relate(Content.str(follow, "userId"), "user", Content.str(follow, "targetId"), true);
        }
        server.authed("api/user/vipInfo", this::vipInfo);
        server.authed("api/user/my/profile", this::profile);
        server.authed("api/user/works/", this::works);
        server.authed("api/user/news/", this::news);
        server.authed("api/user/masks/", this::mask);
        server.authed("api/user/my/attentions", this::attentions);
        server.authed("api/user/track", this::track);
        server.raw(VIP_PAGE, this::vipPage);
    }

    /** A video of userId that others see: not in review ("0") or rejected ("2"). */
    static boolean isWork(JsonObject item, String userId) {
        String verify = Content.str(item, "verifyStatus");
        return Content.num(item, "mediaType") == 1 && userId.equals(Content.str(item, "authorlId"))
                && !verify.equals("0") && !verify.equals("2");
    }

    /** data is a JSON string {"url"}: the app parses data.toString() as JSON. */
    private Object vipInfo(StandInServer.Call call) {
        JsonObject info = new JsonObject();
        info.addProperty("url", server.baseUrl() + VIP_PAGE.substring(1));
        return new JsonPrimitive(info.toString());
    }

    private void vipPage(HttpExchange exchange) throws IOException {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>会员介绍</h3><ul>");
        synchronized (state) {
            for (JsonElement e : state.list("vipLevels")) {
                JsonObject level = e.getAsJsonObject();
                html.append("<li>").append(Content.str(level, "name")).append("：").append(Content.str(level, "remark")).append("</li>");
            }
        }
        byte[] bytes = html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Changes the keys sent (userName, userRemark, sex 0/1/2, userImgUrl: an upload's key); null keeps a value. */
    private Object profile(StandInServer.Call call) throws StandInServer.ApiError {
        if (given(call, "userName")) {
            String name = call.str("userName").trim();
            if (name.isEmpty() || name.length() > 16) {
                throw new StandInServer.ApiError("昵称为1-16个字");
            }
            call.user.addProperty("userName", name);
        }
        if (given(call, "userRemark")) {
            call.user.addProperty("userRemark", call.str("userRemark").trim());
        }
        if (given(call, "sex")) {
            if (!call.str("sex").matches("[012]")) {
                throw new StandInServer.ApiError("性别不正确");
            }
            call.user.addProperty("sex", call.str("sex"));
        }
        if (given(call, "userImgUrl")) {
            String url = server.uploads.url(call.str("userImgUrl"));
            if (url.equals(call.str("userImgUrl"))) {
                throw new StandInServer.ApiError("头像未上传");
            }
            call.user.addProperty("userImgUrl", url);
        }
        return null;
    }

    private static boolean given(StandInServer.Call call, String key) {
        JsonElement e = call.body.get(key);
        return e != null && !e.isJsonNull();
    }

    private Object works(StandInServer.Call call) throws StandInServer.ApiError {
        String userId = existing(call.pathParam);
        List<JsonObject> works = new ArrayList<>();
        for (JsonObject item : content.items(item -> isWork(item, userId))) {
            works.add(content.item(item, call.userId()));
        }
        return Content.page(works, call);
    }

    private Object news(StandInServer.Call call) throws StandInServer.ApiError {
        return Content.page(newsOf(existing(call.pathParam), call.userId()), call);
    }

    /** The track: the news of the users the caller follows and does not block, and the coursewares of the channels the caller follows. */
    private Object track(StandInServer.Call call) {
        String me = call.userId();
        List<JsonObject> track = new ArrayList<>();
        for (String userId : state.relatedTargets(me, "user")) {
            if (!state.related(me, MASK, userId)) {
                track.addAll(newsOf(userId, me));
            }
        }
        for (String channelId : state.relatedTargets(me, "channel")) {
            for (JsonObject item : content.items(item -> Content.num(item, "mediaType") == 0 && channelId.equals(Content.str(item, "channelId")))) {
                track.add(entry(0, "courseware", content.item(item, me)));
            }
        }
        track.sort(NEWEST_FIRST);
        return Content.page(track, call);
    }

    /** userId's news as viewer sees it, newest first: their videos and the users they follow. */
    private List<JsonObject> newsOf(String userId, String viewer) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject item : content.items(item -> isWork(item, userId))) {
            news.add(entry(1, "courseware", content.item(item, viewer)));
        }
        JsonObject user = state.user(userId);
        for (String followedId : state.relatedTargets(userId, "user")) {
            JsonObject followed = state.user(followedId);
            JsonObject card = new JsonObject();
            card.addProperty("userId", userId);
            card.addProperty("userName", Content.str(user, "userName"));
            card.addProperty("userImgUrl", Content.str(user, "userImgUrl"));
            card.addProperty("attentionId", followedId);
            card.addProperty("attentionUserName", Content.str(followed, "userName"));
            card.addProperty("attentionUserImgUrl", Content.str(followed, "userImgUrl"));
            card.addProperty("attentionUserRemark", Content.str(followed, "userRemark"));
            card.addProperty("createTime", state.relatedSince(userId, "user", followedId));
            card.addProperty("selfAttentionStatus", state.related(viewer, "user", followedId));
            news.add(entry(2, "attention", card));
        }
        news.sort(NEWEST_FIRST);
        return news;
    }

    private static JsonObject entry(int trackType, String key, JsonObject value) {
        JsonObject entry = new JsonObject();
        entry.addProperty("trackType", trackType);
        entry.add(key, value);
        return entry;
    }

    private static long time(JsonObject entry) {
        JsonObject inner = entry.has("courseware") ? entry.getAsJsonObject("courseware") : entry.getAsJsonObject("attention");
        return inner.get("createTime").getAsLong();
    }

    /** Blocks a user: their news leaves the caller's track. */
    private Object mask(StandInServer.Call call) throws StandInServer.ApiError {
        String userId = existing(call.pathParam);
        if (userId.equals(call.userId())) {
            throw new StandInServer.ApiError("不能屏蔽自己");
        }
        state.relate(call.userId(), MASK, userId, true);
        return null;
    }

    /** type 0: whom the user (userId, else the caller) follows, newest first; type 1: the user's fans, newest first. */
    private Object attentions(StandInServer.Call call) throws StandInServer.ApiError {
        String userId = existing(call.str("userId").isEmpty() ? call.userId() : call.str("userId"));
        List<String> ids;
        if (call.num("type", 0) == 1) {
            ids = state.relatedUsers("user", userId);
            Collections.reverse(ids);
        } else {
            ids = state.relatedTargets(userId, "user");
        }
        List<JsonObject> people = new ArrayList<>();
        for (String id : ids) {
            JsonObject user = state.user(id);
            JsonObject row = new JsonObject();
            row.addProperty("userId", id);
            for (String key : new String[]{"userName", "userRealName", "userRemark", "userImgUrl"}) {
                row.addProperty(key, Content.str(user, key));
            }
            row.addProperty("selfAttentionStatus", state.related(call.userId(), "user", id));
            people.add(row);
        }
        return Content.page(people, call);
    }

    private String existing(String userId) throws StandInServer.ApiError {
        if (userId == null || state.user(userId) == null) {
            throw new StandInServer.ApiError("用户不存在");
        }
        return userId;
    }
}
