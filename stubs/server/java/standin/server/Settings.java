/*
 * Stand-in server, settings:
 * - api/user/my/notification/list and api/user/my/notification: the caller's five push switches
 *   (vedioPush, coursewarePush, allowAttention, allowComment, allowApply), each "on" or "off", kept in
 *   records {userId, ...switches} of the list "notificationSettings"; a user without a record has all
 *   on. An update changes the switches it sends ("on"/"off"); a switch sent as null keeps its value.
 * - api/version/checkupdate: compares the app's currentVersion (a version code) with the releases of
 *   its appType seeded in standin/settings.json ("appVersions": {appType, versionCode, versionName,
 *   updateDescription, apk, forceUpdate}). A newer release is offered with the newest one's name,
 *   description and download URL; the update is forced when any release newer than the app is.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Settings {

    private static final String[] SWITCHES = {"vedioPush", "coursewarePush", "allowAttention", "allowComment", "allowApply"};

    private final StandInServer server;
    private final State state;

    Settings(StandInServer server) {
        this.server = server;
        this.state = server.state;
        state.load("settings.json");
        server.authed("api/user/my/notification/list", this::notification);
        server.authed("api/user/my/notification", this::updateNotification);
        server.authed("api/version/checkupdate", this::checkUpdate);
    }

    private Object notification(StandInServer.Call call) {
        return switches(call.userId());
    }

    private Object updateNotification(StandInServer.Call call) throws StandInServer.ApiError {
        JsonObject record = switches(call.userId());
        for (String key : SWITCHES) {
            JsonElement value = call.body.get(key);
            if (value == null || value.isJsonNull()) {
                continue;
            }
            if (!value.getAsString().equals("on") && !value.getAsString().equals("off")) {
                throw new StandInServer.ApiError("开关只能是on或off");
            }
            record.addProperty(key, value.getAsString());
        }
        return record;
    }

    /** The caller's record, made with every switch on the first time. */
    private JsonObject switches(String userId) {
        JsonObject record = state.find("notificationSettings", "userId", userId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("userId", userId);
            for (String key : SWITCHES) {
                record.addProperty(key, "on");
            }
            state.list("notificationSettings").add(record);
        }
        return record;
    }

    private Object checkUpdate(StandInServer.Call call) {
        long current = call.num("currentVersion", 0);
        JsonObject newest = null;
        boolean force = false;
        for (JsonElement e : state.list("appVersions")) {
            JsonObject release = e.getAsJsonObject();
            if (!Content.str(release, "appType").equals(call.str("appType")) || Content.num(release, "versionCode") <= current) {
                continue;
            }
            force |= release.get("forceUpdate").getAsBoolean();
            if (newest == null || Content.num(release, "versionCode") > Content.num(newest, "versionCode")) {
                newest = release;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isUpdate", newest != null);
        data.addProperty("forceUpdate", force);
        if (newest != null) {
            data.addProperty("updatedVersion", Content.str(newest, "versionName"));
            data.addProperty("updateDescription", Content.str(newest, "updateDescription"));
            data.addProperty("appDownloadUrl", server.baseUrl() + Uploads.FILES_PATH.substring(1) + Content.str(newest, "apk"));
        }
        return data;
    }
}
