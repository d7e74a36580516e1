/*
 * Binds MyStoreFra's view fields from an inflated root view and sends clicks on a fixed set of
 * those views to the fragment's single onViewClicked(View) handler. The constructor looks up each
 * id through ButterKnife's Utils, casts it to the field's declared type and stores it on the
 * target. For each clickable id it also keeps the View in a private holder field so the listener
 * can be removed later. unbind reverses all of this and may run only once per binding; the second
 * call throws.
 */
package com.bralatro.platform.fragment.main;

import android.view.View;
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

public class MyStoreFra_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null in unbind, and that null is how a repeated
     * unbind is detected.
     */
    private MyStoreFra target;

    /**
     * Each ...View field keeps a view that has a click listener, whether or not it is also a
     * fragment field, so unbind can remove that listener.
     */
    private View llyBfytView;
    private View llyBeikeView;
    private View llyToSucaiView;
    private View llyLzjiView;
    private View llyDfkView;
    private View llyDshView;
    private View llyDpjView;
    private View llyShView;
    private View llyAllOrderView;
    private View llyInviteKldmView;
    private View llyFhkeView;
    private View llyFfsivrxdView;
    private View llyDaoshiView;
    private View layoutMyStoreYueView;
    private View layoutMyStoreFansView;
    private View layoutMyStoreShareView;
    private View layoutMyStoreMentorView;
    private View layoutMyStoreWithdrawView;
    private View lly_my_store_today_ordersView;
    private View llySucaiView;
    /**
     * Holds the view looked up by the literal numeric id further down, which has no matching
     * fragment field.
     */
    private View view7f0903ab;

    @UiThread
    public MyStoreFra_ViewBinding(final MyStoreFra target, View source) {
        this.target = target;

        View view;
        // Bound as a plain View, so no cast is done and any view class with this id is accepted.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.tvDfyt = Utils.findRequiredViewAsType(source, R.id.tv_dfyt, "field 'tvDfyt'", TextView.class);
        target.tvLzji = Utils.findRequiredViewAsType(source, R.id.tv_lzji, "field 'tvLzji'", TextView.class);
        target.tvBeike = Utils.findRequiredViewAsType(source, R.id.tv_beike, "field 'tvBeike'", TextView.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", RoundedImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // Pattern repeated for each clickable field: find the view once, cast it for the fragment
        // field, keep the uncast View for unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.lly_to_sucai, "field 'llyToSucai' and method 'onViewClicked'");
        target.llyToSucai = Utils.castView(view, R.id.lly_to_sucai, "field 'llyToSucai'", LinearLayout.class);
        llyToSucaiView = view;
        // DebouncingOnClickListener passes a click to doClick and then ignores further clicks
        // until a re-enable posted to the main thread has run, so a rapid double tap gives one
        // onViewClicked call. Every listener here calls the same fragment method, which must tell
        // the views apart through the View argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the captured constructor parameter, not this.target, so clearing
                // this.target does not stop the listener; unbind has to detach it.
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_bfyt, "field 'llyBfyt' and method 'onViewClicked'");
        target.llyBfyt = Utils.castView(view, R.id.lly_bfyt, "field 'llyBfyt'", LinearLayout.class);
        llyBfytView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_lzji, "field 'llyLzji' and method 'onViewClicked'");
        target.llyLzji = Utils.castView(view, R.id.lly_lzji, "field 'llyLzji'", LinearLayout.class);
        llyLzjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_beike, "field 'llyBeike' and method 'onViewClicked'");
        target.llyBeike = Utils.castView(view, R.id.lly_beike, "field 'llyBeike'", LinearLayout.class);
        llyBeikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_dfk, "field 'llyDfk' and method 'onViewClicked'");
        // The layout must declare this id as a RelativeLayout, unlike the LinearLayout siblings
        // above; otherwise castView throws here. The same applies to lly_dsh, lly_dpj, lly_sh and
        // lly_invite_kldm.
        target.llyDfk = Utils.castView(view, R.id.lly_dfk, "field 'llyDfk'", RelativeLayout.class);
        llyDfkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_dsh, "field 'llyDsh' and method 'onViewClicked'");
        target.llyDsh = Utils.castView(view, R.id.lly_dsh, "field 'llyDsh'", RelativeLayout.class);
        llyDshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_dpj, "field 'llyDpj' and method 'onViewClicked'");
        target.llyDpj = Utils.castView(view, R.id.lly_dpj, "field 'llyDpj'", RelativeLayout.class);
        llyDpjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_sh, "field 'llySh' and method 'onViewClicked'");
        target.llySh = Utils.castView(view, R.id.lly_sh, "field 'llySh'", RelativeLayout.class);
        llyShView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_all_order, "field 'llyAllOrder' and method 'onViewClicked'");
        target.llyAllOrder = Utils.castView(view, R.id.lly_all_order, "field 'llyAllOrder'", LinearLayout.class);
        llyAllOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field lookups like this one add no listener, so unbind only nulls them.
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.tvMyFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
        target.ivFans1 = Utils.findRequiredViewAsType(source, R.id.iv_fans1, "field 'ivFans1'", RoundedImageView.class);
        target.ivFans2 = Utils.findRequiredViewAsType(source, R.id.iv_fans2, "field 'ivFans2'", RoundedImageView.class);
        target.ivFans3 = Utils.findRequiredViewAsType(source, R.id.iv_fans3, "field 'ivFans3'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.lly_invite_kldm, "field 'llyInviteKldm' and method 'onViewClicked'");
        target.llyInviteKldm = Utils.castView(view, R.id.lly_invite_kldm, "field 'llyInviteKldm'", RelativeLayout.class);
        llyInviteKldmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Typed field with no click listener, so it has no holder field and unbind does not detach
        // anything from it.
        target.llyInviteFans = Utils.findRequiredViewAsType(source, R.id.lly_invite_fans, "field 'llyInviteFans'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lly_fhke, "field 'llyFhke' and method 'onViewClicked'");
        target.llyFhke = Utils.castView(view, R.id.lly_fhke, "field 'llyFhke'", LinearLayout.class);
        llyFhkeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_ffsivrxd, "field 'llyFfsivrxd' and method 'onViewClicked'");
        target.llyFfsivrxd = Utils.castView(view, R.id.lly_ffsivrxd, "field 'llyFfsivrxd'", LinearLayout.class);
        llyFfsivrxdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_daoshi, "field 'llyDaoshi' and method 'onViewClicked'");
        target.llyDaoshi = Utils.castView(view, R.id.lly_daoshi, "field 'llyDaoshi'", LinearLayout.class);
        llyDaoshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_sucai, "field 'llySucai' and method 'onViewClicked'");
        target.llySucai = Utils.castView(view, R.id.lly_sucai, "field 'llySucai'", LinearLayout.class);
        llySucaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSucai1 = Utils.findRequiredViewAsType(source, R.id.iv_sucai1, "field 'ivSucai1'", RoundedImageView.class);
        target.ivSucai2 = Utils.findRequiredViewAsType(source, R.id.iv_sucai2, "field 'ivSucai2'", RoundedImageView.class);
        target.ivSucai3 = Utils.findRequiredViewAsType(source, R.id.iv_sucai3, "field 'ivSucai3'", RoundedImageView.class);
        target.ivSucai4 = Utils.findRequiredViewAsType(source, R.id.iv_sucai4, "field 'ivSucai4'", RoundedImageView.class);
        target.tvFaqrNum = Utils.findRequiredViewAsType(source, R.id.tv_faqr_num, "field 'tvFaqrNum'", TextView.class);
        // Banner from the com.youth.banner library; only the reference is bound here, and the
        // fragment configures the banner.
        target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
        target.llyIndi2 = Utils.findRequiredViewAsType(source, R.id.lly_indi2, "field 'llyIndi2'", LinearLayout.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
        target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);

        // The fragment field is layoutMyFans, but the id is lly_my_store_fans and the holder is
        // layoutMyStoreFansView. The quoted text only appears in error messages, so a field rename
        // has to be matched here by hand.
        view = Utils.findRequiredView(source, R.id.lly_my_store_fans, "field 'layoutMyFans' and method 'onViewClicked'");
        target.layoutMyFans = Utils.castView(view, R.id.lly_my_store_fans, "field 'layoutMyFans'", LinearLayout.class);
        layoutMyStoreFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These ids all carry the my_store prefix, and img_mine_level is the one exception; each
        // must exist in the layout, or binding fails at that line.
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_my_store_yue, "field 'tvYue'", TextView.class);
        target.tvTodayOrders = Utils.findRequiredViewAsType(source, R.id.tv_my_store_today_orders, "field 'tvTodayOrders'", TextView.class);
        target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_mine_level, "field 'imgLevel'", ImageView.class);
        target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_my_store_setting, "field 'imgSetting'", ImageView.class);
        target.imgCopy = Utils.findRequiredViewAsType(source, R.id.img_my_store_copy, "field 'imgCopy'", ImageView.class);

        // Share, mentor and withdraw follow the same find, cast, keep and listen sequence, with
        // each id cast to LinearLayout.
        view = Utils.findRequiredView(source, R.id.layout_my_store_share, "field 'layoutShare' and method 'onViewClicked'");
        target.layoutShare = Utils.castView(view, R.id.layout_my_store_share, "field 'layoutShare'", LinearLayout.class);
        layoutMyStoreShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_my_store_mentor, "field 'layoutMentor' and method 'onViewClicked'");
        target.layoutMentor = Utils.castView(view, R.id.layout_my_store_mentor, "field 'layoutMentor'", LinearLayout.class);
        layoutMyStoreMentorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_my_store_withdraw, "field 'layoutWithdraw' and method 'onViewClicked'");
        target.layoutWithdraw = Utils.castView(view, R.id.layout_my_store_withdraw, "field 'layoutWithdraw'", LinearLayout.class);
        layoutMyStoreWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // imgMentor is a separate ImageView from the clickable layoutMentor container bound just
        // above.
        target.imgMentor = Utils.findRequiredViewAsType(source, R.id.img_my_store_mentor, "field 'imgMentor'", ImageView.class);

        // The holder name lly_my_store_todayOrdersView keeps the underscored id form, unlike the
        // camel-case holders; unbind uses this exact name.
        view = Utils.findRequiredView(source, R.id.lly_my_store_today_orders, "field 'layoutTodayOrders' and method 'onViewClicked'");
        target.layoutTodayOrders = Utils.castView(view, R.id.lly_my_store_today_orders, "field 'layoutTodayOrders'", LinearLayout.class);
        lly_my_store_today_ordersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Click-only binding: the fragment has no field for this view, so the only reference is
        // the holder, which unbind uses to detach the listener.
        view = Utils.findRequiredView(source, R.id.layout_my_store_yue, "method 'onViewClicked'");
        layoutMyStoreYueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The @OnClick list names this id as the number 2131297195 (lly_my_store_more, pinned).
        view = Utils.findRequiredView(source, 2131297195, "method 'onViewClicked'");
        // Kept only so unbind can detach the listener from this numerically identified view.
        view7f0903ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStoreFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field leaves the fragment with no references into the old view
        // hierarchy; a later read of any of these fields returns null.
        target.viewStatusBar = null;
        target.tvDfyt = null;
        target.tvLzji = null;
        target.tvBeike = null;
        target.ivHeadImg = null;
        target.rv = null;
        target.llyToSucai = null;
        target.tvName = null;
        target.llyBfyt = null;
        target.llyLzji = null;
        target.llyBeike = null;
        target.llyDfk = null;
        target.llyDsh = null;
        target.llyDpj = null;
        target.llySh = null;
        target.llyAllOrder = null;
        target.tvInviteCode = null;
        target.tvMyFans = null;
        target.ivFans1 = null;
        target.ivFans2 = null;
        target.ivFans3 = null;
        target.llyInviteKldm = null;
        target.llyInviteFans = null;
        target.llyFhke = null;
        target.llyFfsivrxd = null;
        target.llyDaoshi = null;
        target.llySucai = null;
        target.ivSucai1 = null;
        target.ivSucai2 = null;
        target.ivSucai3 = null;
        target.ivSucai4 = null;
        target.tvFaqrNum = null;
        target.banner2 = null;
        target.llyIndi2 = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
        target.tvNum3 = null;
        target.tvNum4 = null;

        target.layoutMyFans = null;
        target.tvYue = null;
        target.tvTodayOrders = null;
        target.imgLevel = null;
        target.imgSetting = null;
        target.imgCopy = null;

        target.layoutShare = null;
        target.layoutMentor = null;
        target.layoutWithdraw = null;
        target.imgMentor = null;
        target.layoutTodayOrders = null;

        // Each listener is detached before its holder is nulled, because the holder is the only
        // reference left to the view. Removing the listener also drops the view's reference to the
        // listener, which holds the fragment.
        llyToSucaiView.setOnClickListener(null);
        llyToSucaiView = null;
        llyBfytView.setOnClickListener(null);
        llyBfytView = null;
        llyLzjiView.setOnClickListener(null);
        llyLzjiView = null;
        llyBeikeView.setOnClickListener(null);
        llyBeikeView = null;
        llyDfkView.setOnClickListener(null);
        llyDfkView = null;
        llyDshView.setOnClickListener(null);
        llyDshView = null;
        llyDpjView.setOnClickListener(null);
        llyDpjView = null;
        llyShView.setOnClickListener(null);
        llyShView = null;
        llyAllOrderView.setOnClickListener(null);
        llyAllOrderView = null;
        llyInviteKldmView.setOnClickListener(null);
        llyInviteKldmView = null;
        llyFhkeView.setOnClickListener(null);
        llyFhkeView = null;
        llyFfsivrxdView.setOnClickListener(null);
        llyFfsivrxdView = null;
        llyDaoshiView.setOnClickListener(null);
        llyDaoshiView = null;
        llySucaiView.setOnClickListener(null);
        llySucaiView = null;

        layoutMyStoreFansView.setOnClickListener(null);
        layoutMyStoreFansView = null;

        layoutMyStoreShareView.setOnClickListener(null);
        layoutMyStoreShareView = null;
        layoutMyStoreMentorView.setOnClickListener(null);
        layoutMyStoreMentorView = null;
        layoutMyStoreWithdrawView.setOnClickListener(null);
        layoutMyStoreWithdrawView = null;
        lly_my_store_today_ordersView.setOnClickListener(null);
        lly_my_store_today_ordersView = null;
        // The two click-only views, yue and the numeric-id view, are cleaned up last, in the same
        // way as the others.
        layoutMyStoreYueView.setOnClickListener(null);
        layoutMyStoreYueView = null;
        view7f0903ab.setOnClickListener(null);
        view7f0903ab = null;
    }
}
