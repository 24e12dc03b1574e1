/*
 * Tests of the network layer against the server ServerRule provides, without any screen: password
 * login, user info by token, a wrong password, an unknown token that logs the user out, and
 * configuration applied after the base URL. Each request is subscribed to through the app's
 * CommonSubscriber, and the test waits for a response or an error before asserting.
 */
package com.mirotro.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.mirotro.app.http.Macropus;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.login.modle.bean.UserData;
import com.mirotro.app.main.fragment.modle.bean.UserInfo;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.testing.ServerRule;
import com.mirotro.app.utils.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

@RunWith(RobolectricTestRunner.class)
public class NetServiceFactoryTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Captures whichever of onNext or onError arrives and waits for one; a response with success
     * false still comes through onNext, so only a real error fails the call.
     */
    private static <T> BaseResponse<T> call(Observable<BaseResponse<T>> request) throws Exception {
        final AtomicReference<BaseResponse<T>> result = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();
        request.subscribe(new CommonSubscriber<>(RuntimeEnvironment.getApplication(), false, new Callback<BaseResponse<T>>() {
            @Override
            public void onNext(BaseResponse<T> response) {
                result.set(response);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        }));
        ServerRule.await(() -> result.get() != null || error.get() != null);
        if (error.get() != null) {
            // Rethrows the captured error as an assertion, so it fails the test with its cause
            // attached.
            throw new AssertionError(error.get());
        }
        return result.get();
    }

    /**
     * The body fields the login request is sent with.
     */
    private static HashMap<String, Object> login(String phone, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phone);
        map.put("password", password);
        return map;
    }

    @Test
    public void passwordLoginReturnsTokenThatOpensUserInfo() throws Exception {
        // A correct password returns a token, and that token alone is enough to fetch the profile.
        BaseResponse<UserData> login = call(NetServiceFactory.getInstance().login(login("13800000000", "123456")));
        assertTrue(login.success);
        assertNotNull(login.data.getToken());

        BaseResponse<UserInfo> info = call(NetServiceFactory.getInstance().userInfo(login.data.getToken()));
        assertTrue(info.success);
        assertEquals("安全小王", info.data.getUserName());
    }

    @Test
    public void wrongPasswordFailsWithMessage() throws Exception {
        // A wrong password is not an error: the response arrives with success false and the
        // server's message.
        BaseResponse<UserData> login = call(NetServiceFactory.getInstance().login(login("13800000000", "000000")));
        assertFalse(login.success);
        assertEquals("账号或密码错误", login.statusMessage);
    }

    @Test
    public void unknownTokenLogsOut() throws Exception {
        // A saved token the server does not know.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString(PreferenceHelper.LocalKey.KEY_TOKEN, "stale");
        BaseResponse<UserInfo> info = call(NetServiceFactory.getInstance().userInfo("stale"));
        assertFalse(info.success);
        // The logout starts its activity after the response, so the test waits for the start
        // first.
        ServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The login screen is started by action name.
        assertEquals("com.mirotro.app.login.LoginActivity", next.getAction());
        // The default passed is null, so getting "" shows the token was overwritten with an empty
        // string, not removed.
        assertEquals("", PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).getString(PreferenceHelper.LocalKey.KEY_TOKEN, null));
        // The toast repeats the response's status message.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(info.statusMessage, message.getText().toString());
    }

    /**
     * A Retrofit API for fetching a stored file by key.
     */
    interface Files {
        @GET("files/{key}")
        Observable<String> get(@Path("key") String key);
    }

    /** Set after the base URL, as a caller may: an interceptor and a converter reach the next API, and a file passes the login check. */
    @Test
    public void configurationAfterTheBaseUrlReachesTheNextApi() {
        // The interceptor records each request's path and then passes the request on unchanged.
        List<String> seen = new ArrayList<>();
        Macropus.getInstance().config()
                .setInterceptor(chain -> {
                    seen.add(chain.request().url().encodedPath());
                    return chain.proceed(chain.request());
                })
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Handles only String bodies; returning null tells Retrofit to try the
                        // other converter factories.
                        return type == String.class ? ResponseBody::string : null;
                    }
                });
        // Blocks until the file arrives; read as text, its body contains PNG, as a PNG file's
        // header does.
        String icon = Macropus.getInstance().createApi(Files.class).get("menu-m1.png").blockingFirst();
        assertTrue(icon.contains("PNG"));
        // Exactly one request reached the interceptor: the file fetch itself.
        assertEquals(Collections.singletonList("/files/menu-m1.png"), seen);
    }
}
