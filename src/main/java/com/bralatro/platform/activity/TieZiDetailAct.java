/*
 * Shows one forum post, chosen by the "id" intent extra, with its author, text, image banner,
 * linked goods, comments and a grid of related posts, and lets the signed-in user like, collect,
 * follow, comment on and share it. onCreate sets up the two lists and the scroll-driven title
 * fade, then fires two requests: related posts fill the grid, and the post detail fills every view
 * and wires the action listeners. Those listeners share the detail bean and edit it in place as
 * the server confirms each toggle. The user id comes from preferences under "user_id", defaulting
 * to "-1". The share sheet is built once in onCreate and gets its content only after the first
 * banner image loads, while video playback follows pause, resume, back and destroy.
 */
package com.bralatro.platform.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.KeyboardUtil;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.ralnoren.library.utlis.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.event.UpdatePraiseEvent;
import com.bralatro.platform.adapter.AllComment2Adp;
import com.bralatro.platform.adapter.SocialSub1Adp;
import com.bralatro.platform.base.MyVideo;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.SocialSub1Bean;
import com.bralatro.platform.bean.TieziDetailBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.HtmlRegexpUtils;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.StatusBarUtil;
import com.bralatro.platform.utils.Url2Bitm;
import com.zyyoona7.popup.EasyPopup;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * CommunityCircleDetail
 */
public class TieZiDetailAct extends TitleLayoutAct {

    @BindView(R.id.video)
    MyVideo video;
    @BindView(R.id.lly_more)
    FrameLayout llyMore;//更多
    /**
     * Created in onCreate, then configured and applied to the video view by initVideo.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    @BindView(R.id.iv_head_img_my)
    RoundedImageView ivHeadImgMy;
    @BindView(R.id.lly_share)
    LinearLayout llyShare;
    //分享
    @BindView(R.id.lly_like)
    LinearLayout llyLike;//点赞
    @BindView(R.id.lly_coll)
    LinearLayout llyColl;//收藏
    /**
     * Comment input; its send action posts the comment, and it is focused on open when the
     * "comment" extra is true.
     */
    @BindView(R.id.et_fa_bu)
    EditText etFaBu;
    @BindView(R.id.lly_com)
    LinearLayout llyCom;//评论轮廓

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.n_sv)
    NestedScrollView nSv;
    @BindView(R.id.fl_ti_1)
    FrameLayout flTi1;
    /**
     * Top title bar whose alpha follows the scroll offset, fading in over the first 250 pixels.
     */
    @BindView(R.id.fl_ti_2)
    RelativeLayout flTi2;
    @BindView(R.id.iv_head_img2)
    RoundedImageView ivHeadImg2;
    @BindView(R.id.tv_nick2)
    TextView tvNick2;
    /**
     * Author strip in the title bar; it is at full alpha only past 400 pixels of scroll and opens
     * the author's profile on tap.
     */
    @BindView(R.id.lly_ti)
    LinearLayout llyTi;

    // 收藏内容
    @BindView(R.id.tv_coll_num)
    TextView tvCollNum;
    @BindView(R.id.iv_coll)
    ImageView ivColl;

    // 商品相关
    @BindView(R.id.lly_goods)
    LinearLayout llyGoods;
    @BindView(R.id.godds_iv)
    ImageView goddsIv;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;

    // 全部评论相关
    @BindView(R.id.rv_all_com)
    RecyclerView rvAllCom;//非嵌套 非重新setAdapter
    @BindView(R.id.tv_comments_num)
    TextView tvCommentsNum;//全部评论N
    @BindView(R.id.lly_all_com)
    LinearLayout llyAllCom;//全部评论 包裹区域
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;
    @BindView(R.id.tv_grvu)
    TextView tvGrvu;//关注状态

    @BindView(R.id.tv_indi)
    TextView tv_indi;
    @BindView(R.id.layout_tiezi_detail_banner)
    FrameLayout layoutBanner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_nick)
    TextView tvNick;//昵称
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_content)
    TextView tvContent;//内容
    @BindView(R.id.iv_head_img)
    RoundedImageView ivHeadImg;//头像
    @BindView(R.id.tv_fabu_time)
    TextView tvFabuTime;//发表时间
    @BindView(R.id.tv_comments_num2)
    TextView tvCommentsNum2;//评论N
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;//赞N
    @BindView(R.id.tv_share_nmu)
    TextView tvShareNmu;//分享N
    @BindView(R.id.iv_zj)
    ImageView ivZj;//赞
    /**
     * Author menu popup, created by showPop and anchored to ivMore.
     */
    private EasyPopup mCirclePop;
    /**
     * Share bottom sheet created once in onCreate and shown from both the more and the share
     * buttons.
     */
    BaseBottomDialog baseBottomDialog;
    /**
     * Builds the share sheet and holds its share data; released in onDestroy.
     */
    ShowDialog showDialog;
    /**
     * True when the caller passed the "comment" extra, meaning the user arrived here to write a
     * comment.
     */
    private boolean isComment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isComment = getIntent().getBooleanExtra("comment", false);
        // Opening with the "comment" extra asks for focus on the input right away so the user can
        // start typing.
        if (isComment) {
            etFaBu.requestFocus();
        }
        showDialog = new ShowDialog();
        // The sheet exists before any data arrives; its content is set later through
        // showDialog.setData once the first image has loaded.
        baseBottomDialog = showDialog.showShareDia(2, getSupportFragmentManager(), mContext);
        // Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard
        // hidden on entry even though the input may already hold focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightModeAndTrasp(this);
        // Sizes the spacer view to the status bar height, because the status bar is made
        // transparent and the content draws under it.
        viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtil.captureStausBarHeight(this)));
        // Both lists sit inside the NestedScrollView, so their own nested scrolling is off and
        // they are not focusable in touch mode; the page then scrolls as one, and a list cannot
        // grab focus and make the scroll jump.
        rvGrid.setNestedScrollingEnabled(false);
        rvGrid.setFocusableInTouchMode(false);

        rvAllCom.setNestedScrollingEnabled(false);
        rvAllCom.setFocusableInTouchMode(false);
        // One comment adapter serves the whole life of the screen; later refreshes call setNewData
        // on it rather than setting a new adapter.
        AllComment2Adp allComAdpComment = new AllComment2Adp();
        rvAllCom.setAdapter(allComAdpComment);
        rvAllCom.setLayoutManager(new LinearLayoutManager(TieZiDetailAct.this.mContext));

        rvGrid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Starts empty and is filled when the related-posts request succeeds.
        SocialSub1Adp socialSub1Adp = new SocialSub1Adp(null);
        rvGrid.setAdapter(socialSub1Adp);

        // Fetches posts related to this one, passing the post id, the user id and the fixed value
        // "1".
        addSubscription(HttpManger.getApiCommon().getForumrelevantpostshtml(getIntent().getStringExtra("id")
                , PreferenceUtil.getString("user_id", "-1"), "1")
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<SocialSub1Bean>() {
            @Override
            protected void onSuccess(SocialSub1Bean socialSub1Bean) {
                // Wraps each result as a MultipleItem of type 1, in the same order as the result
                // list, so an adapter position maps directly to
                // socialSub1Bean.getResult().get(position).
                List<MultipleItem> llllDatas = new ArrayList<>();
                for (int i = 0; i < socialSub1Bean.getResult().size(); i++) {
                    llllDatas.add(new MultipleItem(1, socialSub1Bean.getResult().get(i)));
                }
                socialSub1Adp.setNewData(llllDatas);
                socialSub1Adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens another detail screen for the tapped related post; the id is
                        // turned into a String because this screen reads it with getStringExtra.
                        startActivity(new Intent(mContext, TieZiDetailAct.class).putExtra("id", socialSub1Bean.getResult().get(position).getId() + ""));
                    }
                });
                socialSub1Adp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                        // Looked up from the response list, which relies on the one-to-one order
                        // set up above.
                        final SocialSub1Bean.ResultBean resultBean = socialSub1Bean.getResult().get(position);
                        switch (view.getId()) {
                            case R.id.lly_like:
                                // The praise endpoint works as a toggle: success means the post is
                                // now liked, and failure code "203" means the like was removed.
                                addSubscription(HttpManger.getApiCommon().getForumpraisehtml(resultBean.getId() + ""
                                        , PreferenceUtil.getString("user_id", "-1"))
                                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                                    @Override
                                    protected void onSuccess(BaseBean baseBean) {
                                        // Updates the bean in place and refreshes the whole grid;
                                        // the count is changed locally, e.g. 7 becomes 8, rather
                                        // than read again from the server.
                                        resultBean.setPraise(1);
                                        resultBean.setPraise_num(resultBean.getPraise_num() + 1);
                                        socialSub1Adp.notifyDataSetChanged();

                                    }

                                    @Override
                                    public void getFailBean(BaseBean baseBean) {
                                        // Only code "203" counts as an unlike; any other failure
                                        // code leaves the item as it was.
                                        if (baseBean.code.equals("203")) {
                                            resultBean.setPraise(0);
                                            resultBean.setPraise_num(resultBean.getPraise_num() - 1);
                                            socialSub1Adp.notifyDataSetChanged();

                                        }
                                    }

                                    @Override
                                    public void onFail(String error) {

                                    }
                                });
                                break;
                        }
                    }
                });
            }
        });

        nSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {


            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 小数不足2位时以0补足
                DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                // Maps scroll offsets 0 to 250 onto alpha 0 to 1 as scrollY times 0.004, rounded
                // to two decimals: 100 gives 0.40, 125 gives 0.50 and 250 gives 1.00. The
                // formatter uses Locale.US so the decimal separator is a dot, which Float.valueOf
                // can parse whatever the device locale.
                if (scrollY >= 0 && scrollY <= 250) {
                    float a = (float) scrollY;
                    flTi2.setAlpha(Float.valueOf(decimalFormat.format(a * 0.4 / 100)));
                    viewStatusBar.setAlpha(Float.valueOf(decimalFormat.format(a * 0.4 / 100)));
                } else {
                    // Past 250 pixels the bar and status spacer stay fully opaque.
                    flTi2.setAlpha(1);
                    viewStatusBar.setAlpha(1);
                }

                // The author strip is either fully shown or hidden, switching at 400 pixels rather
                // than fading.
                if (scrollY > 400) {
                    llyTi.setAlpha(1);
                } else {
                    llyTi.setAlpha(0);
                }
            }
        });

        // Loads the post detail. Everything in onSuccess, including every action listener below,
        // is set up only after this request succeeds, so until then these buttons have no handlers
        // from this screen.
        addSubscription(HttpManger.getApiCommon().getForumdatahtml(getIntent().getStringExtra("id")
                , PreferenceUtil.getString("user_id", "-1"))
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<TieziDetailBean>() {
            @Override
            protected void onSuccess(TieziDetailBean tieziDetailBean) {
                Glide.with(mContext).load(tieziDetailBean.getResult().getUser().getHeadimg()).into(ivHeadImg);
                Glide.with(mContext).load(tieziDetailBean.getResult().getUser().getHeadimg()).into(ivHeadImg2);
                // The current user's own avatar beside the comment input comes from preferences,
                // not from the response.
                Glide.with(mContext).load(PreferenceUtil.getString("head_img", "-1")).into(ivHeadImgMy);

                tvNick.setText(tieziDetailBean.getResult().getUser().getNickname());//帖子详情的用户昵称<--
                tvNick2.setText(tieziDetailBean.getResult().getUser().getNickname());

                tvTitle.setText(tieziDetailBean.getResult().getTitle());

                // Null content, or content without a "<p>" tag, is shown as plain text; otherwise
                // it is parsed by Html.fromHtml so tags and entities render. Entity text in
                // content without a paragraph tag therefore shows as written.
                if (tieziDetailBean.getResult().getContent() == null || !tieziDetailBean.getResult().getContent().contains("<p>")) {
                    tvContent.setText(tieziDetailBean.getResult().getContent());//帖子详情的（包括转实体）<--
                } else {
                    tvContent.setText(Html.fromHtml(tieziDetailBean.getResult().getContent()));//帖子详情的（包括转实体）<--
                }

                tvFabuTime.setText(tieziDetailBean.getResult().getAddtime());

                tvCommentsNum.setText("全部评论（ " + tieziDetailBean.getResult().getComment_num() + "）");//应该放在全部评论 的话题区域
                tvCommentsNum2.setText("评论·" + tieziDetailBean.getResult().getComment_num());//帖子详情的 评论  赞  分享 <--
                tvLikeNum.setText("赞·" + tieziDetailBean.getResult().getPraise_num());//帖子详情的 评论  赞  分享 <--
                tvShareNmu.setText("分享·" + tieziDetailBean.getResult().getShare_num());//帖子详情的 评论  赞  分享 <--
                tvCollNum.setText("收藏·" + tieziDetailBean.getResult().getCollect_num());//帖子详情的 评论  赞  分享 <--

                // The title-bar strip and the author avatar both open the author's profile,
                // passing the user id as a String under "uid".
                llyTi.setOnClickListener(v -> startActivity(new Intent(mContext, UserZhuYeAct.class).putExtra("uid", tieziDetailBean.getResult().getUser().getUser_id() + "")));
                ivHeadImg2.setOnClickListener(v -> startActivity(new Intent(mContext, UserZhuYeAct.class).putExtra("uid", tieziDetailBean.getResult().getUser().getUser_id() + "")));
                llyCom.setOnClickListener(v -> etFaBu.requestFocus());

                // Praise 0 means the current user has not liked the post; any other value shows
                // the liked state.
                if (tieziDetailBean.getResult().getPraise() == 0) {
                    ivZj.setImageResource(R.mipmap.likenor_black);
                    tvLikeNum.setTextColor(getResources().getColor(R.color.black));
                } else {
                    ivZj.setImageResource(R.mipmap.likesel1);
                    tvLikeNum.setTextColor(getResources().getColor(R.color.red));
                }

                // Follow_state 0 shows the red follow button; any other value shows the grey
                // followed state.
                if (tieziDetailBean.getResult().getFollow_state() == 0) {
                    tvGrvu.setBackgroundResource(R.drawable.rad2_red);
                    tvGrvu.setText("+关注");
                    tvGrvu.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvGrvu.setBackgroundResource(R.drawable.stroke2_gre);
                    tvGrvu.setText("已关注");
                    tvGrvu.setTextColor(getResources().getColor(R.color.cancel_gray));
                }

                // commentLike must get the same bean whose comment list was just handed to the
                // adapter, because its listener indexes that list by adapter position.
                allComAdpComment.setNewData(tieziDetailBean.getResult().getComment());
                commentLike(tieziDetailBean, allComAdpComment);

                llyAllCom.setOnClickListener(v -> startActivity(new Intent(mContext, AllCommentsAct.class).putExtra("id", tieziDetailBean.getResult().getId() + "")));

                // Lets the input wrap onto as many lines as needed instead of scrolling sideways.
                etFaBu.setHorizontallyScrolling(false);
                etFaBu.setMaxLines(Integer.MAX_VALUE);
                List<String> stringList = new ArrayList<>();
                int size = 0;
                // A null file list counts as no images, so the banner and share-data setup below
                // is skipped.
                if (tieziDetailBean.getResult().getFile() == null) {
                    size = 0;
                } else {
                    size = tieziDetailBean.getResult().getFile().size();
                }
                for (int i = 0; i < size; i++) {
                    stringList.add(tieziDetailBean.getResult().getFile().get(i).getPath());
                }


                if (size > 0) {
                // Sizes the banner from the first file's aspect ratio across the full screen
                // width: a 1080 by 1350 image gives a ratio of 1.25, so on a 720 pixel wide screen
                // the banner is 900 pixels tall. Later images share the same box.
                float heightToWidth = Float.valueOf(tieziDetailBean.getResult().getFile().get(0).getHeight()) / Float.valueOf(tieziDetailBean.getResult().getFile().get(0).getWidth());
                layoutBanner.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        (int) (heightToWidth * ScreenUtil.captureScreenweigth((Activity) mContext))));
                // Feeds all image paths to the banner, with tv_indi passed along as its indicator
                // view.
                BannerUtil.setNumBanner(banner, stringList, tv_indi);

                // Downloads the first image as a bitmap for the share card. Only when it arrives
                // does the share sheet get the image, link, HTML-stripped content, title and full
                // image list, so a post without images gets no share data from this screen.
                Url2Bitm url2Bitm1 = new Url2Bitm();
                url2Bitm1.returnBitMap(tieziDetailBean.getResult().getFile().get(0).getPath()).setGetBmListener(new Url2Bitm.getBmListener() {
                    @Override
                    public void getBSuc(Bitmap bitmap) {
                        showDialog.setData(bitmap, tieziDetailBean.getResult().getShare_url()
                                , HtmlRegexpUtils.filterHtml(tieziDetailBean.getResult().getContent()), tieziDetailBean.getResult().getTitle() + "", stringList, TieZiDetailAct.this.progress);
                    }
                });
                }

                // The more button opens the same share sheet as the share button.
                llyMore.setOnClickListener(v -> baseBottomDialog.show(getSupportFragmentManager()));

                // Only the first linked goods item is shown; when there are none, the goods row is
                // hidden.
                if (tieziDetailBean.getResult().getGoods().size() > 0) {
                    goodsName.setText(tieziDetailBean.getResult().getGoods().get(0).getGoods_name());
                    goodsPrice.setText(tieziDetailBean.getResult().getGoods().get(0).getShop_price());

                    Glide.with(mContext).load(tieziDetailBean.getResult().getGoods().get(0).getImg()).into(goddsIv);
                    // Opens the goods detail with type "0" and the goods id as a String.
                    llyGoods.setOnClickListener(v -> startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("type", "0").putExtra("id", tieziDetailBean.getResult().getGoods().get(0).getGoods_id() + "")));
                } else {
                    llyGoods.setVisibility(View.GONE);
                }

                // Follow is a toggle on one endpoint: success marks the author as followed, and
                // failure code "203" means the follow was removed, so the button flips back to the
                // follow state. The bean's follow_state is kept in step with the button each time.
                tvGrvu.setOnClickListener(v -> addSubscription(HttpManger.getApiCommon().getUidfollowhtml(tieziDetailBean.getResult().getUser().getUser_id() + ""
                        , PreferenceUtil.getString("user_id", "-1"))
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        tvGrvu.setBackgroundResource(R.drawable.stroke2_gre);
                        tvGrvu.setText("已关注");
                        tvGrvu.setTextColor(getResources().getColor(R.color.cancel_gray));
                        tieziDetailBean.getResult().setFollow_state(1);
                    }

                    @Override
                    public void getFailBean(BaseBean baseBean) {
                        //203已关注(取消关注)
                        if (baseBean.code.equals("203")) {
                            tvGrvu.setBackgroundResource(R.drawable.rad2_red);
                            tvGrvu.setText("+关注");
                            tvGrvu.setTextColor(getResources().getColor(R.color.white));
                            tieziDetailBean.getResult().setFollow_state(0);
                        }
                    }

                    @Override
                    public void onFail(String error) {

                    }
                }));

                // Collect 0 means not collected; any other value shows the filled star.
                if (tieziDetailBean.getResult().getCollect() == 0) {
                    ivColl.setImageResource(R.mipmap.starnor_black);
                    tvCollNum.setTextColor(getResources().getColor(R.color.black));
                } else {
                    ivColl.setImageResource(R.mipmap.star_sel);
                    tvCollNum.setTextColor(getResources().getColor(R.color.red));
                }
                llyColl.setOnClickListener(v -> {
                    // Unlike the praise call, this one takes the user id first and the post id
                    // second.
                    addSubscription(HttpManger.getApiCommon().getCollectforumhtml(PreferenceUtil.getString("user_id", "-1")
                            , tieziDetailBean.getResult().getId() + "")
                            .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean baseBean) {
                            //点击已收藏
                            ivColl.setImageResource(R.mipmap.star_sel);
                            tvCollNum.setTextColor(getResources().getColor(R.color.red));
                            tieziDetailBean.getResult().setCollect(1);

                            // The label is built from the old count plus one before the bean is
                            // updated, so both show the same number: 12 becomes 已收藏·13 and the
                            // bean then holds 13.
                            tvCollNum.setText("已收藏·" + (tieziDetailBean.getResult().getCollect_num() + 1));
                            tieziDetailBean.getResult().setCollect_num(tieziDetailBean.getResult().getCollect_num() + 1);
                        }

                        @Override
                        public void getFailBean(BaseBean baseBean) {
                            if (baseBean.code.equals("203")) {
                                //点击已取消
                                ivColl.setImageResource(R.mipmap.starnor_black);
                                tvCollNum.setTextColor(getResources().getColor(R.color.black));
                                tieziDetailBean.getResult().setCollect(0);

                                // Code "203" means the collect was removed; the count drops by
                                // one, e.g. 13 back to 12, and the label loses its 已 prefix.
                                tvCollNum.setText("收藏·" + (tieziDetailBean.getResult().getCollect_num() - 1));
                                tieziDetailBean.getResult().setCollect_num(tieziDetailBean.getResult().getCollect_num() - 1);
                            }
                        }

                        @Override
                        public void onFail(String error) {

                        }
                    });
                });

                llyLike.setOnClickListener(v -> {
                    // Same toggle endpoint as the related-post likes, here applied to this post.
                    addSubscription(HttpManger.getApiCommon().getForumpraisehtml(tieziDetailBean.getResult().getId() + ""
                            , PreferenceUtil.getString("user_id", "-1"))
                            .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean baseBean) {
                            ivZj.setImageResource(R.mipmap.likesel1);
                            tvLikeNum.setTextColor(getResources().getColor(R.color.red));
                            tieziDetailBean.getResult().setPraise(1);
                            tvLikeNum.setText("赞·" + (tieziDetailBean.getResult().getPraise_num() + 1));
                            tieziDetailBean.getResult().setPraise_num(tieziDetailBean.getResult().getPraise_num() + 1);
                            // Posts the new like state and count through EventBus, so any
                            // subscriber to UpdatePraiseEvent can update its copy of the same
                            // post.
                            EventBus.getDefault().post(new UpdatePraiseEvent(tieziDetailBean.getResult().getId(), 1, tieziDetailBean.getResult().getPraise_num()));
                        }

                        @Override
                        public void getFailBean(BaseBean baseBean) {
                            // Code "203" is an unlike: the icon and colour revert, the count drops
                            // by one, and the event carries state 0 with the lowered count.
                            if (baseBean.code.equals("203")) {
                                ivZj.setImageResource(R.mipmap.likenor_black);
                                tvLikeNum.setTextColor(getResources().getColor(R.color.black));
                                tieziDetailBean.getResult().setPraise(0);
                                tvLikeNum.setText("赞·" + (tieziDetailBean.getResult().getPraise_num() - 1));
                                tieziDetailBean.getResult().setPraise_num(tieziDetailBean.getResult().getPraise_num() - 1);
                                EventBus.getDefault().post(new UpdatePraiseEvent(tieziDetailBean.getResult().getId(), 0, tieziDetailBean.getResult().getPraise_num()));
                            }
                        }

                        @Override
                        public void onFail(String error) {

                        }
                    });
                });

                etFaBu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the keyboard's send action is handled here; returning true consumes
                        // it, and any other action returns false and keeps its default behaviour.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            // 先隐藏键盘
                            if (!etFaBu.getText().toString().isEmpty()) {
                                KeyboardUtil.hideKeyboard(mContext, etFaBu);

                                // 评论帖子
                                TieZiDetailAct.this.progress.show();
                                addSubscription(HttpManger.getApiCommon().getForumcommentaddhtml(tieziDetailBean.getResult().getId() + ""
                                        , PreferenceUtil.getString("user_id", "-1"), etFaBu.getText().toString())
                                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                                    @Override
                                    protected void onSuccess(BaseBean baseBean) {

                                        // After posting, the whole detail is fetched again to get
                                        // the server's comment list and count. The parameter below
                                        // shadows the outer bean, and only the comment list, its
                                        // listener and the two counts are refreshed from it; the
                                        // other listeners keep using the original bean.
                                        addSubscription(HttpManger.getApiCommon().getForumdatahtml(getIntent().getStringExtra("id")
                                                , PreferenceUtil.getString("user_id", "-1"))
                                                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<TieziDetailBean>() {
                                            @Override
                                            protected void onSuccess(TieziDetailBean tieziDetailBean) {
                                                ToastUtil.show("发布评论成功");

                                                // 重新绑定 全部评论 的rv
                                                allComAdpComment.setNewData(tieziDetailBean.getResult().getComment());
                                                // Rebinds the comment like listener to the new bean,
                                                // so positions index the freshly loaded comment
                                                // list.
                                                commentLike(tieziDetailBean, allComAdpComment);

                                                // 重置 全部评论N 和 评论·N
                                                tvCommentsNum.setText("全部评论（ " + tieziDetailBean.getResult().getComment_num() + "）");
                                                tvCommentsNum2.setText("评论·" + tieziDetailBean.getResult().getComment_num());

                                                TieZiDetailAct.this.progress.dismiss();
                                                // Clearing the text and the focus resets the input
                                                // for the next comment.
                                                etFaBu.setText("");
                                                etFaBu.clearFocus();
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                super.onFail(error);
                                                TieZiDetailAct.this.progress.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                        TieZiDetailAct.this.progress.dismiss();
                                    }
                                });

                            } else {
                                ToastUtil.show("请输内容！");
                            }
                            return true;
                        }
                        return false;
                    }
                });

                llyCom.setOnClickListener(v -> startActivity(new Intent(mContext, AllCommentsAct.class).putExtra("id", tieziDetailBean.getResult().getId() + "")));
                // The share button opens the share sheet built in onCreate.
                llyShare.setOnClickListener(v -> baseBottomDialog.show(getSupportFragmentManager()));
            }
        });

    }

    /**
     * Installs the like handler on the comment list for a given detail bean. A tap on a comment's
     * like area calls the comment praise toggle for the comment at that position, then changes
     * that comment's like flag and count in place and refreshes the adapter. Calling it again with
     * a new bean replaces the previous listener.
     */
    final void commentLike(final TieziDetailBean tieziDetailBean, final AllComment2Adp allComAdpComment) {
        allComAdpComment.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.lly_zj:
                        // The position is used directly as an index into the bean's comment list,
                        // which is the list given to the adapter, so the two must stay the same
                        // list.
                        addSubscription(HttpManger.getApiCommon().getForumcommentpraisehtml(tieziDetailBean.getResult().getComment().get(position).getId() + ""
                                , PreferenceUtil.getString("user_id", "-1"))
                                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                // Success means the comment is now liked; its count rises locally,
                                // e.g. 3 to 4.
                                tieziDetailBean.getResult().getComment().get(position).setUserpraise(1);
                                tieziDetailBean.getResult().getComment().get(position).setPraise_num(tieziDetailBean.getResult().getComment().get(position).getPraise_num() + 1);
                                allComAdpComment.notifyDataSetChanged();

                            }

                            @Override
                            public void getFailBean(BaseBean baseBean) {
                                // Code "203" means the like was taken back: the flag goes to 0 and
                                // the count drops, e.g. 4 to 3.
                                if (baseBean.code.equals("203")) {
                                    tieziDetailBean.getResult().getComment().get(position).setUserpraise(0);
                                    tieziDetailBean.getResult().getComment().get(position).setPraise_num(tieziDetailBean.getResult().getComment().get(position).getPraise_num() - 1);
                                    allComAdpComment.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFail(String error) {

                            }
                        });

                        break;
                }
            }
        });
    }

    /**
     * Builds a dimmed popup from the pop_tiezi layout and makes the more button show it next to
     * ivMore, replacing that button's earlier click handler.
     */
    private void showPop(TieziDetailBean.ResultBean.UserBean userBean) {
        mCirclePop = EasyPopup.create()
                .setContentView(this, R.layout.pop_tiezi)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setFocusAndOutsideEnable(true)
                .apply();
        llyMore.setOnClickListener(v -> mCirclePop.showAtAnchorView(ivMore, 2, 4, 0, 0));

        // The edit and delete rows are hidden unless the post author's user id equals the stored
        // user id; with no stored id, the default "-1" is parsed as -1 for the comparison.
        if (userBean.getUser_id() != Integer.valueOf(PreferenceUtil.getString("user_id", "-1"))) {
            mCirclePop.findViewById(R.id.lly_bmji).setVisibility(View.GONE);
            mCirclePop.findViewById(R.id.lly_delete).setVisibility(View.GONE);

        }

        mCirclePop.findViewById(R.id.lly_share).setOnClickListener(v -> {
        });
        mCirclePop.findViewById(R.id.lly_bmji).setOnClickListener(v -> {
        });
        mCirclePop.findViewById(R.id.lly_delete).setOnClickListener(v -> {
        });
    }


    @Override
    public void onBackPressed() {
        // When the video is in its fullscreen window, back only leaves fullscreen and the screen
        // stays open; otherwise the screen closes as usual.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming the shared GSY video manager keeps playback in step with whether
        // the screen is visible.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player and the share dialog's resources when the screen is
        // destroyed.
        GSYVideoManager.releaseAllVideos();
        showDialog.release();
    }

    /**
     * The simple class name, passed to the player as its play tag.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Configures the shared option builder for the bound video view with a fixed source and header
     * map, then starts playback. Touch gestures on the player are off, playback is not cached,
     * fullscreen can be locked, and the volume and progress dialogs use the app's red styling.
     */
    private void initVideo() {
        Map<String, String> headData = new HashMap<>();
        headData.put("ee", "33");
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl("https://res.exexm.com/cw_145225549855002")
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setEnlargeImageRes(R.mipmap.enlarrge)
                .setPlayTag(TAG)
                .setDialogVolumeProgressBar(mContext.getResources().getDrawable(R.drawable.my_video_dialog_progress_bg))
                .setDialogProgressColor(mContext.getResources().getColor(R.color.red), Color.parseColor("#ffe0e0e0"))
                .setMapHeadData(headData)
                .setNeedLockFull(true)
                .setBottomProgressBarDrawable(mContext.getResources().getDrawable(R.drawable.my_video_progress))
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {
                        super.onClickBlank(url, objects);
                    }
                })
                .build(video);
        // Playback starts right after build, so every option has to be set on the builder before
        // this call.
        video.startPlayLogic();

        // Hides the player's own title and back button.
        video.getTitleTextView().setVisibility(View.GONE);
        video.getBackButton().setVisibility(View.GONE);

        // Replaces the player's fullscreen handler: a click opens the fullscreen window directly,
        // and the two true flags hide the action bar and the status bar.
        video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接横屏
                video.startWindowFullscreen(mContext, true, true);
            }
        });
    }

    /**
     * Layout for this screen, supplied to TitleLayoutAct.
     */
    @Override
    protected int getContentId() {
        return R.layout.act_tie_zi_detail;
    }
}
