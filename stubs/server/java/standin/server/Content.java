/*
 * Stand-in server, the content that every area shows: channels, coursewares (mediaType 0) and users'
 * videos (mediaType 1) seeded from standin/content.json, and api/attention/attentionto, which follows
 * or unfollows a user or channel, likes or unlikes a video, courseware or comment (type "1" or "0"),
 * records a download (downloadVideo / downloadCourseware, kept as a relation like a like) and counts a
 * share (targetType sharingVideo / sharingCourseware). item() and channel() give the
 * records as the app reads them, with counts, file URLs and the caller's own like/follow state; page() pages a
 * list by the request's currentPage/pageSize.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Content {

    private final State state;
    private final Uploads uploads;

    Content(StandInServer server) {
        this.state = server.state;
        this.uploads = server.uploads;
        state.load("content.json");
        byte[] icon = sampleImage();
        for (JsonElement e : state.list("channels")) {
            String key = str(e.getAsJsonObject(), "channleImgUrl");
            if (!key.isEmpty()) {
                uploads.put(key, icon, "image/png");
            }
        }
        server.authed("api/attention/attentionto", this::attentionto);
    }

    private Object attentionto(StandInServer.Call call) throws StandInServer.ApiError {
        String targetType = call.str("targetType");
        String targetId = call.str("attentionId");
        boolean on = !"0".equals(call.str("type"));
        if (targetType.startsWith("sharing")) {
            JsonObject item = state.find("contents", "id", targetId);
            if (item == null) {
                throw new StandInServer.ApiError("内容不存在");
            }
            item.addProperty("sharingTimes", num(item, "sharingTimes") + 1);
            return null;
        }
        if (targetType.equals("user") && targetId.equals(call.userId())) {
            throw new StandInServer.ApiError("不能关注自己");
        }
        if (!exists(targetType, targetId)) {
            throw new StandInServer.ApiError("关注对象不存在");
        }
        state.relate(call.userId(), targetType, targetId, on);
        return null;
    }

    private boolean exists(String targetType, String id) {
        switch (targetType) {
            case "user":
                return state.user(id) != null;
            case "channel":
                return state.find("channels", "id", id) != null;
            case "video":
            case "courseware":
            case "downloadVideo":
            case "downloadCourseware":
                return state.find("contents", "id", id) != null;
            case "comment":
                return state.find("comments", "commentId", id) != null;
            default:
                return false;
        }
    }

    /** The like target type of a content record: its mediaType 0 is a courseware, 1 a video. */
    static String likeType(JsonObject item) {
        return num(item, "mediaType") == 0 ? "courseware" : "video";
    }

    /** The seeded and published contents that pass the filter, newest first. */
    List<JsonObject> items(Predicate<JsonObject> filter) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : state.list("contents")) {
            JsonObject item = e.getAsJsonObject();
            if (filter.test(item)) {
                items.add(item);
            }
        }
        items.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return items;
    }

    /** A content record as the app reads it (a list item or the playing item), seen by userId. */
    JsonObject item(JsonObject item, String userId) {
        JsonObject view = item.deepCopy();
        JsonObject channel = state.find("channels", "id", str(item, "channelId"));
        if (channel != null) {
            view.addProperty("channelName", str(channel, "channelName"));
            view.addProperty("channelIconUrl", uploads.url(str(channel, "channleImgUrl")));
            view.addProperty("channelRemark", str(channel, "channleRemark"));
        }
        JsonObject author = state.user(str(item, "authorlId"));
        if (author != null) {
            view.addProperty("authorlName", str(author, "userName"));
            view.addProperty("authorImgUrl", str(author, "userImgUrl"));
            view.addProperty("authorRemark", str(author, "userRemark"));
        }
        // url and thumbnail hold the keys of stored files (seeded or uploaded).
        view.addProperty("url", uploads.url(str(item, "url")));
        view.addProperty("thumbnail", uploads.url(str(item, "thumbnail")));
        String id = str(item, "id");
        view.addProperty("viewedTimes", String.valueOf(num(item, "viewedTimes")));
        view.addProperty("likesTimes", String.valueOf(state.relatedUsers(likeType(item), id).size()));
        view.addProperty("sharingTimes", String.valueOf(num(item, "sharingTimes")));
        view.addProperty("comentNum", String.valueOf(commentCount(id)));
        view.addProperty("selfLikesStatus", state.related(userId, likeType(item), id));
        // A video's author is followed as a user, a courseware's as its channel.
        view.addProperty("selfAttentionStatus", num(item, "mediaType") == 0
                ? state.related(userId, "channel", str(item, "channelId"))
                : state.related(userId, "user", str(item, "authorlId")));
        return view;
    }

    private int commentCount(String mediaId) {
        int n = 0;
        for (JsonElement e : state.list("comments")) {
            if (mediaId.equals(str(e.getAsJsonObject(), "commentSourceId"))) {
                n++;
            }
        }
        return n;
    }

    /** A 48 px square PNG in one colour: a channel's or a home menu item's icon. */
    static byte[] sampleImage() {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1E88E5));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** A channel as the app reads it, with its icon's URL and whether userId follows it. */
    JsonObject channel(JsonObject channel, String userId) {
        JsonObject view = channel.deepCopy();
        view.addProperty("channleImgUrl", uploads.url(str(channel, "channleImgUrl")));
        view.addProperty("selfAttentionStatus", state.related(userId, "channel", str(channel, "id")));
        return view;
    }

    /** One page of the list: {currentPage, pageSize, total, pages, datas}, by the request's currentPage and pageSize. */
    static JsonObject page(List<JsonObject> all, StandInServer.Call call) {
        int size = Math.max(1, call.num("pageSize", 10));
        int current = Math.max(1, call.num("currentPage", 1));
        JsonArray datas = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            datas.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", current);
        page.addProperty("pageSize", size);
        page.addProperty("total", all.size());
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.add("datas", datas);
        return page;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }
}
