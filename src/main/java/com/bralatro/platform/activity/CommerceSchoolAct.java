/*
 * Refreshable news screen built on TitleLayoutActWithRefrash: getData loads one page of news by
 * mCurrentIndex and reports the outcome to miv, while getOtherData fills a separate header with a
 * banner, the user card, four category tiles, four article images and a headline marquee. The
 * header's views come from setHeaderView, and the getOtherData callbacks write to them, so they
 * depend on that method having run first. A switch stores the "alertLearn" flag in preferences and
 * schedules or cancels an alarm broadcast to AlarmReciever.
 */
package com.bralatro.platform.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.view.VpSwipeRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.CommerceSchoolAdp;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.BannerBean;
import com.bralatro.platform.bean.CommerceSchoolBean;
import com.bralatro.platform.bean.CommerceSchoolImgBean;
import com.bralatro.platform.bean.HeanLineBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.reciever.AlarmReciever;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CommerceSchoolAct extends TitleLayoutActWithRefrash {


    /**
     * These views live in the separately inflated header layout, so setHeaderView fills them with
     * findViewById rather than ButterKnife.
     */
    RoundedImageView img1, img2, img3, img4;
    TextView tv1, tv2, tv3, tv4;
    Banner banner;
    LinearLayout llyIndi, llyTout, lly1, lly2, lly3, lly4;
    MarqueeView marqueeView;
    RoundedImageView iv1, iv2, iv3, iv4;
    /**
     * Views bound by ButterKnife from the activity's own layout.
     */
    @BindView(R.id.scho_head)
    RoundedImageView schoHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeLayout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R.id.switchBtn)
    ImageView switchBtn;

    /**
     * Banner image URLs. It is cleared before every refill, so repeated loads do not pile up
     * duplicates.
     */
    private List<String> listbann1 = new ArrayList<>();

    @Override
    protected void getData() {
        // The page index is sent as a string. Each outcome maps to one miv call: list data on
        // success, no-data, or error.
        addSubscription(HttpManger.getApiCommon().getGetshangxueyuannewslisthtml("" + mCurrentIndex).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<CommerceSchoolBean>() {
            @Override
            protected void onSuccess(CommerceSchoolBean bean) {
                miv.getListDataSuc(bean.getResult());
            }

            @Override
            protected void onNoData(String msg) {
                super.onNoData(msg);
                miv.getListNoData();
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                miv.getListDataEor();
            }
        });
    }


    @Override
    public void initViewww() {
        super.initViewww();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightModeAndTrasp(this);
        // Restores the switch from the stored flag (off by default). Startup does not re-arm or
        // cancel the alarm; only a tap does.
        switchBtn.setSelected(PreferenceUtil.getBoolean("alertLearn", false));
        // Each tap flips the button and the stored flag together, then sets or cancels the alarm,
        // so the preference and the alarm follow the button state.
        switchBtn.setOnClickListener(view -> {
            if (switchBtn.isSelected()) {
                switchBtn.setSelected(false);
                PreferenceUtil.put("alertLearn", false);
            } else {
                switchBtn.setSelected(true);
                PreferenceUtil.put("alertLearn", true);
            }
            setReminder(switchBtn.isSelected());
        });
        //  小喇叭头条
        llyTout.setOnClickListener(view -> startActivity(new Intent(mContext, TouTiaoAct.class).putExtra(TouTiaoAct.type, "0")));

    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new CommerceSchoolAdp();
    }

    @Override
    protected void getOtherData() {
        setBanner();
        // Sends "-1" as the user id when none is stored.
        addSubscription(HttpManger.getApiCommon().getGetshangxueyuannewsimghtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<CommerceSchoolImgBean>() {
            @Override
            protected void onSuccess(CommerceSchoolImgBean bean) {
                Glide.with(mContext).load(bean.getResult().getUser().getHeadimg()).into(schoHead);
                userName.setText(bean.getResult().getUser().getNickname());
                days.setText(bean.getResult().getUser().getInfo());
                //tv标题
                setImgAndTi(tv1, iv1, bean.getResult().getClassX().get(0));
                setImgAndTi(tv2, iv2, bean.getResult().getClassX().get(1));
                setImgAndTi(tv3, iv3, bean.getResult().getClassX().get(2));
                setImgAndTi(tv4, iv4, bean.getResult().getClassX().get(3));
                // 图片
                Glide.with(mContext).load(bean.getResult().getList().get(0).getNews_pic()).into(img1);
                Glide.with(mContext).load(bean.getResult().getList().get(1).getNews_pic()).into(img2);
                Glide.with(mContext).load(bean.getResult().getList().get(2).getNews_pic()).into(img3);
                Glide.with(mContext).load(bean.getResult().getList().get(3).getNews_pic()).into(img4);
                // Each image opens a web page with its own article's title and url, read from the
                // bean when the image is tapped.
                img1.setOnClickListener(view ->
                        startActivity(new Intent(mContext, CommonWebAct.class)
                                .putExtra("title", bean.getResult().getList().get(0).getNews_title())
                                .putExtra("url", bean.getResult().getList().get(0).getUrl())));
                img2.setOnClickListener(view ->
                        startActivity(new Intent(mContext, CommonWebAct.class)
                                .putExtra("title", bean.getResult().getList().get(1).getNews_title())
                                .putExtra("url", bean.getResult().getList().get(1).getUrl())));
                img3.setOnClickListener(view ->
                        startActivity(new Intent(mContext, CommonWebAct.class)
                                .putExtra("title", bean.getResult().getList().get(2).getNews_title())
                                .putExtra("url", bean.getResult().getList().get(2).getUrl())));
                img4.setOnClickListener(view ->
                        startActivity(new Intent(mContext, CommonWebAct.class)
                                .putExtra("title", bean.getResult().getList().get(3).getNews_title())
                                .putExtra("url", bean.getResult().getList().get(3).getUrl())));

                // Each category row opens a list screen with a fixed type code; the first three go
                // to TodayHotAct and the fourth to TouTiaoAct.
                lly1.setOnClickListener(view -> startActivity(new Intent(mContext, TodayHotAct.class).putExtra(TodayHotAct.type, "3")));
                lly2.setOnClickListener(view -> startActivity(new Intent(mContext, TodayHotAct.class).putExtra(TodayHotAct.type, "1")));
                lly3.setOnClickListener(view -> startActivity(new Intent(mContext, TodayHotAct.class).putExtra(TodayHotAct.type, "4")));
                lly4.setOnClickListener(view -> startActivity(new Intent(mContext, TouTiaoAct.class).putExtra(TouTiaoAct.type, "3")));

            }
        });
        // Headline titles for the marquee are copied in response order; an empty result starts the
        // marquee with an empty list.
        addSubscription(HttpManger.getApiCommon().getGetheadlineshtml().compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<HeanLineBean>() {
            @Override
            protected void onSuccess(HeanLineBean bean) {
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < bean.getResult().size(); i++) {
                    strings.add(bean.getResult().get(i).getNews_title());
                }
                marqueeView.startWithList(strings);

                // Any marquee item opens the headline list with type "0", the same target as the
                // header row; the tapped position is not used.
                marqueeView.setOnItemClickListener((position, textView) -> {
                    startActivity(new Intent(mContext, TouTiaoAct.class).putExtra(TouTiaoAct.type, "0"));
                });
            }
        });
    }

    /**
     * Sets one category tile's title and loads its picture into the matching image.
     */
    final void setImgAndTi(TextView tv, ImageView iv, CommerceSchoolImgBean.ResultBean.ClassBean bean) {
        tv.setText(bean.getTitle());
        Glide.with(mContext).load(bean.getPic()).into(iv);
    }


    @Override
    protected void setHeaderView(View view) {
        // Looks up every header field in the inflated header view passed in; the callbacks in
        // getOtherData use these fields.
        banner = view.findViewById(R.id.banner);
        llyIndi = view.findViewById(R.id.lly_indi);
        llyTout = view.findViewById(R.id.lly_tout);
        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        iv1 = view.findViewById(R.id.iv1);
        iv2 = view.findViewById(R.id.iv2);
        iv3 = view.findViewById(R.id.iv3);
        iv4 = view.findViewById(R.id.iv4);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        lly1 = view.findViewById(R.id.lly1);
        lly2 = view.findViewById(R.id.lly2);
        lly3 = view.findViewById(R.id.lly3);
        lly4 = view.findViewById(R.id.lly4);
        marqueeView = view.findViewById(R.id.marqueeView);
    }

    private void setBanner() {
        addSubscription(HttpManger.getApiCommon().getGetshangxueyuanbannerhtml().compose(RxUtils.rxSchedulerHelper()), new BaseObserver<BannerBean>() {
            @Override
            protected void onSuccess(BannerBean bannerBean) {
                listbann1.clear();
                for (int i = 0; i < bannerBean.getResult().size(); i++) {
                    listbann1.add(bannerBean.getResult().get(i).getPic());
                }
                // A new BannerUtil is created on every load to show the URLs with the indicator
                // row.
                new BannerUtil(banner, mContext).setBanner(listbann1, llyIndi);
            }
        });

    }

    private void setReminder(boolean ischeck) {
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReciever.class);
        // Both branches build the same intent with request code 0, so cancel matches the
        // PendingIntent that set registered.
        PendingIntent sender = PendingIntent.getBroadcast(
                this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        if (ischeck) {
            // The trigger time is now, so the broadcast is due at once and is scheduled a single
            // time; nothing here makes it repeat.
            am.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis(), sender);
        } else {
            am.cancel(sender);
        }
    }


    @Override
    protected int getContentId() {
        // Main screen layout; the list header comes from getHeaderViewId.
        return R.layout.act_commerce_school;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_commerce_schoo;
    }
}
