/*
 * Binds the views of a goods-detail layout to the fields of a GoodsDetailFra2 and wires three
 * clickable views to its click handler. The constructor looks up each view by id under a root
 * view, checks its type, and writes it into a field of the target fragment. The video, picture and
 * month-card views also get debounced click listeners, and those views are kept in this binder's
 * own fields. unbind() reverses the work in one pass: it nulls every injected field and detaches
 * the three listeners, and it may run only once per binder.
 */
package com.bralatro.platform.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.base.MyVideo;

/**
 * Implements ButterKnife's Unbinder, so whoever created it (normally the fragment, in its view
 * teardown) must call unbind() when the view hierarchy goes away.
 */
public class GoodsDetailFra2_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views; it stays non-null from construction until unbind(),
     * and unbind() uses null here to detect a second call.
     */
    private GoodsDetailFra2 target;

    /**
     * Only the three views with click listeners are kept here, because unbind() must reach them
     * again to remove their listeners after the target's fields are nulled.
     */
    private View tvVideoClickView;
    private View tvPicClickView;
    private View tvMonthCardClickView;

    /**
     * Must run on the UI thread with source as the inflated root of the detail layout; any id
     * below that is missing from that tree or has an unexpected class makes ButterKnife throw, and
     * the quoted description names the field that failed.
     */
    @UiThread
    public GoodsDetailFra2_ViewBinding(final GoodsDetailFra2 target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvIndi = Utils.findRequiredViewAsType(source, R.id.tv_indi, "field 'tvIndi'", TextView.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", MyVideo.class);
        // Found as a plain View first and cast afterwards, because the same instance is needed
        // both for the typed field and for the listener and retained reference.
        View viewItem4 = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
        target.tvVideo = Utils.castView(viewItem4, R.id.tv_video, "field 'tvVideo'", TextView.class);
        tvVideoClickView = viewItem4;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still being handled, so rapid double taps do not fire onViewClicked
        // twice.
        viewItem4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same target.onViewClicked, so that method has to
                // tell the sources apart, for example by v.getId() against R.id.tv_video,
                // R.id.tv_pic and R.id.tv_goods_detail_month_card.
                target.onViewClicked(v);
            }
        });
        View viewItem3 = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
        target.tvPic = Utils.castView(viewItem3, R.id.tv_pic, "field 'tvPic'", TextView.class);
        tvPicClickView = viewItem3;
        viewItem3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound with findRequiredView and no class check, so any View subclass at this id is
        // accepted.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.flBtns = Utils.findRequiredViewAsType(source, R.id.fl_btns, "field 'flBtns'", LinearLayout.class);
        target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
        target.ivColl = Utils.findRequiredViewAsType(source, R.id.iv_coll, "field 'ivColl'", ImageView.class);
        target.llyColl = Utils.findRequiredViewAsType(source, R.id.lly_coll, "field 'llyColl'", LinearLayout.class);
        target.llyFuli = Utils.findRequiredViewAsType(source, R.id.lly_fuli, "field 'llyFuli'", LinearLayout.class);
        target.llyCupoon = Utils.findRequiredViewAsType(source, R.id.lly_cupoon, "field 'llyCupoon'", LinearLayout.class);
        target.llyService = Utils.findRequiredViewAsType(source, R.id.lly_service, "field 'llyService'", LinearLayout.class);
        target.llyGvge = Utils.findRequiredViewAsType(source, R.id.lly_gvge, "field 'llyGvge'", LinearLayout.class);
        target.llyComment = Utils.findRequiredViewAsType(source, R.id.lly_comment, "field 'llyComment'", LinearLayout.class);
        target.llyBrand = Utils.findRequiredViewAsType(source, R.id.lly_brand, "field 'llyBrand'", LinearLayout.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        // The fields tv1, tv2 and tv3 are filled from the ids btn1, btn2 and btn3 and are cast to
        // TextView, so those layout entries must be TextView or a subclass such as Button.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'tv3'", TextView.class);
        target.llyimg = Utils.findRequiredViewAsType(source, R.id.lly_imgs, "field 'llyimg'", LinearLayout.class);
        target.llyDetail = Utils.findRequiredViewAsType(source, R.id.lly_detail, "field 'llyDetail'", LinearLayout.class);
        // Despite the LinearLayout-style field name, this id must hold a WebView, or the type
        // check throws.
        target.llyNeedToKnow = Utils.findRequiredViewAsType(source, R.id.lly_need_to_know, "field 'llyNeedToKnow'", WebView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvVr = Utils.findRequiredViewAsType(source, R.id.tv_vr, "field 'tvVr'", TextView.class);
        target.tvColl = Utils.findRequiredViewAsType(source, R.id.tv_coll, "field 'tvColl'", TextView.class);
        target.tvGoodsCon = Utils.findRequiredViewAsType(source, R.id.tv_goods_con, "field 'tvGoodsCon'", TextView.class);
        target.tvBuyPeople = Utils.findRequiredViewAsType(source, R.id.tv_buy_people, "field 'tvBuyPeople'", TextView.class);
        target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
        target.tvBrandType = Utils.findRequiredViewAsType(source, R.id.tv_brand_type, "field 'tvBrandType'", TextView.class);
        target.tvBrandSalNum = Utils.findRequiredViewAsType(source, R.id.tv_brand_sal_num, "field 'tvBrandSalNum'", TextView.class);
        target.tvComNum = Utils.findRequiredViewAsType(source, R.id.tv_com_num, "field 'tvComNum'", TextView.class);
        // The comment avatars here, and the tr_iv avatars further down, must be RoundedImageView
        // instances in the layout, not plain ImageViews.
        target.ivComHeadimg1 = Utils.findRequiredViewAsType(source, R.id.iv_com_headimg1, "field 'ivComHeadimg1'", RoundedImageView.class);
        target.tvComNick1 = Utils.findRequiredViewAsType(source, R.id.tv_com_nick1, "field 'tvComNick1'", TextView.class);
        target.tvComContent1 = Utils.findRequiredViewAsType(source, R.id.tv_com_content1, "field 'tvComContent1'", TextView.class);
        target.ivComHeadimg2 = Utils.findRequiredViewAsType(source, R.id.iv_com_headimg2, "field 'ivComHeadimg2'", RoundedImageView.class);
        target.tvComNick2 = Utils.findRequiredViewAsType(source, R.id.tv_com_nick2, "field 'tvComNick2'", TextView.class);
        target.tvComContent2 = Utils.findRequiredViewAsType(source, R.id.tv_com_content2, "field 'tvComContent2'", TextView.class);
        target.llyCommentDe2 = Utils.findRequiredViewAsType(source, R.id.lly_comment_de2, "field 'llyCommentDe2'", LinearLayout.class);
        target.llyCommentDe1 = Utils.findRequiredViewAsType(source, R.id.lly_comment_de1, "field 'llyCommentDe1'", LinearLayout.class);
        target.tvQr1 = Utils.findRequiredViewAsType(source, R.id.tv_qr1, "field 'tvQr1'", TextView.class);
        target.tvQr2 = Utils.findRequiredViewAsType(source, R.id.tv_qr2, "field 'tvQr2'", TextView.class);
        target.tvQnxrzegvge = Utils.findRequiredViewAsType(source, R.id.tv_qnxrzegvge, "field 'tvQnxrzegvge'", TextView.class);
        target.llyPintuan = Utils.findRequiredViewAsType(source, R.id.lly_pintuan, "field 'llyPintuan'", LinearLayout.class);
        target.llyPt = Utils.findRequiredViewAsType(source, R.id.lly_pt, "field 'llyPt'", LinearLayout.class);
        target.tvMaylike = Utils.findRequiredViewAsType(source, R.id.tv_maylike, "field 'tvMaylike'", TextView.class);
        target.llyNoYjxr = Utils.findRequiredViewAsType(source, R.id.lly_no_yjxr, "field 'llyNoYjxr'", LinearLayout.class);
        // Like viewBottom, this is taken as an untyped View.
        target.viewMayLike = Utils.findRequiredView(source, R.id.view_may_like, "field 'viewMayLike'");
        target.llyGoToBrand = Utils.findRequiredViewAsType(source, R.id.lly_go_to_brand, "field 'llyGoToBrand'", LinearLayout.class);
        target.llyYjxr = Utils.findRequiredViewAsType(source, R.id.lly_yjxr, "field 'llyYjxr'", LinearLayout.class);
        target.llyXCX = Utils.findRequiredViewAsType(source, R.id.lly_x_c_x, "field 'llyXCX'", LinearLayout.class);
        target.llyYjxrInfo = Utils.findRequiredViewAsType(source, R.id.lly_yjxr_info, "field 'llyYjxrInfo'", LinearLayout.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_stock, "field 'tvStock'", TextView.class);
        target.layoutOldPrice = Utils.findRequiredViewAsType(source, R.id.layout_old_price, "field 'layoutOldPrice'", RelativeLayout.class);
        // The third clickable view; it follows the same find, cast, retain and listen steps as
        // tvVideo and tvPic.
        View viewItem2 = Utils.findRequiredView(source, R.id.tv_goods_detail_month_card, "field 'tvMonthCard' and method 'onViewClicked'");
        target.tvMonthCard = Utils.castView(viewItem2, R.id.tv_goods_detail_month_card, "field 'tvMonthCard'", TextView.class);
        tvMonthCardClickView = viewItem2;
        viewItem2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail2_earn, "field 'tvEarn'", TextView.class);
        target.tvNeedKnow = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_detail_needknow, "field 'tvNeedKnow'", TextView.class);
        target.llyZiZhi = Utils.findRequiredViewAsType(source, R.id.lly_zi_zhi, "field 'llyZiZhi'", LinearLayout.class);
        target.tvCjtrNum = Utils.findRequiredViewAsType(source, R.id.tv_cjtr_num, "field 'tvCjtrNum'", TextView.class);
        target.trIv1 = Utils.findRequiredViewAsType(source, R.id.tr_iv1, "field 'trIv1'", RoundedImageView.class);
        target.trNic1 = Utils.findRequiredViewAsType(source, R.id.tr_nic1, "field 'trNic1'", TextView.class);
        target.trIa1 = Utils.findRequiredViewAsType(source, R.id.tr_ia1, "field 'trIa1'", TextView.class);
        target.trRemain1 = Utils.findRequiredViewAsType(source, R.id.tr_remain1, "field 'trRemain1'", TextView.class);
        target.trGo1 = Utils.findRequiredViewAsType(source, R.id.tr_go1, "field 'trGo1'", TextView.class);
        target.trLly1 = Utils.findRequiredViewAsType(source, R.id.tr_lly1, "field 'trLly1'", LinearLayout.class);
        target.trIv2 = Utils.findRequiredViewAsType(source, R.id.tr_iv2, "field 'trIv2'", RoundedImageView.class);
        target.trNic2 = Utils.findRequiredViewAsType(source, R.id.tr_nic2, "field 'trNic2'", TextView.class);
        target.trIa2 = Utils.findRequiredViewAsType(source, R.id.tr_ia2, "field 'trIa2'", TextView.class);
        target.trRemain2 = Utils.findRequiredViewAsType(source, R.id.tr_remain2, "field 'trRemain2'", TextView.class);
        target.trGo2 = Utils.findRequiredViewAsType(source, R.id.tr_go2, "field 'trGo2'", TextView.class);
        target.trLly2 = Utils.findRequiredViewAsType(source, R.id.tr_lly2, "field 'trLly2'", LinearLayout.class);
        target.trIakjqrbu = Utils.findRequiredViewAsType(source, R.id.tr_iakjqrbu, "field 'trIakjqrbu'", TextView.class);
        target.tvXmui = Utils.findRequiredViewAsType(source, R.id.tv_xmui, "field 'tvXmui'", TextView.class);
        target.tvXmuiTim = Utils.findRequiredViewAsType(source, R.id.tv_xmui_tim, "field 'tvXmuiTim'", TextView.class);
        target.llyXmui = Utils.findRequiredViewAsType(source, R.id.lly_xmui, "field 'llyXmui'", LinearLayout.class);
        target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_welfare, "field 'tvWelfare'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_service, "field 'tvService'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailFra2 target = this.target;
        // A second call fails at once instead of silently repeating the work, because target has
        // already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder's reference is dropped before the fragment fields are cleared, so the binder
        // no longer holds the fragment even if a later step throws.
        this.target = null;


        // Every field written by the constructor is set back to null, so the fragment stops
        // holding views from a destroyed layout; a field bound in the constructor but left out
        // here would keep its view alive.
        target.banner = null;
        target.tvIndi = null;
        target.video = null;
        target.tvVideo = null;
        target.tvPic = null;
        target.viewBottom = null;
        target.flBtns = null;
        target.oldPrice = null;
        target.ivColl = null;
        target.llyColl = null;
        target.llyFuli = null;
        target.llyCupoon = null;
        target.llyService = null;
        target.llyGvge = null;
        target.llyComment = null;
        target.llyBrand = null;
        target.rv2 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.llyimg = null;
        target.llyDetail = null;
        target.llyNeedToKnow = null;
        target.tvPrice = null;
        target.tvVr = null;
        target.tvColl = null;
        target.tvGoodsCon = null;
        target.tvBuyPeople = null;
        target.ivBrand = null;
        target.tvBrandName = null;
        target.tvBrandType = null;
        target.tvBrandSalNum = null;
        target.tvComNum = null;
        target.ivComHeadimg1 = null;
        target.tvComNick1 = null;
        target.tvComContent1 = null;
        target.ivComHeadimg2 = null;
        target.tvComNick2 = null;
        target.tvComContent2 = null;
        target.llyCommentDe2 = null;
        target.llyCommentDe1 = null;
        target.tvQr1 = null;
        target.tvQr2 = null;
        target.tvQnxrzegvge = null;
        target.llyPintuan = null;
        target.llyPt = null;
        target.tvMaylike = null;
        target.llyNoYjxr = null;
        target.viewMayLike = null;
        target.llyGoToBrand = null;
        target.llyYjxr = null;
        target.llyXCX = null;
        target.llyYjxrInfo = null;
        target.tvStock = null;
        target.layoutOldPrice = null;
        target.tvMonthCard = null;
        target.tvEarn = null;
        target.tvNeedKnow = null;
        target.llyZiZhi = null;
        target.tvCjtrNum = null;
        target.trIv1 = null;
        target.trNic1 = null;
        target.trIa1 = null;
        target.trRemain1 = null;
        target.trGo1 = null;
        target.trLly1 = null;
        target.trIv2 = null;
        target.trNic2 = null;
        target.trIa2 = null;
        target.trRemain2 = null;
        target.trGo2 = null;
        target.trLly2 = null;
        target.trIakjqrbu = null;
        target.tvXmui = null;
        target.tvXmuiTim = null;
        target.llyXmui = null;
        target.tvWelfare = null;
        target.tvService = null;


        // The anonymous listeners capture the fragment, so removing them from the views breaks the
        // view-to-fragment link; each retained reference is then dropped as well.
        tvVideoClickView.setOnClickListener(null);
        tvVideoClickView = null;
        tvPicClickView.setOnClickListener(null);
        tvPicClickView = null;
        tvMonthCardClickView.setOnClickListener(null);
        tvMonthCardClickView = null;
    }
}
