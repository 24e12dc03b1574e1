/*
 * Stand-in server, the home tab, seeded from standin/home.json:
 * - api/banners: the carousel. A banner of adType 0 opens the courseware whose id is its linkUrl and
 *   takes that courseware's name as its title (a banner whose courseware is gone is left out); any
 *   other adType opens its linkUrl as a web page under its own title.
 * - api/mainItem/itemList: the menu grid in seed order. An item whose channelId names a channel shows
 *   that channel's current name and is left out while the channel is hidden (showStatus not 1); the
 *   other items route by channelId ("ks", "jf", "tw", "10") or, with linkType > 0, open linkUrl.
 * - api/courseware: the home sections. Each section ("operations") lists the contents whose fields
 *   equal those of its "match", newest first. Without operationId the call answers every section with
 *   its first HOME_CARDS items; with one it answers a page of that section (currentPage, pageSize).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Home {

    /** How many cards a section shows on the home page; its "more" page lists all of them. */
    static final int HOME_CARDS = 2;

    private final State state;
    private final Content content;
    private final Uploads uploads;

    Home(StandInServer server) {
        this.state = server.state;
        this.content = server.content;
        this.uploads = server.uploads;
        state.load("home.json");
        byte[] icon = Content.sampleImage();
        for (JsonElement e : state.list("mainItems")) {
            uploads.put(Content.str(e.getAsJsonObject(), "linkIconUrl"), icon, "image/png");
        }
        server.authed("api/banners", this::banners);
        server.authed("api/mainItem/itemList", this::mainItems);
        server.authed("api/courseware", this::courseware);
    }

    private Object banners(StandInServer.Call call) {
        JsonArray banners = new JsonArray();
        for (JsonElement e : state.list("banners")) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            if (Content.num(banner, "adType") == 0) {
                JsonObject item = state.find("contents", "id", Content.str(banner, "linkUrl"));
                if (item == null) {
                    continue;
                }
                banner.addProperty("title", Content.str(item, "name"));
            }
            banner.addProperty("url", uploads.url(Content.str(banner, "url")));
            banners.add(banner);
        }
        return banners;
    }

    private Object mainItems(StandInServer.Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement e : state.list("mainItems")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (Content.num(item, "linkType") <= 0) {
                JsonObject channel = state.find("channels", "id", Content.str(item, "channelId"));
                if (channel != null) {
                    if (Content.num(channel, "showStatus") != 1) {
                        continue;
                    }
                    item.addProperty("linkName", Content.str(channel, "channelName"));
                }
            }
            item.addProperty("linkIconUrl", uploads.url(Content.str(item, "linkIconUrl")));
            items.add(item);
        }
        return items;
    }

    private Object courseware(StandInServer.Call call) throws StandInServer.ApiError {
        String operationId = call.str("operationId");
        if (operationId.isEmpty()) {
            JsonArray sections = new JsonArray();
            for (JsonElement e : state.list("operations")) {
                JsonObject operation = e.getAsJsonObject();
                List<JsonObject> items = items(operation, call.userId());
                JsonObject section = new JsonObject();
                section.addProperty("operationId", Content.str(operation, "operationId"));
                section.addProperty("name", Content.str(operation, "name"));
                section.addProperty("operationImgUrl", uploads.url(Content.str(operation, "operationImgUrl")));
                JsonArray video = new JsonArray();
                for (JsonObject item : items.subList(0, Math.min(HOME_CARDS, items.size()))) {
                    video.add(item);
                }
                section.add("video", video);
                sections.add(section);
            }
            return sections;
        }
        JsonObject operation = state.find("operations", "operationId", operationId);
        if (operation == null) {
            throw new StandInServer.ApiError("栏目不存在");
        }
        return Content.page(items(operation, call.userId()), call);
    }

    /** The contents of a section as userId sees them, newest first. */
    private List<JsonObject> items(JsonObject operation, String userId) {
        JsonObject match = operation.getAsJsonObject("match");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject item : content.items(i -> matches(i, match))) {
            views.add(content.item(item, userId));
        }
        return views;
    }

    private static boolean matches(JsonObject item, JsonObject match) {
        for (Map.Entry<String, JsonElement> m : match.entrySet()) {
            if (!m.getValue().getAsString().equals(Content.str(item, m.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
