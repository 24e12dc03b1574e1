/*
 * Lets the user edit the user name of the UserInfo passed in the launching Intent under "user" and
 * send it to the profile endpoint. initView fills the EditText from that name and attaches a
 * TextWatcher that shows the clear icon only while the field holds text. The clear click empties
 * the field. The confirm click runs profile(), which rejects empty input, puts the text under
 * "userName" in the shared map and posts it with the login token. The screen closes only on a
 * successful response.
 */
package com.mirotro.app.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.fragment.modle.bean.UserInfo;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.ToastHelper;

import java.util.HashMap;

public class UpdUserNameActivity extends BaseCompatActivity {

    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.clear_img)
    ImageView clearImg;
    /**
     * Holds the text last read for submission; the clear click resets it and profile() overwrites
     * it.
     */
    private String nameStr;

    /**
     * The request body is a field, so entries from an earlier attempt stay in the map for the next
     * confirm click.
     */
    public HashMap<String, Object> map = new HashMap<>();

    private UserInfo userInfo;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        userInfo = getIntent().getParcelableExtra("user");
        // Without a "user" extra the field starts blank and the clear icon keeps its layout
        // default.
        if (userInfo != null) {
            nameEdit.setText(userInfo.getUserName());
            if (!TextUtils.isEmpty(userInfo.getUserName()) && userInfo.getUserName().length() > 0) {
                clearImg.setVisibility(View.VISIBLE);
            }
        }
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, removing the only character gives length 0 and hides the icon, and
                // typing one shows it.
                if (s.toString().length() == 0) {
                    clearImg.setVisibility(View.GONE);
                } else {
                    clearImg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View v) {
        finish();
    }

    @OnClick(R.id.clear_img)
    void OnClickImg(View v) {
        // Setting "" fires the TextWatcher above, which hides the clear icon.
        nameEdit.setText("");
        nameStr = "";
    }

    @OnClick(R.id.confrim_btn)
    void OnClickConfrim(View v) {
        profile();
    }

    private void profile() {
        nameStr = nameEdit.getText().toString();
        if (TextUtils.isEmpty(nameStr)) {
            ToastHelper.customToast("请输入要修改的昵称", this);
            return;
        }
        map.put("userImgUrl", null);
        map.put("userName", nameStr);
        // bindToLifecycle keeps the response from being delivered after the activity's lifecycle
        // ends.
        NetServiceFactory.getInstance().profile(getLoginToken(), map).compose(this.<BaseResponse<Object>>bindToLifecycle())
                .subscribe(new CommonSubscriber(this.getActivity(), true, new Callback<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                // A null or failed response keeps the screen open with the typed name, so the user
                // can retry.
                if (objectBaseResponse != null) {
                    if (objectBaseResponse.success) {
                        finish();
                    }
                }
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.upd_username_activity;
    }
}
