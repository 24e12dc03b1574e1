/*
 * Builds the home screen: a five-column grid whose one shared list, values, holds a banner row,
 * then the menu buttons, then courseware headers each followed by their video cards, and a closing
 * row. initView ties the title bar colour to the scroll position, starts three network requests
 * and creates the adapter. Each response edits values or the banner fields, then calls
 * notifyDataSetChanged. Each item's type picks a layout, and that layout id also serves as the
 * view type that selects one of five holders. The holders' click listeners open other screens, and
 * some also report the tap through attentionto.
 */
package com.mirotro.app.main.fragment;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatFragment;
import com.mirotro.app.gridpage.GridItem;
import com.mirotro.app.gridpage.RecyclerAdapter;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.HomeWebViewActivity;
import com.mirotro.app.main.MoreCoursewareActivity;
import com.mirotro.app.main.QuestionCommunityActivity;
import com.mirotro.app.main.SafetyMainActivity;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.main.data.MainItemBean;
import com.mirotro.app.main.fragment.modle.bean.BannerBean;
import com.mirotro.app.main.fragment.modle.bean.CourseWareBaen;
import com.mirotro.app.main.fragment.presenter.HomePresenter;
import com.mirotro.app.main.fragment.view.IHomeView;
import com.mirotro.app.me.HistoryActivity;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.MyExamActivity;
import com.mirotro.app.me.MyIntegralActivity;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.more.MorePageActivity;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.search.SearchActivity;
import com.mirotro.app.utils.GlideImageLoader;
import com.mirotro.app.utils.QNCacheGlideUrl;
import com.mirotro.app.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragmentNew extends BaseCompatFragment implements IHomeView {

    @BindView(R.id.title)
    RelativeLayout mTitleContainer;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private HomePresenter mPresenter;

    private List<BannerBean> mBannerBeans;//banner对象
    /**
     * Image URLs handed to the banner, rebuilt in order from mBannerBeans on each banner response.
     * Positions match mBannerBeans, so a clicked page index selects the same bean.
     */
    private List<String> imgs = new ArrayList<>();//banner的url
    private CourseWareBaen defaultItem;
    private RecyclerAdapter<GridItem> mAdapter;
    @Deprecated
    LinearLayout ll_indicator;
    @Deprecated
    private int mCurrentItem = 0;//指示器的位置
    /**
     * Stays zero until a non-empty banner response arrives, and TopBannerViewHolder sets up the
     * banner only when it is above zero.
     */
    private int bannerSize = 0;//banner的大小
    /**
     * Backing list for mAdapter and SpecialSpanSizeLookup, shared by all three response handlers.
     * Index 0 is the banner item, menu buttons are inserted right after it, and courseware rows
     * are appended at the end.
     */
    List<GridItem> values = new ArrayList<>();

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static HomeFragmentNew newInstance() {
        Bundle bundle = new Bundle();
        HomeFragmentNew hfn = new HomeFragmentNew();
        hfn.setArguments(bundle);
        return hfn;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        mPresenter = new HomePresenter(this);
        // minHeight is the scroll distance over which the title bar fades from startColor to
        // endColor. It comes from the search bar height dimension passed through Utils.dip2px.
        int minHeight = Utils.dip2px(mContext, mContext.getResources().getDimension(R.dimen.search_bar_height));
        int startColor = ContextCompat.getColor(mContext, R.color.start_search_color);
        int endColor = ContextCompat.getColor(mContext, R.color.end_search_color);

        // 根据滚动距离渐变标题栏背景色
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // totalDy adds up the scroll offsets and is clamped to 0..minHeight. For example,
                // with minHeight 100 and totalDy 40 the fraction is 0.4, and ArgbEvaluator blends
                // 40% of the way to endColor. At either end the evaluator is skipped and the exact
                // end colour is used.
                totalDy += dy;
                totalDy = Math.min(totalDy, minHeight);
                totalDy = Math.max(totalDy, 0);
                int color;
                if (totalDy == 0) {
                    color = startColor;
                } else if (totalDy == minHeight) {
                    color = endColor;
                } else {
                    float fraction = totalDy * 1.0f / minHeight;
                    color = (Integer) evaluator.evaluate(fraction, startColor, endColor);
                }
                mTitleContainer.setBackgroundColor(color);
            }
        });
        // When a layout pass finds the list scrolled to the top, totalDy is reset and the start
        // colour restored, then the listener removes itself, so it acts only until the first such
        // layout. While the activity is gone or finishing it returns early and stays registered.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (!mRecyclerView.canScrollVertically(-1)) {
                    totalDy = 0;
                    mTitleContainer.setBackgroundColor(startColor);
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            }
        });

        // The three requests run independently and may answer in any order. Menu buttons are
        // inserted by index and courseware rows are appended, so the row order comes out the same
        // either way. The handlers use the banner item and mAdapter, which initRecyclerVIew
        // creates right after these calls.
        getBanners();
        getMainItem();
        getCourseware();
        initRecyclerVIew();


    }

    /**
     * 底下的一些按钮
     */
    private void getMainItem() {
        // Inserts the buttons as grid items from index 1 onward, so they stay above any courseware
        // rows that were already appended.
        NetServiceFactory.getInstance().mainItem(getLoginToken())
                .compose(this.<BaseResponse<List<MainItemBean>>>bindToLifecycle())
                .subscribe(new CommonSubscriber<BaseResponse<List<MainItemBean>>>(getActivity(), false, new Callback<BaseResponse<List<MainItemBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<MainItemBean>> response) {
                        // A failed response or missing data leaves the grid unchanged, and errors
                        // are also ignored because those callbacks are empty.
                        if (response.success && response.data != null) {
                            // 按钮插在banner之后
                            if (response.data.size() > 10) {
                                for (int i = 0; i < 9; i++) {
                                    values.add(i + 1, new GridItem(response.data.get(i).getLinkName(), response.data.get(i).getChannelId(), response.data.get(i).getLinkIconUrl(), response.data.get(i).getChannelId(), 1, 1, response.data.get(i).getId(), response.data.get(i).getLinkType(), response.data.get(i).getLinkUrl()));

                                }
                                values.add(10, new GridItem("更多", "", R.drawable.icon_10, "10", 1, 1));
                            } else {
                                for (int i = 0; i < response.data.size(); i++) {
                                    values.add(i + 1, new GridItem(response.data.get(i).getLinkName(), response.data.get(i).getChannelId(), response.data.get(i).getLinkIconUrl(), response.data.get(i).getChannelId(), 1, 1, response.data.get(i).getId(), response.data.get(i).getLinkType(), response.data.get(i).getLinkUrl()));
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * 获取banner
     */
    private void getBanners() {
        // Replaces the banner data: mBannerBeans takes the new list, imgs is rebuilt from its URLs
        // and bannerSize is set to its length. The whole list then rebinds so TopBannerViewHolder
        // picks up the change.
        NetServiceFactory.getInstance().banners(getLoginToken())
                .compose(this.<BaseResponse<List<BannerBean>>>bindToLifecycle())
                .subscribe(new CommonSubscriber<BaseResponse<List<BannerBean>>>(getContext(), false, new Callback<BaseResponse<List<BannerBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<BannerBean>> response) {
                        // A null response or null data keeps the previous banner state. An empty
                        // list resets bannerSize to 0, so the banner is not set up on the next
                        // bind.
                        if (response == null || response.data == null) {
                            return;
                        }

                        bannerSize = 0;

                        if (imgs != null) {
                            imgs.clear();
                        }

                        mBannerBeans = response.data;

                        if (response.data != null && response.data.size() > 0) {
                            bannerSize = response.data.size();
                            for (int i = 0; i < bannerSize; i++) {
                                imgs.add(response.data.get(i).getUrl());
                            }
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * 安全知识百科值
     */
    private void getCourseware() {
        // For each courseware, appends a header item with its name, image URL and operation id,
        // then one item per attached video. After all of them, a single closing item is appended,
        // so these rows always land after the banner and any menu buttons.
        NetServiceFactory.getInstance().courseware(getLoginToken())
                .compose(this.<BaseResponse<List<CourseWareBaen>>>bindToLifecycle())
                .subscribe(new CommonSubscriber<BaseResponse<List<CourseWareBaen>>>(getContext(), false, new Callback<BaseResponse<List<CourseWareBaen>>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CourseWareBaen>> response) {
                        if (response == null || response.data == null) {
                            return;
                        }

                        List<CourseWareBaen> courseWareBanes = response.data;
                        // An empty list adds nothing, not even the closing item, and skips the
                        // notification.
                        if (courseWareBanes != null && courseWareBanes.size() > 0) {
                            for (int i = 0; i < courseWareBanes.size(); i++) {
                                values.add(new GridItem(courseWareBanes.get(i).getName(), courseWareBanes.get(i).getOperationImgUrl(),0,courseWareBanes.get(i).getOperationId(), 5, 2, 1));
                                if (courseWareBanes.get(i).getVideo() != null && courseWareBanes.get(i).getVideo().size() > 0) {
                                    defaultItem = courseWareBanes.get(0);
                                    for (int j = 0; j < courseWareBanes.get(i).getVideo().size(); j++) {
                                        values.add(new GridItem("", "", 0, courseWareBanes.get(i).getVideo().get(j).getChannelName(), 5, 3, courseWareBanes.get(i).getVideo().get(j), 1));
                                    }
                                }
                            }
                            values.add(new GridItem("", "", 0, "", 5, 4, 1));
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }));

    }

    private int totalDy = 0;
    private ArgbEvaluator evaluator = new ArgbEvaluator();

    private void initRecyclerVIew() {
        // Five spans per row, and SpecialSpanSizeLookup lets each item decide how many of them it
        // fills.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        manager.setSpanSizeLookup(new SpecialSpanSizeLookup());
        mRecyclerView.setLayoutManager(manager);
        // The banner item is added only here and stays at index 0. getMainItem's inserts at index
        // i + 1 depend on it being present.
        values.add(new GridItem("", "", 0, "", 5, 0));
        // Row taps do not go through this listener, because each holder sets its own click
        // listeners in onBind.
        RecyclerAdapter.AdapterListener listener = new RecyclerAdapter.AdapterListener<GridItem>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<GridItem> holder, GridItem values) {
            }

            @Override
            public void onItemLongClick(RecyclerAdapter.ViewHolder<GridItem> holder, GridItem values) {

            }
        };

        mAdapter = new RecyclerAdapter<GridItem>(values, listener) {

            @Override
            public int getItemLayout(GridItem item, int position) {
                switch (item.getType()) {
                    case 0:
                        return R.layout.grid_banner_recycle_item;
                    case 1:
                        return R.layout.grid_small_recycle_item;
                    case 2:
                        return R.layout.grid_normal_recycle_item;
                    case 3:
                        return R.layout.grid_special_recycle_item;
                    case 4:
                        return R.layout.end_layout;
                }
                return 0;
            }

            @Override
            public ViewHolder<GridItem> onCreateViewHolder(View root, int viewType) {
                switch (viewType) {
                    case R.layout.grid_banner_recycle_item:
                        return new TopBannerViewHolder(root);
                    case R.layout.grid_small_recycle_item:
                        return new SmallHolder(root);
                    case R.layout.grid_normal_recycle_item:
                        return new NormalHolder(root);
                    case R.layout.grid_special_recycle_item:
                        return new SpecialHolder(root);
                    case R.layout.end_layout:
                        return new EndHolder(root);
                }
                return null;
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    class SpecialSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            // The span count is read straight from the item at this position in values, so values
            // and the adapter must stay in step.
            return values.get(position).getSpanSize();
        }
    }

    /**
     * Holder for the closing row, which has nothing to bind.
     */
    class EndHolder extends RecyclerAdapter.ViewHolder<GridItem> {
        public EndHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(GridItem item) {
        }
    }

    /**
     * 顶部banner的holder
     */
    class TopBannerViewHolder extends RecyclerAdapter.ViewHolder<GridItem> {
        @BindView(R.id.banner)
        Banner mBanner;
        @BindView(R.id.ll_indicator)
        LinearLayout ll_indicator;

        TopBannerViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Runs on every rebind, including each notifyDataSetChanged. It sets up the banner only
         * when bannerSize is positive and otherwise leaves the view as it was.
         */
        @Override
        protected void onBind(GridItem gridItem) {
            if (bannerSize > 0) {
                mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                mBanner.setImageLoader(new GlideImageLoader());//设置图片加载器
                mBanner.setImages(imgs);//设置图片url集合
                mBanner.setBannerAnimation(Transformer.Default);//设置banner动画效果
                mBanner.isAutoPlay(true);//设置自动轮播
                mBanner.setDelayTime(3000);//设置轮播时间
                mBanner.start();
                // The dot indicator is rebuilt from scratch on each bind, with one dot per banner
                // bean. Each dot is 14 px square, and every dot after the first gets a 20 px left
                // gap. All dots start disabled, and the first is enabled as the current page.
                ll_indicator.removeAllViews();
                for (int i = 0; i < mBannerBeans.size(); i++) {
                    View view = new View(getActivity());
                    view.setBackgroundResource(R.drawable.main_selector_dot);
                    view.setEnabled(false);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(4 + 10, 4 + 10);
                    if (i != 0) {
                        params.leftMargin = 10 + 10;
                    }
                    view.setLayoutParams(params);
                    ll_indicator.addView(view);
                }
                ll_indicator.getChildAt(0).setEnabled(true);
                mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // mCurrentItem remembers the highlighted dot, so only that dot is switched
                        // off before the new one is switched on. For example, moving from page 0
                        // to 1 disables dot 0, enables dot 1 and stores 1.
                        ll_indicator.getChildAt(mCurrentItem).setEnabled(false);
                        ll_indicator.getChildAt(position).setEnabled(true);
                        mCurrentItem = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // adType 0 opens the video detail screen with the link URL as the data id.
                        // Any other adType opens the URL in the web view with the banner's title.
                        // An empty link opens nothing, but the tap is still reported through
                        // attentionto.
                        if (mBannerBeans != null && mBannerBeans.size() > 0) {
                            if (mBannerBeans.get(position).getAdType() == 0) {
                                if (!TextUtils.isEmpty(mBannerBeans.get(position).getLinkUrl())) {
                                    Intent intent = new Intent(getActivity(), VideoDeatilActivity.class);
                                    intent.putExtra("dataId", mBannerBeans.get(position).getLinkUrl());
                                    intent.putExtra("mediaType", 0);
                                    startActivity(intent);
                                }
                            } else {
                                if (!TextUtils.isEmpty(mBannerBeans.get(position).getLinkUrl())) {
                                    Intent intent = new Intent(getActivity(), HomeWebViewActivity.class);
                                    intent.putExtra("url", mBannerBeans.get(position).getLinkUrl());
                                    intent.putExtra("title", mBannerBeans.get(position).getTitle());
                                    startActivity(intent);
                                }
                            }
                            attentionto(mBannerBeans.get(position).getId(), "0", "banner");
                        }

                    }
                });
            }
        }
    }

    class SmallHolder extends RecyclerAdapter.ViewHolder<GridItem> {
        @BindView(R.id.iv_icon)
        ImageView mIcon;
        @BindView(R.id.tv_content)
        TextView mName;
        @BindView(R.id.menu_layout)
        LinearLayout menuLayout;

        SmallHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(GridItem values) {
            // Tag "10" marks the local 'more' item from getMainItem, whose icon source is a
            // drawable resource id. Other items load their icon URL, and an empty URL leaves mIcon
            // unchanged.
            if("10".equals(values.getTag())){
                Glide.with(mContext).load(Integer.valueOf(values.getSource())).into(mIcon);
            }else {
                if (!TextUtils.isEmpty(values.getIconUrl())) {
                    Glide.with(mContext).load(new QNCacheGlideUrl(values.getIconUrl())).into(mIcon);
                }
            }
            mName.setText(values.getName());
            // The click listener is replaced on every bind, so it always acts on the item
            // currently shown.
            menuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A positive linkType always opens the web view; otherwise the tag picks a
                    // fixed screen and any other tag opens the channel page.
                    if (values.getLinkType() > 0) {
                        Intent intent = new Intent(getActivity(), HomeWebViewActivity.class);
                        intent.putExtra("url", values.getWebUrl());
                        startActivity(intent);
                    } else {
                        if ("ks".equals(values.getTag())) {
                            startActivity(new Intent(getActivity(), MyExamActivity.class));
                        } else if ("10".equals(values.getTag())) {
                            startActivity(new Intent(getActivity(), MorePageActivity.class));
                        } else if ("jf".equals(values.getTag())) {
                            startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                        }else if ("tw".equals(values.getTag())) {
                            startActivity(new Intent(getActivity(), QuestionCommunityActivity.class));
                        } else {
                            Intent intent = new Intent(getActivity(), SafetyMainActivity.class);
                            intent.putExtra("name", values.getName());
                            intent.putExtra("channelId", values.getOther());
                            startActivity(intent);
                        }
                    }
                    // Every tap is reported with the item's id and target type mainItem, whichever
                    // screen was opened.
                    attentionto(values.getId(), "0", "mainItem");

                }
            });
        }
    }

    class NormalHolder extends RecyclerAdapter.ViewHolder<GridItem> {
        @BindView(R.id.tv_tag)
        TextView mName;
        @BindView(R.id.more_img)
        ImageView imageView;
        @BindView(R.id.type_img)
        ImageView typeImg;

        NormalHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(GridItem values) {
            mName.setText(values.getName());
            // When present, the item's other value is loaded into typeImg as an image URL. The
            // more button opens the courseware list for the item's tag and name.
            if (!TextUtils.isEmpty(values.getOther())) {
                Glide.with(getContext()).load(new QNCacheGlideUrl(values.getOther())).into(typeImg);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MoreCoursewareActivity.class);
                    intent.putExtra("operationId", values.getTag());
                    intent.putExtra("operationName", values.getName());
                    startActivity(intent);
                }
            });
        }
    }

    class SpecialHolder extends RecyclerAdapter.ViewHolder<GridItem> {
        @BindView(R.id.all_layout)
        LinearLayout allLayout;
        @BindView(R.id.user_layout)
        LinearLayout userLayout;
        @BindView(R.id.channel_name)
        TextView channelName;
        @BindView(R.id.video_name)
        TextView videoName;
        @BindView(R.id.video_img)
        ImageView videoImg;
        @BindView(R.id.user_img)
        ImageView headImg;
        @BindView(R.id.time_text)
        TextView timeText;

        @BindView(R.id.bixue_img)
        ImageView bixueImg;

        @BindView(R.id.kaoshi_img)
        ImageView kaoshiImg;

        SpecialHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(GridItem values) {
            // Items without a video bean are skipped, and the views keep whatever they showed
            // before.
            if (values == null || values.getVideoBean() == null) return;
            channelName.setText(values.getVideoBean().getChannelName());
            videoName.setText(values.getVideoBean().getName());

            // mediaType 1 shows the author's image, and any other type shows the channel icon. In
            // both branches channelName is then overwritten with the video name, two spaces and
            // the play count followed by 次播放. For example, 25 views gives the name, two spaces,
            // then 25次播放.
            if (values.getVideoBean().getMediaType() == 1) {
                if (!TextUtils.isEmpty(values.getVideoBean().getAuthorImgUrl())) {
                    Glide.with(getContext()).load(new QNCacheGlideUrl(values.getVideoBean().getAuthorImgUrl())).placeholder(R.drawable.headimg_placeholder).into(headImg);
                }
                videoName.setText(values.getVideoBean().getName());
                channelName.setText(values.getVideoBean().getName() + "  " + values.getVideoBean().getViewedTimes() + "次播放");
            } else {
                if (!TextUtils.isEmpty(values.getVideoBean().getChannelIconUrl())) {
                    Glide.with(getContext()).load(new QNCacheGlideUrl(values.getVideoBean().getChannelIconUrl())).placeholder(R.drawable.headimg_placeholder).into(headImg);
                }
                videoName.setText(values.getVideoBean().getName());
                channelName.setText(values.getVideoBean().getName() + "  " + values.getVideoBean().getViewedTimes() + "次播放");
            }

            if (!TextUtils.isEmpty(values.getVideoBean().getThumbnail())) {
                Glide.with(mContext).load(new QNCacheGlideUrl(values.getVideoBean().getThumbnail())).placeholder(R.drawable.home_banner).into(videoImg);
            }
            // The required-study and exam badges appear only for mediaType 0, each when its flag
            // equals 1. Every other media type hides both, so a reused card never keeps them.
            if(values.getVideoBean().getMediaType() == 0){
                if(values.getVideoBean().getCoursewareStudyType() == 1){
                    bixueImg.setVisibility(View.VISIBLE);
                }else{
                    bixueImg.setVisibility(View.GONE);
                }

                kaoshiImg.setVisibility(values.getVideoBean().getExamStatus() == 1 ? View.VISIBLE : View.GONE);
            }else{
                bixueImg.setVisibility(View.GONE);
                kaoshiImg.setVisibility(View.GONE);
            }

            timeText.setText(values.getVideoBean().getCoursewareDuration());
            allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), VideoDeatilActivity.class);
                    intent.putExtra("dataId", values.getVideoBean().getId());
                    intent.putExtra("mediaType", values.getVideoBean().getMediaType());
                    startActivity(intent);
                }
            });
            // Tapping the user area opens the author's home page for mediaType 1, passing a
            // FansDataBean with the author's id and name. For any other type it opens the channel
            // page.
            userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (values.getVideoBean().getMediaType() == 1) {
                        Intent intent = new Intent(mContext, HomePageActivity.class);
                        FansDataBean.DatasBean datasBean = new FansDataBean.DatasBean();
                        datasBean.setUserId(values.getVideoBean().getAuthorlId());
                        datasBean.setUserRealName(values.getVideoBean().getAuthorlName());
                        intent.putExtra("data", datasBean);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, SafetyMainActivity.class);
                        intent.putExtra("name", values.getVideoBean().getChannelName());
                        intent.putExtra("channelId", values.getVideoBean().getChannelId());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Reports a tap to the server with the target id, a type and a target type. Responses and
     * errors are ignored, and unlike the list requests the call is not bound to the fragment
     * lifecycle.
     */
    private void attentionto(String id, String type, String targetType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("attentionId", id);
        map.put("type", type);
        map.put("targetType", targetType);
        NetServiceFactory.getInstance().attentionto(getLoginToken(), map)
                .subscribe(new CommonSubscriber<BaseResponse<Object>>(getActivity(), false, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {

                    }
                }));
    }

    @OnClick(R.id.history)
    public void onHistory() {
        startNewActivity(HistoryActivity.class);
    }


    /**
     * Both view callbacks are empty, because banner and courseware data reach the list through the
     * subscriptions in getBanners and getCourseware.
     */
    @Override
    public void banner(List<BannerBean> banners) {

    }

    @Override
    public void courseware(List<CourseWareBaen> courseWareBanes) {

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the title, recyclerview, history and search_layout ids bound in
        // this class.
        return R.layout.fragment_home;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.search_layout)
    void OnClickSerach(View view) {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}
