/*
 * Connects the thirty-nine view fields of TieZiDetailAct to its layout and nulls the same
 * thirty-nine again on unbind. The views cover the title bars and scroll container, the author
 * rows, title, text and time, and a goods card. They also cover the like, comment, share and
 * collect counters and buttons, the comment input, and the banner, video and image grid. Each
 * field is found by id under the given root; the quoted field names only label the failure
 * message.
 */
package com.bralatro.platform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.base.MyVideo;

public class TieZiDetailAct_ViewBinding implements Unbinder {
  private TieZiDetailAct target;

  @UiThread
  public TieZiDetailAct_ViewBinding(TieZiDetailAct target) {
    // Without an explicit root, the activity's window decor view is searched, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TieZiDetailAct_ViewBinding(TieZiDetailAct target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the layout or the view is of another class, so
    // a mismatch fails at bind time rather than later as a null field.
    target.llyAllCom = Utils.findRequiredViewAsType(source, R.id.lly_all_com, "field 'llyAllCom'", LinearLayout.class);
    target.rvAllCom = Utils.findRequiredViewAsType(source, R.id.rv_all_com, "field 'rvAllCom'", RecyclerView.class);
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", RecyclerView.class);
    target.llyLike = Utils.findRequiredViewAsType(source, R.id.lly_like, "field 'llyLike'", LinearLayout.class);
    target.llyCom = Utils.findRequiredViewAsType(source, R.id.lly_com, "field 'llyCom'", LinearLayout.class);
    target.llyShare = Utils.findRequiredViewAsType(source, R.id.lly_share, "field 'llyShare'", LinearLayout.class);
    target.llyColl = Utils.findRequiredViewAsType(source, R.id.lly_coll, "field 'llyColl'", LinearLayout.class);
    // flTi2 is checked as a RelativeLayout while flTi1 is a FrameLayout; each declared type must
    // match the class used in the layout or the cast check fails.
    target.flTi2 = Utils.findRequiredViewAsType(source, R.id.fl_ti_2, "field 'flTi2'", RelativeLayout.class);
    target.flTi1 = Utils.findRequiredViewAsType(source, R.id.fl_ti_1, "field 'flTi1'", FrameLayout.class);
    target.nSv = Utils.findRequiredViewAsType(source, R.id.n_sv, "field 'nSv'", NestedScrollView.class);
    target.llyTi = Utils.findRequiredViewAsType(source, R.id.lly_ti, "field 'llyTi'", LinearLayout.class);
    // viewStatusBar is taken as a plain View, so it is only found, not type-checked.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llyMore = Utils.findRequiredViewAsType(source, R.id.lly_more, "field 'llyMore'", FrameLayout.class);
    target.ivHeadImg2 = Utils.findRequiredViewAsType(source, R.id.iv_head_img2, "field 'ivHeadImg2'", RoundedImageView.class);
    target.tvNick2 = Utils.findRequiredViewAsType(source, R.id.tv_nick2, "field 'tvNick2'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFabuTime = Utils.findRequiredViewAsType(source, R.id.tv_fabu_time, "field 'tvFabuTime'", TextView.class);
    // tvCommentsNum and tvCommentsNum2 are two distinct views with separate ids, so a count shown
    // in both must be set on each.
    target.tvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
    // ivHeadImgMy is a separate avatar from ivHeadImg and ivHeadImg2, each bound to its own id.
    target.ivHeadImgMy = Utils.findRequiredViewAsType(source, R.id.iv_head_img_my, "field 'ivHeadImgMy'", RoundedImageView.class);
    target.goddsIv = Utils.findRequiredViewAsType(source, R.id.godds_iv, "field 'goddsIv'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvCommentsNum2 = Utils.findRequiredViewAsType(source, R.id.tv_comments_num2, "field 'tvCommentsNum2'", TextView.class);
    target.tvShareNmu = Utils.findRequiredViewAsType(source, R.id.tv_share_nmu, "field 'tvShareNmu'", TextView.class);
    target.tvCollNum = Utils.findRequiredViewAsType(source, R.id.tv_coll_num, "field 'tvCollNum'", TextView.class);
    target.ivZj = Utils.findRequiredViewAsType(source, R.id.iv_zj, "field 'ivZj'", ImageView.class);
    target.tvGrvu = Utils.findRequiredViewAsType(source, R.id.tv_grvu, "field 'tvGrvu'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // tv_indi keeps the same spelling as its id, unlike the camel-cased fields, so renaming it
    // means changing this line and its unbind line together.
    target.tv_indi = Utils.findRequiredViewAsType(source, R.id.tv_indi, "field 'tv_indi'", TextView.class);
    target.llyGoods = Utils.findRequiredViewAsType(source, R.id.lly_goods, "field 'llyGoods'", LinearLayout.class);
    target.etFaBu = Utils.findRequiredViewAsType(source, R.id.et_fa_bu, "field 'etFaBu'", EditText.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", MyVideo.class);
    target.ivColl = Utils.findRequiredViewAsType(source, R.id.iv_coll, "field 'ivColl'", ImageView.class);
    // layoutBanner is bound to layout_tiezi_detail_banner, the one field whose name does not
    // follow its id.
    target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_tiezi_detail_banner, "field 'layoutBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TieZiDetailAct target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-nine fields are set back to null so the activity no longer holds its views; this
    // list must stay in step with the bindings above.
    target.llyAllCom = null;
    target.rvAllCom = null;
    target.rvGrid = null;
    target.llyLike = null;
    target.llyCom = null;
    target.llyShare = null;
    target.llyColl = null;
    target.flTi2 = null;
    target.flTi1 = null;
    target.nSv = null;
    target.llyTi = null;
    target.viewStatusBar = null;
    target.ivMore = null;
    target.llyMore = null;
    target.ivHeadImg2 = null;
    target.tvNick2 = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvFabuTime = null;
    target.tvCommentsNum = null;
    target.ivHeadImgMy = null;
    target.goddsIv = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.ivHeadImg = null;
    target.tvNick = null;
    target.tvLikeNum = null;
    target.tvCommentsNum2 = null;
    target.tvShareNmu = null;
    target.tvCollNum = null;
    target.ivZj = null;
    target.tvGrvu = null;
    target.banner = null;
    target.tv_indi = null;
    target.llyGoods = null;
    target.etFaBu = null;
    target.video = null;
    target.ivColl = null;
    target.layoutBanner = null;
  }
}
