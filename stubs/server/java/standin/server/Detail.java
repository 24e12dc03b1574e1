/*
 * Stand-in server, the detail of a courseware or video and what hangs on it:
 * - api/courseware/{id}, api/video/{id}: {playingCourware | playingVideo, recommendationList}. The item
 *   played is Content.item() plus its exam, the record of the list "exams" whose examSourceId is the
 *   item (examId, directRelation 1, the caller's passStatus and the attempts left as Exams counts them);
 *   the recommendations are the other contents of its channel, then the newest others. An open counts
 *   a view.
 * - api/comments/list/{mediaId}: the item's comments, newest first and paged (recentComments), and the
 *   most liked one that has likes (wonderfulComments, else null).
 * - api/comments/{mediaId}: posts the caller's comment on the item (commentType "0") or reply to one of
 *   its comments (commentType "1", commentId). Replies count among the item's comments (Content.item()).
 * - api/comments/apply/{commentId}: the replies to a comment, newest first, paged.
 * - api/history: the caller played the item mediaId up to remainingDuration (the position, seconds);
 *   one record {historyId, userId, mediaId, mediaType, remainingDuration, createTime} per user and item
 *   in the list "history", a new one at the end on each play.
 * - api/history/list: the caller's history, last played first, with the time left of each item (its
 *   coursewareDuration less the position); api/history/delete deletes the caller's records historyIds.
 * Comments are records {commentId, authorlId, content, commentTime, commentSourceId, commentSourceType,
 * parentCommentId ("" on the item itself)} of the list "comments", seeded in standin/detail.json.
 * At start the files of the seeded contents (their "url" keys) are stored in Uploads, made-up MP4 bytes
 * (nothing decodes media here), so that they play and download.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class Detail {

    /** How many items the recommended list holds. */
    private static final int RECOMMENDED = 6;
    /** Longest comment, in characters. */
    private static final int MAX_COMMENT = 500;
    /** A refused comment's status codes, on which the app shows the message. */
    private static final String CODE_COMMENT_EMPTY = "00030142";
    private static final String CODE_COMMENT_LONG = "00030143";

    private final State state;
    private final Content content;
    private final Uploads uploads;

    Detail(StandInServer server) {
        this.state = server.state;
        this.content = server.content;
        this.uploads = server.uploads;
        state.load("detail.json");
        byte[] video = sampleVideo();
        for (JsonElement e : state.list("contents")) {
            String key = Content.str(e.getAsJsonObject(), "url");
            if (!key.isEmpty()) {
                uploads.put(key, video, "video/mp4");
            }
        }
        server.authed("api/courseware/", call -> play(call, 0, "playingCourware"));
        server.authed("api/video/", call -> play(call, 1, "playingVideo"));
        server.authed("api/comments/list/", this::comments);
        server.authed("api/comments/", this::addComment);
        server.authed("api/comments/apply/", this::replies);
        server.authed("api/history", this::addHistory);
        server.authed("api/history/list", this::history);
        server.authed("api/history/delete", this::deleteHistory);
    }

    /** An MP4 file's start: an ftyp box, then a free box filling 64 KB. */
    private static byte[] sampleVideo() {
        byte[] bytes = new byte[64 * 1024];
        ByteBuffer.wrap(bytes).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII))
                .putInt(bytes.length - 24).put("free".getBytes(StandardCharsets.US_ASCII));
        return bytes;
    }

    private JsonObject media(String id) throws StandInServer.ApiError {
        JsonObject item = state.find("contents", "id", id);
        if (item == null) {
            throw new StandInServer.ApiError("内容不存在");
        }
        return item;
    }

    private Object play(StandInServer.Call call, int mediaType, String key) throws StandInServer.ApiError {
        JsonObject item = media(call.pathParam);
        if (Content.num(item, "mediaType") != mediaType) {
            throw new StandInServer.ApiError("内容不存在");
        }
        String userId = call.userId();
        item.addProperty("viewedTimes", Content.num(item, "viewedTimes") + 1);
        JsonObject playing = content.item(item, userId);
        JsonObject exam = state.find("exams", "examSourceId", call.pathParam);
        JsonObject result = null;
        for (JsonElement e : state.list("examResults")) {
            JsonObject r = e.getAsJsonObject();
            if (exam != null && userId.equals(Content.str(r, "userId")) && Content.str(exam, "examId").equals(Content.str(r, "examId"))) {
                result = r;
            }
        }
        long retries = Content.num(exam, "retryTimes");
        playing.addProperty("examId", Content.str(exam, "examId"));
        playing.addProperty("directRelation", exam == null ? 0 : 1);
        playing.addProperty("passStatus", Content.num(result, "passStatus"));
        playing.addProperty("canExamRetryTimes", exam == null ? 0 : retries < 0 ? -1 : Math.max(0, retries + 1 - Content.num(result, "attempts")));

        String channelId = Content.str(item, "channelId");
        List<JsonObject> others = content.items(o -> o != item);
        others.sort(Comparator.comparing((JsonObject o) -> !channelId.equals(Content.str(o, "channelId"))));
        JsonArray datas = new JsonArray();
        for (JsonObject other : others.subList(0, Math.min(RECOMMENDED, others.size()))) {
            datas.add(content.item(other, userId));
        }
        JsonObject recommended = new JsonObject();
        recommended.add("datas", datas);
        JsonObject data = new JsonObject();
        data.add(key, playing);
        data.add("recommendationList", recommended);
        return data;
    }

    /** The comments whose key has value, newest first. */
    private List<JsonObject> commentsWhere(String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.list("comments")) {
            if (value.equals(Content.str(e.getAsJsonObject(), key))) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparingLong((JsonObject c) -> Content.num(c, "commentTime")).reversed());
        return found;
    }

    /** A comment as the app reads it (CommentsDataBean's Comment), seen by userId. */
    JsonObject comment(JsonObject record, String userId) {
        String id = Content.str(record, "commentId");
        JsonObject author = state.user(Content.str(record, "authorlId"));
        JsonObject view = new JsonObject();
        view.addProperty("commentId", id);
        view.addProperty("authorlId", Content.str(record, "authorlId"));
        view.addProperty("authorlName", Content.str(author, "userName"));
        view.addProperty("authorImgUrl", Content.str(author, "userImgUrl"));
        view.addProperty("commentTime", Content.num(record, "commentTime"));
        view.addProperty("selfLikesStatus", state.related(userId, "comment", id));
        view.addProperty("content", Content.str(record, "content"));
        view.addProperty("replyNum", commentsWhere("parentCommentId", id).size());
        view.addProperty("likeTimes", state.relatedUsers("comment", id).size());
        view.addProperty("commentSourceId", Content.str(record, "commentSourceId"));
        view.addProperty("commentSourceType", Content.num(record, "commentSourceType"));
        view.addProperty("coverUrl", uploads.url(Content.str(state.find("contents", "id", Content.str(record, "commentSourceId")), "thumbnail")));
        return view;
    }

    private Object comments(StandInServer.Call call) throws StandInServer.ApiError {
        media(call.pathParam);
        List<JsonObject> recent = new ArrayList<>();
        JsonObject wonderful = null;
        for (JsonObject record : commentsWhere("commentSourceId", call.pathParam)) {
            if (!Content.str(record, "parentCommentId").isEmpty()) {
                continue;
            }
            JsonObject view = comment(record, call.userId());
            recent.add(view);
            int likes = view.get("likeTimes").getAsInt();
            if (likes > 0 && (wonderful == null || likes > wonderful.get("likesTimes").getAsInt())) {
                wonderful = view.deepCopy();
                wonderful.addProperty("likesTimes", likes);
            }
        }
        JsonObject data = new JsonObject();
        data.add("wonderfulComments", wonderful);
        data.add("recentComments", Content.page(recent, call));
        return data;
    }

    private Object addComment(StandInServer.Call call) throws StandInServer.ApiError {
        JsonObject item = media(call.pathParam);
        String text = call.str("content");
        if (text.trim().isEmpty()) {
            throw new StandInServer.ApiError(CODE_COMMENT_EMPTY, "评论内容不能为空");
        }
        if (text.length() > MAX_COMMENT) {
            throw new StandInServer.ApiError(CODE_COMMENT_LONG, "评论内容不能超过" + MAX_COMMENT + "字");
        }
        String parent = "";
        if ("1".equals(call.str("commentType"))) {
            JsonObject replied = state.find("comments", "commentId", call.str("commentId"));
            if (replied == null || !call.pathParam.equals(Content.str(replied, "commentSourceId"))) {
                throw new StandInServer.ApiError("评论不存在");
            }
            parent = call.str("commentId");
        }
        JsonObject record = new JsonObject();
        record.addProperty("commentId", state.nextId());
        record.addProperty("authorlId", call.userId());
        record.addProperty("content", text);
        record.addProperty("commentTime", System.currentTimeMillis());
        record.addProperty("commentSourceId", call.pathParam);
        record.addProperty("commentSourceType", Content.num(item, "mediaType"));
        record.addProperty("parentCommentId", parent);
        state.list("comments").add(record);
        return null;
    }

    private Object replies(StandInServer.Call call) throws StandInServer.ApiError {
        if (state.find("comments", "commentId", call.pathParam) == null) {
            throw new StandInServer.ApiError("评论不存在");
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject reply : commentsWhere("parentCommentId", call.pathParam)) {
            views.add(comment(reply, call.userId()));
        }
        return Content.page(views, call);
    }

    private Object addHistory(StandInServer.Call call) throws StandInServer.ApiError {
        JsonObject item = media(call.str("mediaId"));
        String userId = call.userId();
        Iterator<JsonElement> it = state.list("history").iterator();
        while (it.hasNext()) {
            JsonObject record = it.next().getAsJsonObject();
            if (userId.equals(Content.str(record, "userId")) && call.str("mediaId").equals(Content.str(record, "mediaId"))) {
                it.remove();
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("historyId", state.nextId());
        record.addProperty("userId", userId);
        record.addProperty("mediaId", call.str("mediaId"));
        record.addProperty("mediaType", Content.num(item, "mediaType"));
        record.addProperty("remainingDuration", Math.max(0, call.num("remainingDuration", 0)));
        record.addProperty("createTime", System.currentTimeMillis());
        state.list("history").add(record);
        return null;
    }

    private Object history(StandInServer.Call call) {
        List<JsonObject> views = new ArrayList<>();
        JsonArray records = state.list("history");
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            JsonObject item = state.find("contents", "id", Content.str(record, "mediaId"));
            if (item == null || !call.userId().equals(Content.str(record, "userId"))) {
                continue;
            }
            String[] length = Content.str(item, "coursewareDuration").split(":");
            long seconds = length.length == 2 ? Long.parseLong(length[0]) * 60 + Long.parseLong(length[1]) : 0;
            long left = Math.max(0, seconds - Content.num(record, "remainingDuration"));
            JsonObject view = new JsonObject();
            view.addProperty("historyId", Content.str(record, "historyId"));
            view.addProperty("mediaId", Content.str(record, "mediaId"));
            view.addProperty("mediaType", Content.num(item, "mediaType"));
            view.addProperty("mediaName", Content.str(item, "name"));
            view.addProperty("remainingDuration", String.format("%02d:%02d", left / 60, left % 60));
            view.addProperty("thumbnail", uploads.url(Content.str(item, "thumbnail")));
            views.add(view);
        }
        return Content.page(views, call);
    }

    private Object deleteHistory(StandInServer.Call call) throws StandInServer.ApiError {
        Set<String> ids = new HashSet<>();
        JsonElement sent = call.body.get("historyIds");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement id : sent.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        }
        if (ids.isEmpty()) {
            throw new StandInServer.ApiError("请选择要删除的记录");
        }
        boolean deleted = false;
        Iterator<JsonElement> it = state.list("history").iterator();
        while (it.hasNext()) {
            JsonObject record = it.next().getAsJsonObject();
            if (call.userId().equals(Content.str(record, "userId")) && ids.contains(Content.str(record, "historyId"))) {
                it.remove();
                deleted = true;
            }
        }
        if (!deleted) {
            throw new StandInServer.ApiError("记录不存在");
        }
        return null;
    }
}
