/*
 * Shows a user's profile page: a header of profile details and counts above a two-column staggered
 * list of that user's posts, loaded page by page through the refresh base class. Comparing the
 * "uid" extra with the stored "user_id" picks own-profile mode or other-user mode. The mode
 * decides which header endpoint is called, what the header buttons open, and whether a type-3 item
 * leads the first page of the list. initViewww and the response callbacks write to the header
 * views that setHeaderView looks up, so those lookups have to run first.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.SocialSub1Adp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.SocialSub1Bean;
import com.bralatro.platform.bean.ZhuyeBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 个人主页
 */

public class UserZhuYeAct extends TitleLayoutActWithRefrash {
    @Override
    protected boolean isSwipRefrash() {
        return false;
    }

    @Override
    public void initViewww() {
        super.initViewww();
        StatusBarUtil.transparencyBar(UserZhuYeAct.this);
        StatusBarUtil.StatusBarLightModeAndTrasp(UserZhuYeAct.this);
        ivBack.setOnClickListener(view -> AppManager.getAppManager().finishActivity());
        imgInteractiveMsg.setOnClickListener(v -> startActivity(new Intent(mContext, HuDsMessAct.class)));
        // Own-profile test, for example uid "42" with stored user_id "42" takes this branch. With
        // no stored id the default "-1" is used, so the test fails unless uid is also "-1".
        if (getIntent().getStringExtra("uid").equals(PreferenceUtil.getString("user_id", "-1"))) {
            llyGuanzhu.setOnClickListener(view -> startActivity(new Intent(UserZhuYeAct.this, MyGuanZhuAct.class)));

            //通过跳转页面展示不同的状态
            llyFans.setOnClickListener(view -> startActivity(new Intent(UserZhuYeAct.this, GuanZhuAndFansAct.class).putExtra(GuanZhuAndFansAct.type, "0")));
            llyColls.setOnClickListener(view -> startActivity(new Intent(UserZhuYeAct.this, MyCollectionAct.class)));
            // In own mode this header button opens UserInfoAct with isUser "1" instead of acting
            // as a follow button.
            tvZilc.setOnClickListener(view -> startActivity(new Intent(UserZhuYeAct.this, UserInfoAct.class).putExtra(UserInfoAct.isUser, "1")));
            // The stored user id is sent as both arguments. Each count is joined with "" so
            // setText gets a String and shows the number itself; an int passed alone would be read
            // as a resource id.
            addSubscription(HttpManger.getApiCommon().getGetuserdataontrialhtml(PreferenceUtil.getString("user_id", "-1"), PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<ZhuyeBean>() {
                @Override
                protected void onSuccess(ZhuyeBean ress) {
                    tvName.setText(ress.getResult().getNickname());
                    tvColls.setText("" + ress.getResult().getCollection());
                    tvContent.setText(ress.getResult().getPersonal_profile());
                    tvFans.setText("" + ress.getResult().getFans());
                    tvLikeAndShare.setText("" + ress.getResult().getPraiseShare());
                    tvGrvu.setText("" + ress.getResult().getFollow());
                    Glide.with(UserZhuYeAct.this.mContext).load(ress.getResult().getHeadimg()).into(ivHeadImg);

                }
            });


        } else {//别人的主页

            // Shows "+关注" before the response arrives, and hides the collections entry for other
            // users.
            tvZilc.setText("+关注");
            llyColls.setVisibility(View.GONE);
            llyGuanzhu.setOnClickListener(view -> startActivity(new Intent(UserZhuYeAct.this, GuanZhuAndFansAct.class).putExtra("uid", getIntent().getStringExtra("uid")).putExtra(GuanZhuAndFansAct.type, "1")));
            llyFans.setOnClickListener(view -> startActivity(new Intent(UserZhuYeAct.this, GuanZhuAndFansAct.class).putExtra("uid", getIntent().getStringExtra("uid")).putExtra(GuanZhuAndFansAct.type, "2")));

            // The viewed user's uid goes first and the viewer's stored id second.
            addSubscription(HttpManger.getApiCommon().getGethisdataontrialhtml(getIntent().getStringExtra("uid"), PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<ZhuyeBean>() {
                @Override
                protected void onSuccess(ZhuyeBean ress) {
                    tvName.setText(ress.getResult().getNickname());
                    tvColls.setText("" + ress.getResult().getCollection());
                    tvContent.setText(ress.getResult().getPersonal_profile());
                    tvFans.setText("" + ress.getResult().getFans());
                    tvLikeAndShare.setText("" + ress.getResult().getPraiseShare());
                    tvGrvu.setText("" + ress.getResult().getFollow());
                    Glide.with(UserZhuYeAct.this.mContext).load(ress.getResult().getHeadimg()).into(ivHeadImg);
                    // Any follow_state other than 0 gets the "已关注" style.
                    if (ress.getResult().getFollow_state() == 0) {//0-未关注 1-已关注
                        tvZilc.setBackgroundResource(R.drawable.rad2_red);
                        tvZilc.setText("+关注");
                        tvZilc.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tvZilc.setBackgroundResource(R.drawable.stroke2_gre);
                        tvZilc.setText("已关注");
                        tvZilc.setTextColor(getResources().getColor(R.color.cancel_gray));
                    }
                    // The click listener is attached only after the profile loads, so taps before
                    // then do nothing in this mode. Every tap calls the same follow endpoint, and
                    // the reply decides which state the button shows.
                    tvZilc.setOnClickListener(view -> {
                        addSubscription(HttpManger.getApiCommon().getUidfollowhtml(getIntent().getStringExtra("uid") + "", PreferenceUtil.getString("user_id", "-1"))//此处的关注需要考虑取消关注的情况
                                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean data) {
                                // On success the button shows the followed style, and the response
                                // object also records follow_state 1.
                                tvZilc.setBackgroundResource(R.drawable.stroke2_gre);
                                tvZilc.setText("已关注");
                                tvZilc.setTextColor(getResources().getColor(R.color.cancel_gray));
                                ress.getResult().setFollow_state(1);

                            }

                            @Override
                            public void getFailBean(BaseBean data) {
                                // Only a failure carrying code "203" is handled, and it is shown
                                // as the unfollowed state with follow_state 0. Other codes, and
                                // onFail below, leave the button unchanged.
                                if (data.code.equals("203")) {
                                    tvZilc.setBackgroundResource(R.drawable.rad2_red);
                                    tvZilc.setText("+关注");
                                    tvZilc.setTextColor(getResources().getColor(R.color.white));
                                    ress.getResult().setFollow_state(0);
                                }
                            }

                            @Override
                            public void onFail(String msg) {

                            }
                        });
                    });
                }
            });
        }

    }

    @Override
    protected void getData() {
        // Asks for the posts of the viewed uid, passing the viewer id and mCurrentIndex as the
        // page number string.
        addSubscription(HttpManger.getApiCommon().getForumlistuidhtml(getIntent().getStringExtra("uid"), PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<SocialSub1Bean>() {
            @Override
            protected void onSuccess(SocialSub1Bean res) {
                List<MultipleItem> multipleItemList = new ArrayList<>();
                // The type-3 item with empty content is added only on page 1 of the own profile.
                // For example, page 1 with 4 posts gives 5 items, and page 2 with 4 posts gives 4.
                if (mCurrentIndex == 1) {
                    if (getIntent().getStringExtra("uid").equals(PreferenceUtil.getString("user_id", "-1"))) {
                        multipleItemList.add(new MultipleItem(3, ""));
                    }
                }
                for (int i = 0; i < res.getResult().size(); i++) {
                    // Each post is wrapped as a type-1 item.
                    multipleItemList.add(new MultipleItem(1, res.getResult().get(i)));
                }
                miv.getListDataSuc(multipleItemList);
            }

            @Override
            protected void onNoData(String msg) {
                super.onNoData(msg);
                // With no posts, the own profile's page 1 still passes the single type-3 item to
                // the success path instead of the empty state. Later pages, and other users'
                // profiles, call getListNoData.
                if (getIntent().getStringExtra("uid").equals(PreferenceUtil.getString("user_id", "-1"))) {
                    if (mCurrentIndex == 1) {
                        List<MultipleItem> multipleItemList = new ArrayList<>();
                        multipleItemList.add(new MultipleItem(3, ""));
                        miv.getListDataSuc(multipleItemList);
                    } else {
                        miv.getListNoData();
                    }
                } else {
                    miv.getListNoData();
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A failed request goes to miv's error path.
                miv.getListDataEor();
            }
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The adapter starts with no data, and rows arrive through miv.getListDataSuc.
        return new SocialSub1Adp(null);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // Two vertical columns whose items can differ in height.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void setHeaderView(View header) {
        // Looks up each header field by id in the header view built from getHeaderViewId's layout.
        viewStatusBar = header.findViewById(R.id.view_status_bar);
        llyColls = header.findViewById(R.id.lly_colls);
        llyGuanzhu = header.findViewById(R.id.lly_guanzhu);
        llyFans = header.findViewById(R.id.lly_fans);
        llyLikeAndShare = header.findViewById(R.id.lly_like_and_share);
        tvZilc = header.findViewById(R.id.tv_zilc);
        ivHeadImg = header.findViewById(R.id.iv_head_img);
        tvName = header.findViewById(R.id.tv_name);
        tvContent = header.findViewById(R.id.tv_content);
        tvFans = header.findViewById(R.id.tv_fans);
        tvGrvu = header.findViewById(R.id.tv_grvu);
        tvLikeAndShare = header.findViewById(R.id.tv_like_and_share);
        tvColls = header.findViewById(R.id.tv_colls);
        ivBack = header.findViewById(R.id.iv_back);
        imgInteractiveMsg = header.findViewById(R.id.img_interactive_msg);


    }

    @Override
    protected void onItemChildClick(View view, int position) {
        // Only taps on the lly_like child of a row are handled, and that row is read as a post
        // item.
        if (view.getId() == R.id.lly_like) {
            SocialSub1Bean.ResultBean item = ((MultipleItem<SocialSub1Bean.ResultBean>) mAdapter.getData().get(position)).getContent();
            // Every tap calls the same praise endpoint. On success praise becomes 1 and praise_num
            // goes up by one, so 5 becomes 6.
            addSubscription(HttpManger.getApiCommon().getForumpraisehtml(item.getId() + "", PreferenceUtil.getString("user_id", "-1"))
                    .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                @Override
                protected void onSuccess(BaseBean data) {
                    item.setPraise(1);
                    item.setPraise_num(item.getPraise_num() + 1);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void getFailBean(BaseBean data) {
                    // A failure with code "203" undoes the like, so praise becomes 0 and a count
                    // of 5 becomes 4. Other failure codes and onFail change nothing.
                    if (data.code.equals("203")) {
                        item.setPraise(0);
                        item.setPraise_num(item.getPraise_num() - 1);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFail(String msg) {

                }
            });
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        MultipleItem<SocialSub1Bean.ResultBean> item = (MultipleItem) getItemDataByPosition(position);
        // getItemDataByPosition can give null here, and then nothing opens. Otherwise the post id
        // is passed as a string under "id".
        if (item != null) {
            SocialSub1Bean.ResultBean content = (SocialSub1Bean.ResultBean) item.getContent();
            startActivity(new Intent(mContext, TieZiDetailAct.class).putExtra("id", content.getId() + ""));
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.act_user_zhu_ye;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_user_zhu_ye;
    }

    /**
     * The header fields below are assigned in setHeaderView.
     */
    View viewStatusBar;
    LinearLayout llyColls;
    LinearLayout llyGuanzhu;
    LinearLayout llyFans;
    LinearLayout llyLikeAndShare;
    TextView tvZilc;
    RoundedImageView ivHeadImg;
    TextView tvName;
    TextView tvContent;
    TextView tvFans;
    TextView tvGrvu;
    TextView tvLikeAndShare;
    TextView tvColls;
    ImageView ivBack;
    ImageView imgInteractiveMsg;

}
