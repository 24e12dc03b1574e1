/*
 * Stand-in server, channel endpoints: all channels and the ones the caller follows (each with the
 * caller's follow state), a channel's header (fans = its followers, views = the sum over its
 * contents) and a channel's courses (contentType 0) or users' videos (contentType 1), paged.
 * Following a channel is api/attention/attentionto in Content.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Channels {

    private final State state;
    private final Content content;

    Channels(StandInServer server) {
        this.state = server.state;
        this.content = server.content;
        server.authed("api/channel/channelList", this::channelList);
        server.authed("api/channel/attentions", this::attentions);
        server.authed("api/channel/head", this::head);
        server.authed("api/channel/contents", this::contents);
    }

    /** Every channel, in channelOrder. */
    private Object channelList(StandInServer.Call call) {
        List<JsonObject> channels = new ArrayList<>();
        for (JsonElement e : state.list("channels")) {
            channels.add(e.getAsJsonObject());
        }
        channels.sort((a, b) -> Long.compare(Content.num(a, "channelOrder"), Content.num(b, "channelOrder")));
        JsonArray list = new JsonArray();
        for (JsonObject channel : channels) {
            list.add(content.channel(channel, call.userId()));
        }
        return list;
    }

    /** The channels the caller follows, last followed first. */
    private Object attentions(StandInServer.Call call) {
        JsonArray list = new JsonArray();
        for (String id : state.relatedTargets(call.userId(), "channel")) {
            JsonObject channel = state.find("channels", "id", id);
            if (channel != null) {
                list.add(content.channel(channel, call.userId()));
            }
        }
        return list;
    }

    private Object head(StandInServer.Call call) throws StandInServer.ApiError {
        JsonObject channel = channel(call);
        String id = Content.str(channel, "id");
        long viewed = 0;
        for (JsonObject item : content.items(c -> id.equals(Content.str(c, "channelId")))) {
            viewed += Content.num(item, "viewedTimes");
        }
        JsonObject head = new JsonObject();
        head.addProperty("channelId", id);
        head.addProperty("channelName", Content.str(channel, "channelName"));
        head.addProperty("channelRemark", Content.str(channel, "channleRemark"));
        head.addProperty("fansNum", state.relatedUsers("channel", id).size());
        head.addProperty("viewedTimes", viewed);
        head.addProperty("attention", state.related(call.userId(), "channel", id));
        return head;
    }

    /** One page of the channel's items of mediaType contentType, newest first. */
    private Object contents(StandInServer.Call call) throws StandInServer.ApiError {
        String id = Content.str(channel(call), "id");
        int mediaType = call.num("contentType", 0);
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject item : content.items(c -> id.equals(Content.str(c, "channelId"))
                && Content.num(c, "mediaType") == mediaType)) {
            views.add(content.item(item, call.userId()));
        }
        return Content.page(views, call);
    }

    /** The channel named by the request's channelId. */
    private JsonObject channel(StandInServer.Call call) throws StandInServer.ApiError {
        JsonObject channel = state.find("channels", "id", call.str("channelId"));
        if (channel == null) {
            throw new StandInServer.ApiError("频道不存在");
        }
        return channel;
    }
}
