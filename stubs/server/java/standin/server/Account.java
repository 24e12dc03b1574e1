/*
 * Stand-in server, account endpoints: password and code login, verification codes (printed on the
 * console in place of an SMS), forgotten password, user info (with the user's counts) and password change.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Account {

    private final State state;

    Account(StandInServer server) {
        this.state = server.state;
        server.open("api/user/password/login", this::passwordLogin);
        server.open("api/user/identifycode", this::identifyCode);
        server.open("api/user/identifying/login", this::codeLogin);
        server.open("api/user/forgotpassword", this::forgotPassword);
        server.authed("api/user/info", this::info);
        server.authed("api/user/my/changepassword", this::changePassword);
    }

    private Object passwordLogin(StandInServer.Call call) throws StandInServer.ApiError {
        JsonObject user = state.find("users", "phoneNumber", call.str("phoneNumber"));
        if (user == null || !user.has("password") || !user.get("password").getAsString().equals(call.str("password"))) {
            throw new StandInServer.ApiError("账号或密码错误");
        }
        return userData(user);
    }

    private Object identifyCode(StandInServer.Call call) throws StandInServer.ApiError {
        String phone = call.str("phoneNumber");
        if (!phone.matches("1\\d{10}")) {
            throw new StandInServer.ApiError("手机号格式不正确");
        }
        System.out.println("[stand-in SMS] verification code for " + phone + ": " + state.newCode(phone));
        return null;
    }

    /** A phone without an account gets one on its first code login. */
    private Object codeLogin(StandInServer.Call call) throws StandInServer.ApiError {
        String phone = call.str("phoneNumber");
        if (!state.useCode(phone, call.str("password"))) {
            throw new StandInServer.ApiError("验证码错误");
        }
        JsonObject user = state.find("users", "phoneNumber", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", state.nextId());
            user.addProperty("phoneNumber", phone);
            user.addProperty("userName", "用户" + phone.substring(7));
            user.addProperty("userRealName", "");
            user.addProperty("userImgUrl", "");
            user.addProperty("sex", "0");
            user.addProperty("userRemark", "");
            state.list("users").add(user);
        }
        return userData(user);
    }

    private Object forgotPassword(StandInServer.Call call) throws StandInServer.ApiError {
        String phone = call.str("phoneNumber");
        JsonObject user = state.find("users", "phoneNumber", phone);
        if (user == null) {
            throw new StandInServer.ApiError("该手机号未注册");
        }
        if (!state.useCode(phone, call.str("password"))) {
            throw new StandInServer.ApiError("验证码错误");
        }
        return userData(user);
    }

    private Object info(StandInServer.Call call) throws StandInServer.ApiError {
        String userId = call.str("userId");
        JsonObject user = userId.isEmpty() ? call.user : state.user(userId);
        if (user == null) {
            throw new StandInServer.ApiError("用户不存在");
        }
        JsonObject view = publicView(user);
        String id = user.get("userId").getAsString();
        String sex = user.has("sex") ? user.get("sex").getAsString() : "";
        view.addProperty("sex", sex.equals("1") ? "男" : sex.equals("2") ? "女" : "");
        List<String> follows = state.relatedTargets(id, "user");
        view.addProperty("userAttentionNum", String.valueOf(follows.size()));
        view.addProperty("userFansNum", String.valueOf(state.relatedUsers("user", id).size()));
        // News: the user's videos and follows (what api/user/news/{id} lists).
        int news = follows.size();
        for (JsonElement e : state.list("contents")) {
            if (People.isWork(e.getAsJsonObject(), id)) {
                news++;
            }
        }
        view.addProperty("userNewsNum", String.valueOf(news));
        // Points: the sum of the user's "integrals" records; unread: any of the user's "messages" or
        // "notifications" with read false.
        long integral = 0;
        for (JsonElement e : state.list("integrals")) {
            if (id.equals(Content.str(e.getAsJsonObject(), "userId"))) {
                integral += Content.num(e.getAsJsonObject(), "integral");
            }
        }
        view.addProperty("userIntegral", String.valueOf(integral));
        boolean unread = false;
        for (String list : new String[]{"messages", "notifications"}) {
            for (JsonElement e : state.list(list)) {
                JsonObject o = e.getAsJsonObject();
                unread |= id.equals(Content.str(o, "userId")) && "false".equals(Content.str(o, "read"));
            }
        }
        view.addProperty("hasNotRead", unread);
        view.addProperty("selfAttentionStatus", state.related(call.userId(), "user", id));
        return view;
    }

    private Object changePassword(StandInServer.Call call) throws StandInServer.ApiError {
        String password = call.str("newPassword");
        if (password.length() < 6 || password.length() > 11) {
            throw new StandInServer.ApiError("密码长度为6-11位");
        }
        if (!password.equals(call.str("confirmNewPassword"))) {
            throw new StandInServer.ApiError("两次输入的密码不一致");
        }
        call.user.addProperty("password", password);
        return null;
    }

    /** A login's answer: a new token, the user, and whether the user has set a password yet. */
    private JsonObject userData(JsonObject user) {
        JsonObject data = publicView(user);
        data.addProperty("token", state.issueToken(user.get("userId").getAsString()));
        data.addProperty("hasPassword", user.has("password"));
        return data;
    }

    /** The user's record without what only the server keeps. */
    static JsonObject publicView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("phoneNumber");
        return view;
    }
}
