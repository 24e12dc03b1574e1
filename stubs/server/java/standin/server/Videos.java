/*
 * Stand-in server, the video area: the video tab's feeds (api/video/contents: contentType 0 recommends
 * every user video, 1 the videos of the users the caller follows, newest first), the recording length
 * (api/user/my/videotime), publishing a video (api/video: a new content record, mediaType 1, by the
 * caller, holding the keys of the uploaded cover and video; it passes review at once, so it is in the
 * feeds straight away), and the caller's own videos (api/user/my/contents; both tabs, myContentType 0
 * with counts and 1 with the review state, list them all, as every video has passed) and deleting one
 * (api/user/my/video/delete/{id}).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class Videos {

    /** Longest recording, in seconds (api/user/my/videotime). */
    static final int VIDEO_TIME_LENGTH = 60;
    /** verifyStatus of a video that passed review ("0" is in review, "2" rejected). */
    private static final String PASSED = "1";

    private final State state;
    private final Content content;
    private final Uploads uploads;

    Videos(StandInServer server) {
        this.state = server.state;
        this.content = server.content;
        this.uploads = server.uploads;
        server.authed("api/video/contents", this::feed);
        server.authed("api/user/my/videotime", this::videoTime);
        server.authed("api/video", this::publish);
        server.authed("api/user/my/contents", this::myVideos);
        server.authed("api/user/my/video/delete/", this::delete);
    }

    private Object feed(StandInServer.Call call) {
        String userId = call.userId();
        boolean followed = "1".equals(call.str("contentType"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : content.items(v -> isVideo(v)
                && (!followed || state.related(userId, "user", Content.str(v, "authorlId"))))) {
            items.add(content.item(item, userId));
        }
        return Content.page(items, call);
    }

    private Object videoTime(StandInServer.Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("videoTimeLength", VIDEO_TIME_LENGTH);
        return data;
    }

    private Object publish(StandInServer.Call call) throws StandInServer.ApiError {
        String name = call.str("videoName").trim();
        if (name.isEmpty()) {
            throw new StandInServer.ApiError("标题不能为空");
        }
        JsonObject channel = state.find("channels", "id", call.str("channelId"));
        if (channel == null) {
            throw new StandInServer.ApiError("频道不存在");
        }
        String video = call.str("videoUrl");
        String cover = call.str("videoCoverUrl");
        // A stored upload's key turns into its URL; any other key comes back unchanged.
        if (video.isEmpty() || uploads.url(video).equals(video)) {
            throw new StandInServer.ApiError("视频未上传");
        }
        if (!cover.isEmpty() && uploads.url(cover).equals(cover)) {
            throw new StandInServer.ApiError("封面未上传");
        }
        JsonArray tags = new JsonArray();
        JsonElement sent = call.body.get("videoTags");
        if (sent != null && sent.isJsonArray()) {
            tags.addAll(sent.getAsJsonArray());
        }
        long seconds = Math.max(0, call.num("duration", 0));
        long now = System.currentTimeMillis();
        JsonObject item = new JsonObject();
        item.addProperty("id", state.nextId());
        item.addProperty("mediaType", 1);
        item.addProperty("name", name);
        item.addProperty("remark", call.str("videoRemark"));
        item.addProperty("url", video);
        item.addProperty("thumbnail", cover);
        item.addProperty("channelId", Content.str(channel, "id"));
        item.addProperty("authorlId", call.userId());
        item.addProperty("coursewareDuration", String.format("%02d:%02d", seconds / 60, seconds % 60));
        item.addProperty("createTime", now);
        item.addProperty("coursewareStudyType", 0);
        item.addProperty("examStatus", 0);
        item.addProperty("hasExam", false);
        item.add("tags", tags);
        item.addProperty("viewedTimes", 0);
        item.addProperty("sharingTimes", 0);
        item.addProperty("verifyStatus", PASSED);
        item.addProperty("verifyTime", now);
        state.list("contents").add(item);
        return null;
    }

    private Object myVideos(StandInServer.Call call) {
        String userId = call.userId();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : content.items(v -> isVideo(v) && userId.equals(Content.str(v, "authorlId")))) {
            JsonObject view = content.item(item, userId);
            // Seeded videos carry no review record: they passed when they were made.
            if (!item.has("verifyStatus")) {
                view.addProperty("verifyStatus", PASSED);
                view.addProperty("verifyTime", item.get("createTime").getAsLong());
            }
            items.add(view);
        }
        return Content.page(items, call);
    }

    private Object delete(StandInServer.Call call) throws StandInServer.ApiError {
        Iterator<JsonElement> it = state.list("contents").iterator();
        while (it.hasNext()) {
            JsonObject item = it.next().getAsJsonObject();
            if (isVideo(item) && Content.str(item, "id").equals(call.pathParam)) {
                if (!call.userId().equals(Content.str(item, "authorlId"))) {
                    throw new StandInServer.ApiError("只能删除自己的视频");
                }
                it.remove();
                return null;
            }
        }
        throw new StandInServer.ApiError("视频不存在");
    }

    private static boolean isVideo(JsonObject item) {
        return Content.num(item, "mediaType") == 1;
    }
}
