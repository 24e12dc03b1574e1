/*
 * Stand-in server, the caller's messages, seeded from standin/messages.json:
 * - api/user/my/message with messageType 0: interactive news, records {messageId, userId (to whom),
 *   messageType, fromId, mediaId, commentId, messageContent, createTime, read} of the list "messages".
 *   messageType 1 someone liked my video, 2 / 3 a channel published a courseware / video (fromId is
 *   the channel), 4 someone followed me, 5 someone replied to my comment commentId, 6 someone commented
 *   on my video. The answer names the media, the user or channel and whether I follow that user, and
 *   says whether any of my news was unread; the news of the page answered count as read from then on.
 * - api/user/my/message with messageType 1: system notifications, records of the list "notifications"
 *   {systemMessageId, userId, ...} in the app's shape (messageType 2 an exam notice naming the exam).
 * - api/user/my/message/ope: on one of my notifications, type "0" deletes it, "1" marks it read and
 *   "2" unread.
 * - api/user/my/comment/delete/{commentId}: deletes a comment, with its replies, that I wrote or that
 *   is on a courseware or video of mine (comments management).
 * Both lists are newest first, paged by currentPage/pageSize. messages.json also seeds comments on the
 * seeded user's video and a reply to that user's comment (the list "comments" of Detail).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

final class Messages {

    private static final Comparator<JsonObject> NEWEST_FIRST =
            Comparator.comparingLong((JsonObject o) -> Content.num(o, "createTime")).reversed();

    private final State state;
    private final Detail detail;
    private final Uploads uploads;

    Messages(StandInServer server) {
        this.state = server.state;
        this.detail = server.detail;
        this.uploads = server.uploads;
        state.load("messages.json");
        server.authed("api/user/my/message", this::messages);
        server.authed("api/user/my/message/ope", this::operate);
        server.authed("api/user/my/comment/delete/", this::deleteComment);
    }

    private Object messages(StandInServer.Call call) throws StandInServer.ApiError {
        switch (call.num("messageType", -1)) {
            case 0:
                return news(call);
            case 1:
                return Content.page(notifications(call.userId()), call);
            default:
                throw new StandInServer.ApiError("消息类型不正确");
        }
    }

    private Object news(StandInServer.Call call) {
        String me = call.userId();
        List<JsonObject> mine = mine("messages", me);
        boolean unread = false;
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject message : mine) {
            unread |= !message.get("read").getAsBoolean();
            views.add(newsView(message, me));
        }
        JsonObject page = Content.page(views, call);
        int from = (int) ((Content.num(page, "currentPage") - 1) * Content.num(page, "pageSize"));
        for (int i = from; i < from + page.getAsJsonArray("datas").size(); i++) {
            mine.get(i).addProperty("read", true);
        }
        JsonObject data = new JsonObject();
        data.addProperty("hasNotRead", unread);
        data.add("personalMessages", page);
        return data;
    }

    private JsonObject newsView(JsonObject message, String me) {
        long type = Content.num(message, "messageType");
        String from = Content.str(message, "fromId");
        JsonObject item = state.find("contents", "id", Content.str(message, "mediaId"));
        JsonObject view = new JsonObject();
        view.addProperty("messageType", type);
        view.addProperty("id", Content.str(message, "mediaId"));
        view.addProperty("name", Content.str(item, "name"));
        view.addProperty("mediaType", Content.num(item, "mediaType"));
        view.addProperty("messageContent", Content.str(message, "messageContent"));
        view.addProperty("createTime", Content.num(message, "createTime"));
        view.addProperty("authorlId", from);
        if (type == 2 || type == 3) {
            JsonObject channel = state.find("channels", "id", from);
            view.addProperty("authorlName", Content.str(channel, "channelName"));
            view.addProperty("authorImgUrl", uploads.url(Content.str(channel, "channleImgUrl")));
        } else {
            JsonObject user = state.user(from);
            view.addProperty("authorlName", Content.str(user, "userName"));
            view.addProperty("authorImgUrl", Content.str(user, "userImgUrl"));
        }
        view.addProperty("selfAttentionStatus", state.related(me, "user", from));
        if (type == 5) {
            JsonObject comment = state.find("comments", "commentId", Content.str(message, "commentId"));
            if (comment != null) {
                view.add("commentInfo", detail.comment(comment, me));
            }
        }
        return view;
    }

    private List<JsonObject> notifications(String userId) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject notification : mine("notifications", userId)) {
            JsonObject view = notification.deepCopy();
            view.remove("userId");
            views.add(view);
        }
        return views;
    }

    private Object operate(StandInServer.Call call) throws StandInServer.ApiError {
        String id = call.str("systemMessageId");
        Iterator<JsonElement> it = state.list("notifications").iterator();
        while (it.hasNext()) {
            JsonObject notification = it.next().getAsJsonObject();
            if (!id.equals(Content.str(notification, "systemMessageId")) || !call.userId().equals(Content.str(notification, "userId"))) {
                continue;
            }
            switch (call.str("type")) {
                case "0":
                    it.remove();
                    return null;
                case "1":
                case "2":
                    notification.addProperty("read", call.str("type").equals("1"));
                    return null;
                default:
                    throw new StandInServer.ApiError("操作类型不正确");
            }
        }
        throw new StandInServer.ApiError("消息不存在");
    }

    private Object deleteComment(StandInServer.Call call) throws StandInServer.ApiError {
        JsonObject comment = state.find("comments", "commentId", call.pathParam);
        if (comment == null) {
            throw new StandInServer.ApiError("评论不存在");
        }
        JsonObject item = state.find("contents", "id", Content.str(comment, "commentSourceId"));
        if (!call.userId().equals(Content.str(comment, "authorlId")) && !call.userId().equals(Content.str(item, "authorlId"))) {
            throw new StandInServer.ApiError("只能删除自己作品下的评论");
        }
        Iterator<JsonElement> it = state.list("comments").iterator();
        while (it.hasNext()) {
            JsonObject record = it.next().getAsJsonObject();
            if (call.pathParam.equals(Content.str(record, "commentId")) || call.pathParam.equals(Content.str(record, "parentCommentId"))) {
                it.remove();
            }
        }
        return null;
    }

    /** The records of a list addressed to userId, newest first. */
    private List<JsonObject> mine(String list, String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : state.list(list)) {
            if (userId.equals(Content.str(e.getAsJsonObject(), "userId"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(NEWEST_FIRST);
        return mine;
    }
}
