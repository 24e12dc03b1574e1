/*
 * Profile screen. Each onResume fetches the user's info with the login token, stores it through
 * saveUserInfo and fills the name, remark, avatar, fans/news/integral/follow counters, the message
 * icon and the VIP badge. Tapping the VIP image or the VIP text requests VIP info, reads a url
 * from the JSON text of the reply and opens it in HomeWebViewActivity. The remaining click
 * handlers each start a profile sub-screen, and MyFriendActivity is told through a type extra
 * which counter opened it.
 */
package com.mirotro.app.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatFragment;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.HomeWebViewActivity;
import com.mirotro.app.main.fragment.modle.bean.UserInfo;
import com.mirotro.app.me.HistoryActivity;
import com.mirotro.app.me.MyCacheMainActivity;
import com.mirotro.app.me.MyDynamicsActivity;
import com.mirotro.app.me.MyExamActivity;
import com.mirotro.app.me.MyFriendActivity;
import com.mirotro.app.me.MyIntegralActivity;
import com.mirotro.app.me.MyMsgActivity;
import com.mirotro.app.me.MyQuestionsActivity;
import com.mirotro.app.me.MySetMainActivity;
import com.mirotro.app.me.MyStudyMainActivity;
import com.mirotro.app.me.MyVideoMainActivity;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.QNCacheGlideUrl;
import com.mirotro.app.utils.ToastHelper;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseCompatFragment {
    @BindView(R.id.iv_head_img)
    ImageView headImg;
    @BindView(R.id.msg_img)
    ImageView msgImg;

    /**
     * Empty arguments Bundle; nothing in this class reads it.
     */
    public static MineFragment newInstance() {

        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {


    }

    /**
     * Reloading on every resume makes values changed while another screen was on top show up on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUser();
    }

    @BindView(R.id.user_name_text)
    TextView nameText;
    @BindView(R.id.user_remark_text)
    TextView remarkText;
    @BindView(R.id.fans_text)
    TextView fansText;
    @BindView(R.id.news_text)
    TextView newsText;
    @BindView(R.id.integral_text)
    TextView integralText;
    @BindView(R.id.floow_text)
    TextView floowText;
    @BindView(R.id.w_text)
    TextView wText;


    /**
     * Views are only written for values present in the reply; an empty counter string leaves the
     * previous text on screen. Nothing happens when the response or its data is null.
     */
    private void getUser() {

        NetServiceFactory.getInstance().userInfo(getLoginToken()).compose(this.<BaseResponse>bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), false, new Callback<BaseResponse<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {

                        if (response != null && response.data != null) {
                            // Stored before any view is touched, so the info is kept even if
                            // filling a view throws.
                            saveUserInfo(response.data);
                            nameText.setText(response.data.getUserName());
                            remarkText.setText(response.data.getUserRemark());
                            // With no avatar URL, loading is skipped and the view keeps whatever
                            // image it already had; otherwise the placeholder shows until the
                            // image arrives.
                            if (!TextUtils.isEmpty(response.data.getUserImgUrl())) {
                                Glide.with(getContext()).load(new QNCacheGlideUrl(response.data.getUserImgUrl())).placeholder(R.drawable.headimg_placeholder).into(headImg);
                            }
                            String fans = response.data.getUserFansNum();
                            // The formatted count is written first; the raw string a few lines
                            // down only fills in when formatting gave nothing (0 fans).
                            if (!TextUtils.isEmpty(fans))
                                try {
                                    // Example: "12345" becomes "1.2" with wText shown, and "9999"
                                    // stays "9999" with wText hidden. A non-numeric string is
                                    // caught here and leaves the text unchanged.
                                    fansText.setText(toNumber(Integer.parseInt(fans)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            // The icon is set on every load in both cases, so once nothing is
                            // unread the red icon is replaced.
                            if(response.data.isHasNotRead()) {
                                msgImg.setImageResource(R.drawable.msg_red_icon);
                            } else {
                                msgImg.setImageResource(R.drawable.my_msg_icon);
                            }

                            // These three counters are shown raw, without the formatting applied
                            // to the fans count.
                            String integral = response.data.getUserIntegral();
                            String news = response.data.getUserNewsNum();
                            String floow = response.data.getUserAttentionNum();
                            if (!TextUtils.isEmpty(fans) && TextUtils.isEmpty(fansText.getText()))
                                fansText.setText(fans);
                            if (!TextUtils.isEmpty(news))
                                newsText.setText(news);
                            if (!TextUtils.isEmpty(integral))
                                integralText.setText(integral);
                            if (!TextUtils.isEmpty(floow))
                                floowText.setText(floow);
                            // Stays 0 when the level is missing or not a number, which leaves
                            // vipImg untouched (neither shown nor hidden).
                            int vipLevle = 0;
                            if (!TextUtils.isEmpty(response.data.getUserVipLevel())) {
                                try {
                                    vipLevle = Integer.parseInt(response.data.getUserVipLevel());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (vipLevle > 0) {
                                vipImg.setVisibility(View.VISIBLE);
                                // Levels 1 to 4 each pick a drawable; a level above 4 makes the
                                // image visible without changing its picture.
                                switch (vipLevle) {
                                    case 1:
                                        vipImg.setImageResource(R.drawable.vip_type_3);
                                        break;
                                    case 2:
                                        vipImg.setImageResource(R.drawable.vip_type_1);
                                        break;
                                    case 3:
                                        vipImg.setImageResource(R.drawable.vip_type_2);
                                        break;
                                    case 4:
                                        vipImg.setImageResource(R.drawable.vip_type_4);
                                        break;
                                }
                            }
                        }
                    }

                }));
    }

    /**
     * The VIP image and the VIP text both lead to the same request.
     */
    @OnClick(R.id.vip_img)
    void OnClickVipImg(View v) {
        getVipInfo();
    }

    @OnClick(R.id.vip_text)
    void OnClickVipText(View v) {
        getVipInfo();
    }


    @BindView(R.id.vip_img)
    ImageView vipImg;

    @BindView(R.id.vip_text)
    TextView vipText;

    private void getVipInfo() {
        NetServiceFactory.getInstance().vipInfo(getLoginToken()).compose(this.<BaseResponse>bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null && response.success) {
                            if(response.data !=null){
                                // The data object's toString must be JSON text with a url key;
                                // otherwise JSONException is caught and no screen opens.
                                String dataStr = response.data.toString();
                                dataStr.replace("\\\\","");
                                try {
                                    JSONObject dataJson = new JSONObject(dataStr);
                                    Intent intent = new Intent(getContext(), HomeWebViewActivity.class);
                                    intent.putExtra("title", "会员介绍");
                                    intent.putExtra("url", dataJson.getString("url"));
                                    // The page title is fixed, while the address comes from the
                                    // reply.
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            // This branch also runs when response is null, and
                            // response.statusMessage then throws.
                            ToastHelper.customToast(response.statusMessage, getContext());
                        }
                    }


                }));
    }

    /**
     * Formats a count for the fans text and sets wText's visibility to match. Counts from 1 to
     * 9999 are written as they are, with wText hidden. From 10000 up, the count is divided by
     * 10000 and rounded half-up to one decimal, with wText shown: 15000 gives "1.5", 19950 gives
     * "2.0" and 123456 gives "12.3". Zero or a negative count returns an empty string and leaves
     * wText as it was.
     */
    private String toNumber(int num) {
        String str = "";
        if (num <= 0) {
            return str;
        } else if (num < 10000) {
            str = str + "" + num;
            wText.setVisibility(View.GONE);
        } else {
            double tenThousands = new BigDecimal((double) num / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            str = str + "" + tenThousands;
            wText.setVisibility(View.VISIBLE);
        }
        return str;
    }

    @OnClick(R.id.iv_head_img)
    void OnClickHead(View v) {
    }

    @OnClick(R.id.video_text)
    void OnClickVideo(View v) {
        // The sub-screen handlers each start one activity with no extras, except the two
        // friend-list entries.
        Intent intent = new Intent(getActivity(), MyVideoMainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.study_text)
    void OnClickStudy(View v) {
        Intent intent = new Intent(getActivity(), MyStudyMainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cache_text)
    void OnClickCache(View v) {
        Intent intent = new Intent(getActivity(), MyCacheMainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.set_text)
    void OnClickSet(View v) {
        Intent intent = new Intent(getActivity(), MySetMainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.myquestion_text)
    void OnClickMyquestion(View v) {
        Intent intent = new Intent(getActivity(), MyQuestionsActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.exam_text)
    void OnClickExam(View v) {
        Intent intent = new Intent(getActivity(), MyExamActivity.class);
        startActivity(intent);
    }


    /**
     * The follow counter passes type 0 and fans_p passes type 1, so MyFriendActivity can tell the
     * two entries apart.
     */
    @OnClick(R.id.floow_p)
    void OnClickFloow(View v) {
        Intent intent = new Intent(getActivity(), MyFriendActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @OnClick(R.id.fans_p)
    void OnClickFans(View v) {
        Intent intent = new Intent(getActivity(), MyFriendActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.dynamic_text)
    void OnClickDynamics(View v) {
        Intent intent = new Intent(getActivity(), MyDynamicsActivity.class);
        startActivity(intent);
    }

    /**
     * The red or plain state of this icon is refreshed by the next getUser on resume.
     */
    @OnClick(R.id.msg_img)
    void OnClickRight(View v) {
        Intent intent = new Intent(getActivity(), MyMsgActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.history_text)
    void OnClickHistory(View v) {
        Intent intent = new Intent(getActivity(), HistoryActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.integration_p)
    void OnClickIntegra(View v) {
        Intent intent = new Intent(getActivity(), MyIntegralActivity.class);
        startActivity(intent);
    }


}
