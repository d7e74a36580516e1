/*
 * Shows one product's detail page inside a GoodsDetailAct host and wires the host's bottom bar for
 * buying, adding to cart, sharing and listing the product. processLogic picks a loader from the
 * "type" argument and a stored flag. The presenter then calls back into getNorGoodsSuc or
 * getYanXuanrGoodsSuc, and both fill the page through setGoodsInfo, which also builds the spec
 * dialog. Fields such as itemId, goodsNum, isBuyNow, pintuanFlag, needCloseDia and groupId are
 * written by whichever button opens the spec dialog and are read by that dialog's confirm button.
 * The confirm button either adds to the cart or starts OrderConfirmAct. Video playback follows the
 * fragment's pause, resume and destroy calls.
 */
package com.bralatro.platform.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralnoren.library.base.BaseFragment;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.DensityUtil;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.ralnoren.library.utlis.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.youth.banner.Banner;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.BrandOperatorAct;
import com.bralatro.platform.activity.FuwuBaoZhangAct;
import com.bralatro.platform.activity.GoodsCommentAct;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.MonthHsBkAct;
import com.bralatro.platform.activity.OrderConfirmAct;
import com.bralatro.platform.activity.StoreDetailAct;
import com.bralatro.platform.activity.event.UpdataCartNumEvent;
import com.bralatro.platform.adapter.GoodsCupoonAdp;
import com.bralatro.platform.adapter.GoodsGvgeAdp;
import com.bralatro.platform.adapter.GuessLikeAdp;
import com.bralatro.platform.adapter.PingDaningAdp;
import com.bralatro.platform.base.MyVideo;
import com.bralatro.platform.bean.CartCounyBean;
import com.bralatro.platform.bean.GoodsCupoonBean;
import com.bralatro.platform.bean.GoodsDetailBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.contract.IGoodsDetailContract;
import com.bralatro.platform.contract.ShangJiaContract;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.presenter.GoodsDetailPresenter;
import com.bralatro.platform.presenter.ShangJiaPresenter;
import com.bralatro.platform.utils.BannerUtil;
import com.bralatro.platform.utils.HtmlRegexpUtils;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.ShowImg;
import com.bralatro.platform.utils.TimeUtils;
import com.bralatro.platform.utils.Url2Bitm;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements two view contracts. The listing callbacks shangJiaSuc and xiaJiaSuc have empty
 * bodies, so the listed or unlisted state on this page is changed by the inline HTTP observers in
 * getNorGoodsSuc.
 */
public class GoodsDetailFra2 extends BaseFragment<GoodsDetailPresenter> implements IGoodsDetailContract.IGoodsDetailView, ShangJiaContract.IShnagJiaView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_indi)
    TextView tvIndi;
    @BindView(R.id.lly_service)
    LinearLayout llyService;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_con)
    TextView tvGoodsCon;
    @BindView(R.id.tv_buy_people)
    TextView tvBuyPeople;
    @BindView(R.id.tv_vr)
    TextView tvVr;
    @BindView(R.id.tv_maylike)
    TextView tvMaylike;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.view_may_like)
    View viewMayLike;
    @BindView(R.id.lly_imgs)
    LinearLayout llyimg;
    @BindView(R.id.lly_detail)
    LinearLayout llyDetail;
    @BindView(R.id.tv_com_num)
    TextView tvComNum;
    @BindView(R.id.iv_com_headimg1)
    RoundedImageView ivComHeadimg1;
    @BindView(R.id.tv_com_nick1)
    TextView tvComNick1;
    @BindView(R.id.tv_com_content1)
    TextView tvComContent1;
    @BindView(R.id.lly_comment_de1)
    LinearLayout llyCommentDe1;
    @BindView(R.id.iv_com_headimg2)
    RoundedImageView ivComHeadimg2;
    @BindView(R.id.tv_com_nick2)
    TextView tvComNick2;
    @BindView(R.id.tv_com_content2)
    TextView tvComContent2;
    @BindView(R.id.lly_comment_de2)
    LinearLayout llyCommentDe2;
    @BindView(R.id.lly_comment)
    LinearLayout llyComment;
    @BindView(R.id.btn1)
    TextView tv1;
    @BindView(R.id.btn2)
    TextView tv2;
    @BindView(R.id.btn3)
    TextView tv3;
    @BindView(R.id.lly_yjxr_info)
    LinearLayout llyYjxrInfo;
    @BindView(R.id.lly_yjxr)
    LinearLayout llyYjxr;
    @BindView(R.id.lly_no_yjxr)
    LinearLayout llyNoYjxr;
    @BindView(R.id.tv_item_goods_detail_needknow)
    TextView tvNeedKnow;
    /**
     * Typed as a WebView. The third tab's handler resizes it to full width with a height equal to
     * the screen width.
     */
    @BindView(R.id.lly_need_to_know)
    WebView llyNeedToKnow;
    @BindView(R.id.lly_fuli)
    LinearLayout llyFuli;
    @BindView(R.id.lly_cupoon)
    LinearLayout llyCupoon;
    @BindView(R.id.lly_gvge)
    LinearLayout llyGvge;
    @BindView(R.id.tv_goods_detail_month_card)
    TextView tvMonthCard;
    @BindView(R.id.tv_goods_detail_welfare)
    TextView tvWelfare;
    @BindView(R.id.tv_goods_detail_service)
    TextView tvService;
    @BindView(R.id.tv_goods_detail_stock)
    TextView tvStock;
    @BindView(R.id.lly_go_to_brand)
    LinearLayout llyGoToBrand;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_brand_sal_num)
    TextView tvBrandSalNum;
    @BindView(R.id.tv_brand_type)
    TextView tvBrandType;
    @BindView(R.id.lly_brand)
    LinearLayout llyBrand;
    @BindView(R.id.fl_btns)
    LinearLayout flBtns;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.video)
    MyVideo video;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.iv_coll)
    ImageView ivColl;
    @BindView(R.id.tv_coll)
    TextView tvColl;
    @BindView(R.id.lly_coll)
    LinearLayout llyColl;
    @BindView(R.id.lly_pt)
    LinearLayout llyPt;
    @BindView(R.id.tv_cjtr_num)
    TextView tvCjtrNum;
    @BindView(R.id.tr_iv1)
    RoundedImageView trIv1;
    @BindView(R.id.tr_nic1)
    TextView trNic1;
    @BindView(R.id.tr_remain1)
    TextView trRemain1;
    @BindView(R.id.tr_ia1)
    TextView trIa1;
    @BindView(R.id.tr_go1)
    TextView trGo1;
    @BindView(R.id.tr_lly1)
    LinearLayout trLly1;
    @BindView(R.id.tr_iv2)
    RoundedImageView trIv2;
    @BindView(R.id.tr_nic2)
    TextView trNic2;
    @BindView(R.id.tr_remain2)
    TextView trRemain2;
    @BindView(R.id.tr_ia2)
    TextView trIa2;
    @BindView(R.id.tr_go2)
    TextView trGo2;
    @BindView(R.id.tr_lly2)
    LinearLayout trLly2;
    @BindView(R.id.tr_iakjqrbu)
    TextView trIakjqrbu;
    @BindView(R.id.lly_pintuan)
    LinearLayout llyPintuan;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.layout_old_price)
    RelativeLayout layoutOldPrice;
    @BindView(R.id.lly_zi_zhi)
    LinearLayout llyZiZhi;
    @BindView(R.id.lly_x_c_x)
    LinearLayout llyXCX;
    @BindView(R.id.lly_xmui)
    LinearLayout llyXmui;
    @BindView(R.id.tv_xmui)
    TextView tvXmui;
    @BindView(R.id.tv_xmui_tim)
    TextView tvXmuiTim;
    @BindView(R.id.tv_qr1)
    TextView tvQr1;
    @BindView(R.id.tv_qr2)
    TextView tvQr2;
    @BindView(R.id.tv_goods_detail2_earn)
    TextView tvEarn;
    @BindView(R.id.tv_qnxrzegvge)
    TextView tvQnxrzegvge;


    /**
     * Built in processLogic through initFuwuDia, before setViewClick gives llyService a listener
     * that shows it without a null check.
     */
    private BaseBottomDialog dlogfuwu;
    /**
     * Stays null until getSupplyCupoonSuc builds it, which is why the coupon row's listener checks
     * for null before showing it.
     */
    private BaseBottomDialog dialogCup;
    /**
     * Created in processLogic and released in onDestroy. Its callbacks arrive in shangJiaSuc and
     * xiaJiaSuc.
     */
    private ShangJiaPresenter shangJiaPresenter;

    /**
     * Stores both values in the arguments Bundle. processLogic reads them back: "type" chooses the
     * loader and "id" is the goods id sent to the presenter.
     */
    public static GoodsDetailFra2 newInstance(String type, String id) {

        Bundle args = new Bundle();
        GoodsDetailFra2 fragment = new GoodsDetailFra2();
        args.putString("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override

    protected int getContentViewId() {
        // Layout inflated by BaseFragment. The @BindView fields above must all exist in it.
        return R.layout.fra_goods_detail2;
    }

    /**
     * Created once in processLogic and configured only in initVideo, when the goods data carries a
     * video URL.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Built by initGvgeDia inside setGoodsInfo, so it stays null until the first goods callback.
     * Every handler that shows it is installed after that call.
     */
    private BaseBottomDialog dlogGuige;

    @Override
    protected void processLogic() {

        // Both presenters are created before any request is sent, so the callbacks that the
        // requests trigger always find this view attached.
        presenter = new GoodsDetailPresenter(this);
        shangJiaPresenter = new ShangJiaPresenter(this);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // The three handlers share one pattern. setBtnAndContentsNormal resets all three tabs and
        // hides their panels, then the tapped tab turns itself red and shows its own panel.
        // llyZiZhi is visible only while the first tab is selected.
        tv1.setOnClickListener(view -> {
            setBtnAndContentsNormal();
            tv1.setTextColor(getResources().getColor(R.color.white));
            tv1.setBackgroundResource(R.drawable.stroke4_red_left_red);
            llyimg.setVisibility(View.VISIBLE);
            llyZiZhi.setVisibility(View.VISIBLE);
        });
        tv2.setOnClickListener(view -> {
            setBtnAndContentsNormal();
            tv2.setTextColor(getResources().getColor(R.color.white));
            tv2.setBackgroundResource(R.color.red);
            llyDetail.setVisibility(View.VISIBLE);
            llyZiZhi.setVisibility(View.GONE);


        });
        tv3.setOnClickListener(view -> {
            setBtnAndContentsNormal();
            // The height is the screen width in pixels, so on a 1080-pixel-wide screen this panel
            // becomes 1080 by 1080. tvNeedKnow is the view made visible here, and the reset method
            // never hides llyNeedToKnow.
            llyNeedToKnow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.captureScreenweigth(getActivity())));
            tv3.setTextColor(getResources().getColor(R.color.white));
            tv3.setBackgroundResource(R.drawable.stroke4_red_right_red);
            tvNeedKnow.setVisibility(View.VISIBLE);
            llyZiZhi.setVisibility(View.GONE);
        });


        // Must run before any goods data arrives, because setViewClick later gives llyService a
        // listener that calls dlogfuwu.show directly.
        initFuwuDia();
        // Missing arguments read as "". Type "2" with the stored flag false loads the yan xuan
        // data. Every other case loads normal goods data, including type "1" with the flag true
        // and the empty string from missing arguments (which also passes an id of ""). The last
        // two branches make the same call.
        if ((getArguments() == null ? "" : getArguments().getString("type")).equals("2") && !PreferenceUtil.getBoolean("isidmvh", false)) {
            presenter.getYanXuanGoodsData(getArguments() == null ? "" : getArguments().getString("id"));
        } else if ((getArguments() == null ? "" : getArguments().getString("type")).equals("1") && !PreferenceUtil.getBoolean("isidmvh", false)) {
            presenter.getNorGoodsData(getArguments() == null ? "" : getArguments().getString("id"));
        } else {
            presenter.getNorGoodsData(getArguments() == null ? "" : getArguments().getString("id"));
        }
        // Makes the banner square: full width, with a height equal to the screen width in pixels.
        banner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.captureScreenweigth(getActivity())));
    }


    /**
     * Fills one of the two group-buy preview rows from the list entry at pos. When the list is too
     * short for pos, the row is hidden instead, so a one-entry list shows the first row and hides
     * the second.
     */
    private void setPinTr(final List<GoodsDetailBean.ResultBean.GroupBean.GrouplistBean> list, int pos, TextView tv_nick, TextView tv_remain, TextView tv_info, ImageView iv, LinearLayout lly) {
        if (list.size() > pos) {
            tv_nick.setText(list.get(pos).getNickname());
            ShowImg.show(mContext, list.get(pos).getHeadimg(), iv);
            tv_info.setText(list.get(pos).getTitleX());
            // The interval fires at once and then about every 1010 ms. Each tick recomputes the
            // remaining time from the current clock, so the label does not drift from missed
            // ticks. The subscription goes through addSubscription, not through a local
            // Disposable.
            addSubscription(Observable.interval(0, 1010, TimeUnit.MILLISECONDS).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver<Long>() {
                @Override
                public void onNext(Long o) {
                    // The server value is turned into a millisecond count by appending three zeros
                    // before parsing, so 1234 becomes 1234000.
                    tv_remain.setText("距离结束 " + TimeUtils.dateDiff2(System.currentTimeMillis(), Long.parseLong(list.get(pos).getDatetimeX() + "000")));

                }
            });

        } else {
            lly.setVisibility(View.GONE);
        }
    }

    /**
     * Yan xuan variant of the page. It shows the store header in place of the brand, hides the
     * brand link and the first bottom button, and turns bottom_tv2 into the single purchase
     * button. isYanXuan is set here so the spec dialog's buy path later sends is_y_x as true.
     */
    @Override
    public void getYanXuanrGoodsSuc(GoodsDetailBean.ResultBean bean) {
        Glide.with(mContext).load(bean.getStore_logo()).into(ivBrand);
        tvBrandName.setText(bean.getStore_name());
        tvBrandSalNum.setText(bean.getStore_title());
        llyGoToBrand.setVisibility(View.GONE);
        tvBrandType.setVisibility(View.GONE);
        // The host activity must contain bottom_tv1 and bottom_tv2. The fragment looks them up on
        // the activity, not in its own layout.
        getActivity().findViewById(R.id.bottom_tv1).setVisibility(View.GONE);
        final TextView bottom_tv2 = getActivity().findViewById(R.id.bottom_tv2);
        bottom_tv2.setText("立即购买 升级店主");
        isYanXuan = true;
        setGoodsInfo(bean);
        llyXCX.setVisibility(View.GONE);
        llyYjxr.setVisibility(View.VISIBLE);
        llyYjxrInfo.setVisibility(View.VISIBLE);
        llyNoYjxr.setVisibility(View.GONE);
        // The spec dialog opens only when there are two or more specs. With one spec, or a null
        // spec list, the order screen opens at once, using the first spec's item id or "" and the
        // current goodsNum.
        bottom_tv2.setOnClickListener(v -> {
            isBuyNow = true;
            if (bean.getSpec_goods_price() != null && bean.getSpec_goods_price().size() > 1) {
                dlogGuige.show(getFragmentManager());
            } else {

                Intent intent = new Intent(mContext, OrderConfirmAct.class);
                intent.putExtra("goods_id", bean.getGoods_id() + "");
                intent.putExtra("item_id", bean.getSpec_goods_price() != null ? bean.getSpec_goods_price().get(0).getSon().getItem_id() + "" : "");
                intent.putExtra("num", goodsNum);
                intent.putExtra("shop_id", mGetShopId());
                intent.putExtra("is_y_x", true);
                intent.putExtra(OrderConfirmAct.buy_now, "buy_now");
                startActivity(intent);
            }
        });
    }

    /**
     * Shows at most two coupon titles as previews. With three coupons, titles 0 and 1 appear and
     * the third appears only in the dialog. With zero or null, both previews keep their layout
     * visibility.
     */
    @Override
    public void getSupplyCupoonSuc(List<GoodsCupoonBean.ResultBean> list) {
        switch (list == null ? 0 : list.size()

        ) {
            case 0:
                break;
            case 1:
                tvQr1.setVisibility(View.VISIBLE);
                tvQr1.setText(list.get(0).getTitle());
                break;
            default:
                tvQr1.setVisibility(View.VISIBLE);
                tvQr1.setText(list.get(0).getTitle());
                tvQr2.setVisibility(View.VISIBLE);
                tvQr2.setText(list.get(1).getTitle());
                break;
        }
        // Rebuilds the coupon dialog with the full list on every callback, including when the list
        // is empty or null.
        initCupDialog(list);
    }

    /**
     * Normal-goods callback. It fills the shared content through setGoodsInfo, adds the brand
     * header, requests coupons, shows the promotion countdown and group-buy previews, and then
     * rewires the host's bottom bar depending on MainActivity.isStoreer. Order matters: the
     * prom_type 6 block at the end replaces the bottomTv2 listener set earlier.
     */
    @Override
    public void getNorGoodsSuc(final GoodsDetailBean.ResultBean bean) {
        //规格数据默认第一个
        if (bean == null) return;
        setGoodsInfo(bean);
        Glide.with(mContext).load(bean.getBrand_logo()).into(ivBrand);
        tvBrandName.setText(bean.getBrand_name());
        tvBrandSalNum.setText("在售商品" + bean.getBrand_count() + "件");
        llyBrand.setOnClickListener(v -> startActivity(new Intent(mContext, StoreDetailAct.class).putExtra("brand_id", bean.getBrand_id() + "")));
        tvWelfare.setText(bean.getWelfare());
        tvService.setText(bean.getService());


        // Uses the stored user_id, or "-1" when none is stored. The result comes back through
        // getSupplyCupoonSuc, which fills tvQr1, tvQr2 and dialogCup.
        presenter.getSupplyCupoon(PreferenceUtil.getString("user_id", "-1"), bean.getGoods_id() + "");
        // Any promotion type above 0 shows the countdown row. It ticks with the same one-second
        // interval and three-zero millisecond conversion that setPinTr uses.
        if (bean.getProm_type() > 0) {
            llyXmui.setVisibility(View.VISIBLE);
            tvXmui.setText(bean.getTitle());
            addSubscription(Observable.interval(0, 1010, TimeUnit.MILLISECONDS).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver<Long>() {
                @Override
                public void onNext(Long o) {
                    tvXmuiTim.setText("距离结束 " + TimeUtils.dateDiff2(System.currentTimeMillis(), Long.parseLong(bean.getDatetime() + "000")));

                }
            });

        }
        // Type 6 is the group-buy promotion. Two preview rows are filled from grouplist. The full
        // list dialog is wired only when the list is not empty, so an empty list leaves llyPintuan
        // with no click action.
        if (bean.getProm_type() == 6) {
            llyPt.setVisibility(View.VISIBLE);
            tvCjtrNum.setText(bean.getGroup().getGroup_num() + "人正在拼单");
            setPinTr(bean.getGroup().getGrouplist(), 0, trNic1, trRemain1, trIa1, trIv1, trLly1);
            setPinTr(bean.getGroup().getGrouplist(), 1, trNic2, trRemain2, trIa2, trIv2, trLly2);
            if (bean.getGroup().getGrouplist().size() > 0) {
                llyPintuan.setOnClickListener(view1 -> initPindanDia(bean));
            }
        }

        // The host must be a GoodsDetailAct, because its public views (llyUhjw, llyToCart,
        // bottomTv1, bottomTv2, showDialog, baseBottomDialog) are used directly.
        GoodsDetailAct activity = (GoodsDetailAct) getActivity();
        // Store-owner layout: shows the listing toggle and the cart button. Both bottom labels
        // show the first spec's commission, and bottomTv2 becomes a share action.
        if (MainActivity.isStoreer) {
            activity.llyUhjw.setVisibility(View.VISIBLE);
            activity.llyToCart.setVisibility(View.VISIBLE);
            if (bean.getSpec_goods_price() != null && bean.getSpec_goods_price().get(0) != null) {
                activity.bottomTv1.setText("买\n省" + bean.getSpec_goods_price().get(0).getSon().getCommission());
                activity.bottomTv2.setText("卖\n赚" + bean.getSpec_goods_price().get(0).getSon().getCommission());
                // The progress dialog stays up until Url2Bitm delivers the bitmap of the main
                // image. The share data is then built from shareinfo, including its share_url and
                // share_img, and the host's share dialog is shown.
                activity.bottomTv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progress.show();
                        new Url2Bitm().returnBitMap(bean.getImg()).setGetBmListener(bm -> {
                            ShareDataBean bean1 = new ShareDataBean();
                            bean1.setShareUrl(bean.getShareinfo().getShare_url());
                            bean1.setGoodsPrice("¥" + bean.getShop_price());
                            bean1.setGoodsName(bean.getGoods_name());
                            bean1.setDes(bean.getShareinfo().getShare_describe());
                            bean1.setTitle(bean.getShareinfo().getShare_title());
                            bean1.setLabelTitle(bean.getShareinfo().getImg_title_label());
                            bean1.setImgUrl(bean.getShareinfo().getShare_img());
                            bean1.setLabel1(bean.getShareinfo().getImg_label());
                            bean1.setLabel2(bean.getShareinfo().getImg_time_text());

                            bean1.setCommission(bean.getCommission());
                            bean1.setGoodsId(bean.getGoods_id() + "");
                            activity.showDialog.setShareData(bm, bean1);
                            progress.dismiss();
                            activity.baseBottomDialog.show(getFragmentManager());
                        });

                    }
                });
            }


            // A value of 1 means the product is in the owner's shop. Any other value shows the
            // unlisted icon, text and grey colour.
            if (bean.getIsonsale() == 1) {
                activity.ivUhjw.setImageResource(R.mipmap.yishangjia);
                activity.tvUhjw.setText("已上架");
                activity.tvUhjw.setTextColor(getResources().getColor(R.color.red));

            } else {
                activity.ivUhjw.setImageResource(R.mipmap.shangjia_nor);
                activity.tvUhjw.setText("上架");
                activity.tvUhjw.setTextColor(getResources().getColor(R.color.cancel_gray));
            }
            // The current state is read at tap time. Value 0 calls the upper-shelf endpoint and
            // anything else calls the lower-shelf one, both with the stored shopid. Only on
            // success does the bean flip, so the next tap calls the other endpoint. On failure the
            // base handler runs and the state stays as it was.
            activity.llyUhjw.setOnClickListener(v -> {
                if (bean.getIsonsale() == 0) {
                    addSubscription(HttpManger.getApiCommon().getSetuppershelfgoodshtml(PreferenceUtil.getString("shopid", "-1"), bean.getGoods_id() + "").compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean baseBean) {
                            bean.setIsonsale(1);
                            activity.ivUhjw.setImageResource(R.mipmap.yishangjia);
                            activity.tvUhjw.setText("已上架");
                            activity.tvUhjw.setTextColor(getResources().getColor(R.color.red));
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                        }
                    });
                } else {
                    addSubscription(HttpManger.getApiCommon().getSetlowershelfgoodshtml(PreferenceUtil.getString("shopid", "-1"), bean.getGoods_id() + "").compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean baseBean) {
                            bean.setIsonsale(0);
                            activity.ivUhjw.setImageResource(R.mipmap.shangjia_nor);
                            activity.tvUhjw.setText("上架");
                            activity.tvUhjw.setTextColor(getResources().getColor(R.color.cancel_gray));
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                        }
                    });
                }
            });


            // With no specs, the item goes straight to the cart with the current itemId.
            // needCloseDia is false so addToCartSuc does not try to close the dialog. With specs,
            // the dialog is shown on the child fragment manager, but only when it is not already
            // added, visible or being removed, so fast repeated taps open it once.
            activity.llyToCart.setOnClickListener(view -> {
                isBuyNow = false;
                if (bean.getSpec_goods_price() == null || bean.getSpec_goods_price().size() <= 0) {
                    needCloseDia = false;
                    presenter.addToCart(PreferenceUtil.getString("user_id", "-1"), bean.getGoods_id() + "", goodsNum, itemId, mGetShopId());
                } else if (!dlogGuige.isAdded() && !dlogGuige.isVisible() && !dlogGuige.isRemoving()) {
                    dlogGuige.show(getChildFragmentManager());
                }

            });
            // Store owners buy through bottomTv1. Clearing pintuanFlag makes the spec dialog label
            // its button as a plain purchase, not a group buy.
            activity.bottomTv1.setOnClickListener(view -> {
                pintuanFlag = false;
                isBuyNow = true;
                if (bean.getSpec_goods_price() != null && bean.getSpec_goods_price().size() > 0) {
                    dlogGuige.show(getFragmentManager());
                } else {
                    Intent intent = new Intent(mContext, OrderConfirmAct.class);
                    intent.putExtra("goods_id", bean.getGoods_id() + "");
                    intent.putExtra("item_id", bean.getSpec_goods_price() != null ? bean.getSpec_goods_price().get(0).getSon().getItem_id() + "" : "");
                    intent.putExtra("num", goodsNum);
                    intent.putExtra("shop_id", mGetShopId());
                    intent.putExtra(OrderConfirmAct.buy_now, "buy_now");
                    startActivity(intent);
                }
            });
        } else {
            // For other users, bottomTv1 adds to the cart and bottomTv2 buys now. Each one sets
            // isBuyNow so the shared spec dialog knows which action its confirm button performs.
            activity.bottomTv1.setOnClickListener(view -> {
                isBuyNow = false;
                if (bean.getSpec_goods_price() != null && bean.getSpec_goods_price().size() > 0) {
                    if (!dlogGuige.isAdded() && !dlogGuige.isVisible() && !dlogGuige.isRemoving()) {
                        dlogGuige.show(getChildFragmentManager());
                    }
                } else {
                    needCloseDia = false;
                    presenter.addToCart(PreferenceUtil.getString("user_id", "-1"), bean.getGoods_id() + "", goodsNum, itemId, mGetShopId());
                }

            });
            activity.bottomTv2.setOnClickListener(view -> {
                isBuyNow = true;
                if (bean.getSpec_goods_price() != null && bean.getSpec_goods_price().size() > 0) {
                    dlogGuige.show(getFragmentManager());
                } else {
                    Intent intent = new Intent(mContext, OrderConfirmAct.class);
                    intent.putExtra("goods_id", bean.getGoods_id() + "");
                    intent.putExtra("item_id", bean.getSpec_goods_price() != null ? bean.getSpec_goods_price().get(0).getSon().getItem_id() + "" : "");
                    intent.putExtra("num", goodsNum);
                    intent.putExtra("shop_id", mGetShopId());
                    intent.putExtra(OrderConfirmAct.buy_now, "buy_now");
                    startActivity(intent);
                }
            });
        }
        // For group-buy goods, both labels show the first spec's price. bottomTv2 then gets a new
        // listener that sets pintuanFlag, which makes the spec dialog show the group-buy label.
        // bottomTv1 keeps the listener from the branch above.
        if (bean.getProm_type() == 6) {
            if (bean.getSpec_goods_price() != null && bean.getSpec_goods_price().size() > 0) {
                activity.bottomTv1.setText("¥" + bean.getSpec_goods_price().get(0).getSon().getPrice() + "\n单独购买");
                activity.bottomTv2.setText("¥" + bean.getSpec_goods_price().get(0).getSon().getPrice() + "\n一键拼团");
            }
            activity.bottomTv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pintuanFlag = true;
                    isBuyNow = true;
                    if (bean.getSpec_goods_price() != null && bean.getSpec_goods_price().size() > 0) {
                        dlogGuige.show(getFragmentManager());
                    } else {
                        Intent intent = new Intent(mContext, OrderConfirmAct.class);
                        intent.putExtra("goods_id", bean.getGoods_id() + "");
                        intent.putExtra("item_id", bean.getSpec_goods_price() != null ? bean.getSpec_goods_price().get(0).getSon().getItem_id() + "" : "");
                        intent.putExtra("num", goodsNum);
                        intent.putExtra("shop_id", mGetShopId());
                        intent.putExtra(OrderConfirmAct.buy_now, "buy_now");
                        startActivity(intent);
                    }
                }
            });
        }


    }

    @Override
    public void collectOrNotSuc(boolean isColl) {
        if (isColl) {
            ivColl.setImageResource(R.mipmap.star_sel);
            tvColl.setText("已收藏");
        } else {
            ivColl.setImageResource(R.mipmap.star_nor);
            tvColl.setText("收藏");
        }
    }

    /**
     * Item id of the selected spec. An empty value means no complete selection, and the dialog's
     * confirm button then shows toastStr instead. setGoodsInfo sets it to the first spec, and each
     * spec tap clears it before the presenter recomputes it.
     */
    String itemId = "";
    private String itemStr = "";
    /**
     * Last message from getItemidAndStr. The confirm button shows it when itemId is empty.
     */
    private String toastStr = "";
    /**
     * Chooses the confirm action of the shared spec dialog: true opens OrderConfirmAct, false adds
     * to the cart. It is set by whichever button opened the dialog.
     */
    private boolean isBuyNow = false;
    /**
     * True only when the add-to-cart request came from the dialog's confirm button, so that
     * addToCartSuc closes the dialog in that case alone.
     */
    private boolean needCloseDia = false;
    /**
     * Set only by the group-buy bottomTv2 listener and cleared by the store-owner buy button. The
     * spec dialog reads it when choosing its confirm label.
     */
    private boolean pintuanFlag = false;

    @Override
    public void getItemidAndStr(GoodsDetailBean.ResultBean.SpecGoodsPriceBean.SonBeanX son, String toast) {
        if (son != null) {
            //拿到id和key
            itemStr = son.getKey_name();
            itemId = son.getItem_id() + "";
            // With zero stock, itemId and itemStr are still stored. Only the dialog header and
            // toastStr change, and tvQnxrzegvge keeps its previous text.
            if (son.getStore_count() == 0) {
                tvDiaGvgeName.setText("当前选择库存为0");
                toastStr = "当前选择库存为0";

            } else {
                tvDiaGvgeName.setText("已选" + son.getKey_name());
                tvQnxrzegvge.setText(itemStr);
            }


            Glide.with(mContext).load(son.getSpec_img()).into(ivDiaGvGeImg);
            tvPrice.setText(son.getPrice());
            tvVr.setText(son.getCommission());
            // Commission must equal the string "0" exactly to hide the earnings suffix. For
            // example, price "99.00" with commission "5" shows "¥99.00 赚5", and commission "0"
            // shows "¥99.00".
            if (TextUtils.equals(son.getCommission(), "0")) {
                tvDiaGvGePrice.setText("¥" + son.getPrice());
            } else {
                tvDiaGvGePrice.setText("¥" + son.getPrice() + " 赚" + son.getCommission());
            }

        } else {
            // With no complete selection, the presenter's message goes into the dialog header and
            // is kept so the confirm button can show it as a toast.
            tvDiaGvgeName.setText(toast);
            toastStr = toast;
        }

    }

    @Override
    public void addToCartSuc() {
        if (needCloseDia) {
            dlogGuige.dismiss();
        }
        //获取购物车数量
        addSubscription(HttpManger.getApiCommon().getGetcartcounthtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<CartCounyBean>() {
            @Override
            protected void onSuccess(CartCounyBean bean) {
                // The count is kept in preferences for other screens, and the badge caps at "99+":
                // 120 shows "99+" and 7 shows "7". Posting UpdataCartNumEvent lets EventBus
                // subscribers refresh their own badges.
                PreferenceUtil.put("cartNum", bean.getResult().getCount());
                int cartNum = bean.getResult().getCount();
                ((GoodsDetailAct) getActivity()).cartNum.setText(cartNum > 99 ? "99+" : cartNum + "");
                ((GoodsDetailAct) getActivity()).cartNum.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new UpdataCartNumEvent());
            }
        });


    }

    private LinearLayout layoutCustomer;

    /**
     * Shared by both loaders. It defaults the selection to the first spec so direct buy and cart
     * actions have an itemId without opening the dialog. It then builds the spec dialog, banner,
     * video, prices, detail panels, comments, share and customer-service actions.
     */
    private void setGoodsInfo(GoodsDetailBean.ResultBean bean) {

        if (bean == null) return;
        llyZiZhi.setOnClickListener(v -> startActivity(new Intent(mContext, BrandOperatorAct.class).putExtra("shop_id", bean.getBrand_id() + "")));
        tvNeedKnow.setText(bean.getXuzhitext() == null ? "" : Html.fromHtml(bean.getXuzhitext()));
        if (bean.getSpec_goods_price() != null && bean.getSpec_goods_price().size() > 0) {
            itemId = bean.getSpec_goods_price().get(0).getSon().getItem_id() + "";
            itemStr = bean.getSpec_goods_price().get(0).getSon().getKey_name() + "";
            // The earnings row shows only for store owners whose first spec commission is not the
            // string "0". The value shown is the goods-level commission, not the spec's.
            if (!TextUtils.equals(bean.getSpec_goods_price().get(0).getSon().getCommission(), "0") && MainActivity.isStoreer) {
                tvEarn.setVisibility(View.VISIBLE);
                tvVr.setVisibility(View.VISIBLE);
                tvVr.setText(bean.getCommission());
            } else {
                tvEarn.setVisibility(View.INVISIBLE);
                tvVr.setVisibility(View.INVISIBLE);
            }
            tvQnxrzegvge.setText(itemStr);
        }
        // initGvgeDia must run here, before either loader installs bottom-bar listeners that call
        // dlogGuige.show.
        setViewClick(bean.getBrand_id() + "", bean.getGoods_id() + "");
        initGvgeDia(bean);
        BannerUtil.setNumBanner(banner, bean.getImglist(), tvIndi);
        // With no video URL, both the player and the picture/video toggle are hidden. Otherwise
        // initVideo starts playback, and onPrepared shows the toggle.
        if (TextUtils.isEmpty(bean.getVideo())) {
            video.setVisibility(View.GONE);
            flBtns.setVisibility(View.GONE);
        } else {
            initVideo(bean.getVideo());

        }

        tvPrice.setText(bean.getShop_price());
        // Only the exact string "0.00" hides the original price. A value such as "0" would still
        // be shown.
        if (TextUtils.equals(bean.getOriginal_price(), "0.00")) {
            layoutOldPrice.setVisibility(View.GONE);
        } else {
            oldPrice.setText(bean.getOriginal_price());
        }
        tvGoodsCon.setText(bean.getGoods_name());
        tvBuyPeople.setText(bean.getSales_sum() + "人已买");

        tvStock.setText("库存" + bean.getStore_count() + "件");
        if (bean.getSimilar() == null || bean.getSimilar().size() == 0) {
            tvMaylike.setVisibility(View.GONE);
            viewMayLike.setVisibility(View.GONE);
        } else {
            initGuessLike(bean.getSimilar());
        }

        // Views are appended without clearing the container first, so each call adds another full
        // set of detail images and attribute rows.
        for (int i = 0; i < bean.getContent_images_list().size(); i++) {
            llyimg.addView(getDetailImg(bean.getContent_images_list().get(i)));
        }

        for (int i = 0; i < bean.getGoods_attr_list().size(); i++) {
            // One inflated row per attribute, name and value side by side. The local tv1 and tv2
            // hide the tab fields of the same names inside this loop only.
            View view = View.inflate(mContext, R.layout.item_goods_cjuu, null);
            TextView tv1 = view.findViewById(R.id.tv1);
            TextView tv2 = view.findViewById(R.id.tv2);
            tv1.setText(bean.getGoods_attr_list().get(i).getAttr_name());
            tv2.setText(bean.getGoods_attr_list().get(i).getAttr_value());
            llyDetail.addView(view);
        }

        // 0 means not collected. Any other value shows the selected star.
        if (bean.getCollect() == 0) {
            ivColl.setImageResource(R.mipmap.star_nor);
            tvColl.setText("收藏");
        } else {
            ivColl.setImageResource(R.mipmap.star_sel);
            tvColl.setText("已收藏");
        }
        // Toggles on the server. The new state comes back through collectOrNotSuc, not from this
        // listener.
        llyColl.setOnClickListener(v -> presenter.collectOrNot(PreferenceUtil.getString("user_id", "-1"), bean.getGoods_id() + ""));

        tvComNum.setText("商品评价(" + bean.getComment_count() + ")");


        // Branches on the server's comment count, not on the list size. A count of 2 or more reads
        // list entries 0 and 1 when present. Only the single-comment case passes the content through
        // filterHtml.
        switch (bean.getComment_count()) {
            case 0:
                break;
            case 1:
                if (bean.getComment() != null && bean.getComment().size() > 0) {
                    tvComNick1.setText(bean.getComment().get(0).getNickname());
                    llyCommentDe1.setVisibility(View.VISIBLE);
                    tvComContent1.setText(HtmlRegexpUtils.filterHtml(bean.getComment().get(0).getContent()));
                    Glide.with(mContext).load(bean.getComment().get(0).getHeadimg()).into(ivComHeadimg1);
                }
                break;
            default:
                if (bean.getComment() != null && bean.getComment().size() > 0) {
                    llyCommentDe1.setVisibility(View.VISIBLE);
                    tvComNick1.setText(bean.getComment().get(0).getNickname());
                    tvComContent1.setText(bean.getComment().get(0).getContent());
                    Glide.with(mContext).load(bean.getComment().get(0).getHeadimg()).into(ivComHeadimg1);

                    if (bean.getComment().size() > 1) {
                        llyCommentDe2.setVisibility(View.VISIBLE);
                        tvComNick2.setText(bean.getComment().get(1).getNickname());
                        tvComContent2.setText(bean.getComment().get(1).getContent());
                        Glide.with(mContext).load(bean.getComment().get(1).getHeadimg()).into(ivComHeadimg2);
                    }

                }
                break;
        }
        // Share button on the host for every user. Unlike the store-owner share in getNorGoodsSuc,
        // it uses the top-level share_url and the main img instead of the shareinfo URL and share
        // image.
        final GoodsDetailAct activity = (GoodsDetailAct) getActivity();
        getActivity().findViewById(R.id.lly_share).setOnClickListener(v -> {
            progress.show();
            new Url2Bitm().returnBitMap(bean.getImg()).setGetBmListener(bm -> {
                ShareDataBean bean1 = new ShareDataBean();
                bean1.setShareUrl(bean.getShare_url());
                bean1.setGoodsPrice("¥" + bean.getShop_price());
                bean1.setGoodsName(bean.getGoods_name());
                bean1.setTitle(bean.getShareinfo().getShare_title());
                bean1.setImgUrl(bean.getImg());
                bean1.setDes(bean.getShareinfo().getShare_describe());
                bean1.setLabelTitle(bean.getShareinfo().getImg_title_label());

                bean1.setLabel1(bean.getShareinfo().getImg_label());
                bean1.setLabel2(bean.getShareinfo().getImg_time_text());
                bean1.setCommission(bean.getCommission());
                bean1.setGoodsId(bean.getGoods_id() + "");
                activity.showDialog.setShareData(bm, bean1);
                progress.dismiss();
                activity.baseBottomDialog.show(getFragmentManager());
            });

        });

        // Opens the Unicorn customer-service screen with a product card. Each missing field
        // becomes "", and the price gets its "¥" prefix only when it is present.
        getActivity().findViewById(R.id.lly_goods_detail_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsultSource source = new ConsultSource("商品详情页", "示例商城客服", "custom information string");
                // 商品详情
                source.productDetail = new ProductDetail.Builder()
                        .setTitle(TextUtils.isEmpty(bean.getGoods_name()) ? "" : bean.getGoods_name())
                        .setDesc(TextUtils.isEmpty(bean.getGoods_name()) ? "" : bean.getGoods_name())
                        .setPicture(TextUtils.isEmpty(bean.getImg()) ? "" : bean.getImg())
                        .setNote(TextUtils.isEmpty(bean.getShop_price()) ? "" : "¥" + bean.getShop_price())
                        .setUrl(TextUtils.isEmpty(bean.getShare_url()) ? "" : bean.getShare_url())
                        .build();

                Unicorn.openServiceActivity(mContext, "示例商城客服", source);
            }
        });
    }

    /**
     * Returns the ImageView at once and fixes its height only when Glide delivers the drawable.
     * Until then it has no layout params of its own.
     */
    private ImageView getDetailImg(final String url) {
        final ImageView imgview = new ImageView(mContext);
        imgview.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Height is scaled by screen width over image width. Both widths pass
                        // through the same px2dip conversion, so the ratio equals the pixel ratio.
                        // Example: a 1080-pixel screen and a 720 by 1440 image give a ratio of 1.5
                        // and a height of 2160.
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        int screenWidth = ScreenUtil.captureScreenweigth(mActivity);

                        float screenWidthDp = DensityUtil.px2dip(mContext, screenWidth);
                        float intrinsicWidthDp = DensityUtil.px2dip(mContext, intrinsicWidth);
                        float WidthRadio = screenWidthDp / intrinsicWidthDp;

                        DensityUtil.px2dip(mContext, intrinsicWidth);


                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (intrinsicHeight * WidthRadio));
                        imgview.setLayoutParams(params);
                        // Returning false lets Glide go on and put the drawable into the view
                        // itself.
                        return false;
                    }
                }).into(imgview);
        return imgview;
    }

    /**
     * Horizontal strip of similar goods. Disabling nested scrolling and focus keeps it from taking
     * scroll or focus from the page it sits in.
     */
    private void initGuessLike(final List<GoodsDetailBean.ResultBean.SimilarBean> list) {
        GuessLikeAdp adp = new GuessLikeAdp();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv2.setAdapter(adp);
        rv2.setLayoutManager(manager);
        rv2.setNestedScrollingEnabled(false);//禁止滑动
        rv2.setFocusableInTouchMode(false);//相关销售商品不能抢占焦点
        adp.setNewData(list);
        // Each tap opens a new detail activity for that goods id with type "0".
        adp.setOnItemClickListener((adapter, view, i) -> startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("id", "" + list.get(i).getGoods_id()).putExtra("type", "0")));
    }

    /**
     * Resets all three tabs to their white, red-text style and hides their panels. Each tab
     * handler then highlights only itself.
     */
    private void setBtnAndContentsNormal() {
        tv1.setBackgroundResource(R.drawable.stroke4_red_left_white);
        tv2.setBackgroundResource(R.color.zz);
        tv3.setBackgroundResource(R.drawable.stroke4_red_right_white);
        tv1.setTextColor(getResources().getColor(R.color.red));
        tv2.setTextColor(getResources().getColor(R.color.red));
        tv3.setTextColor(getResources().getColor(R.color.red));
        llyDetail.setVisibility(View.GONE);
        llyimg.setVisibility(View.GONE);
        tvNeedKnow.setVisibility(View.GONE);

    }

    /**
     * Its isShowing state is read by the spec dialog's buy path to decide whether to attach
     * group_id and group_state.
     */
    private Dialog dialogPinDan;
    /**
     * Set when the user taps join on a group in the group-buy dialog. It is sent only while that
     * dialog is still showing.
     */
    private String groupId = "";
    /**
     * True only after the yan xuan callback. It is always sent as is_y_x from the spec dialog's
     * buy path.
     */
    private boolean isYanXuan;

    /**
     * Builds a new group list dialog on every tap. Its own ticker refreshes the adapter about once
     * a second so the countdown in each row moves, and the ticker is disposed when the dialog is
     * dismissed.
     */
    private void initPindanDia(final GoodsDetailBean.ResultBean bean) {
        View dia = View.inflate(mContext, R.layout.dia_ping_dan, null);
        dialogPinDan = ShowDialog.showFillWxD(mActivity, dia);
        dialogPinDan.findViewById(R.id.iv_close).setOnClickListener(v -> dialogPinDan.dismiss());
        RecyclerView rv = dialogPinDan.findViewById(R.id.rv);
        final PingDaningAdp adp = new PingDaningAdp();
        rv.setAdapter(adp);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adp.setNewData(bean.getGroup().getGrouplist());
        Disposable subscribe = Observable.interval(0, 1010, TimeUnit.MILLISECONDS).compose(RxUtils.rxSchedulerHelper()).subscribe(aLong -> adp.notifyDataSetChanged(), throwable -> {
        });
        adp.setOnItemChildClickListener((adapter, view, i) -> {
            // Joining a group with two or more specs opens the spec dialog while this dialog stays
            // open, so its confirm adds groupId. Otherwise the order screen opens at once with the
            // group extras.
            if (view.getId() == R.id.tr_go1) {
                isBuyNow = true;
                groupId = bean.getGroup().getGrouplist().get(i).getIdX() + "";
                if (bean.getSpec_goods_price() != null && bean.getSpec_goods_price().size() > 1) {
                    dlogGuige.show(getFragmentManager());
                } else {
                    Intent intent = new Intent(mContext, OrderConfirmAct.class);
                    intent.putExtra("goods_id", bean.getGoods_id() + "");
                    intent.putExtra("item_id", bean.getSpec_goods_price() != null ? bean.getSpec_goods_price().get(0).getSon().getItem_id() + "" : "");
                    intent.putExtra("num", goodsNum);
                    intent.putExtra("group_id", bean.getGroup().getGrouplist().get(i).getIdX() + "");
                    intent.putExtra("group_state", "1");
                    intent.putExtra("shop_id", mGetShopId());
                    intent.putExtra(OrderConfirmAct.buy_now, "buy_now");
                    startActivity(intent);
                }

            }
        });
        dialogPinDan.setOnDismissListener(dialog -> subscribe.dispose());
        dialogPinDan.show();
    }


    @OnClick({R.id.tv_goods_detail_month_card, R.id.tv_pic, R.id.tv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_detail_month_card:
                startActivity(new Intent(mContext, MonthHsBkAct.class));
                break;
            case R.id.tv_pic:
                video.setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
                tvPic.setBackgroundResource(R.drawable.rad12_redt);
                tvVideo.setBackgroundResource(R.drawable.rad12_black);
                GSYVideoManager.onPause();

                break;
            case R.id.tv_video:
                video.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.VISIBLE);
                tvPic.setBackgroundResource(R.drawable.rad12_black);
                tvVideo.setBackgroundResource(R.drawable.rad12_redt);
                GSYVideoManager.onResume();

                break;
        }
    }

    private void setViewClick(String brand_id, final String goods_id) {
        // Wires the row listeners that depend on the loaded goods. goods_id is captured for the
        // comment screen.
        llyFuli.setOnClickListener(v -> startActivity(new Intent(mContext, MonthHsBkAct.class)));
        llyCupoon.setOnClickListener(v -> {
            if (dialogCup != null) {
                dialogCup.show(getFragmentManager());
            }
        });
        llyService.setOnClickListener(v -> dlogfuwu.show(getFragmentManager()));
        // Opening through the spec row always means add to cart. Looking up the tag "gvge", the
        // tag initGvgeDia gives the dialog, prevents a second show while it is attached.
        llyGvge.setOnClickListener(v -> {
            isBuyNow = false;
            if (getFragmentManager().findFragmentByTag("gvge") == null) {
                dlogGuige.show(getFragmentManager());
            }

        });
        llyComment.setOnClickListener(v -> startActivity(new Intent(mContext, GoodsCommentAct.class).putExtra(GoodsCommentAct.goodsId, goods_id)));
    }

    //dia_goods_cupoon
    private void initCupDialog(final List<GoodsCupoonBean.ResultBean> list) {
        // The builder holds the list, and the view listener sets up the dialog's content. An entry
        // with lq equal to 1 is already claimed, so tapping it just closes the dialog. Otherwise a
        // claim request runs, and on success the entry is marked 1 locally and the list redrawn.
        dialogCup = BottomDialog.create(getFragmentManager())
                .setLayoutRes(R.layout.dia_goods_cupoon)
                .setDimAmount(0.5f)
                .setViewListener(view -> {
                    RecyclerView rv = view.findViewById(R.id.rv);
                    ImageView close = view.findViewById(R.id.close);
                    close.setOnClickListener(v -> dialogCup.dismiss());
                    GoodsCupoonAdp adp = new GoodsCupoonAdp();
                    rv.setAdapter(adp);
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    adp.setNewData(list);
                    adp.setOnItemChildClickListener((adapter, view1, i) -> {
                        if (view1.getId() == R.id.tv_btn) {
                            if (list.get(i).getLq() == 1) {
                                dialogCup.dismiss();
                            } else {
                                addSubscription(HttpManger.getApiCommon().getLingqucouponhtml(PreferenceUtil.getString("user_id", "-1"), list.get(i).getId() + "").compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                                    @Override
                                    protected void onSuccess(BaseBean baseBean) {
                                        ToastUtil.show(baseBean.msg);
                                        list.get(i).setLq(1);
                                        adp.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    });

                });
    }


    /**
     * Assigned only when the spec dialog's view is created. getItemidAndStr writes into them.
     */
    private TextView tvDiaGvGePrice, tvDiaGvgeName;
    private ImageView ivDiaGvGeImg;

    private void initGvgeDia(final GoodsDetailBean.ResultBean bean) {

        // The spec dialog is shared by all cart, buy and group-buy paths. Its view listener sets
        // up the quantity controls, the spec list and the confirm button, and it calls setGvgeItem
        // once so the header shows the current selection.
        dlogGuige = BottomDialog.create(getFragmentManager())
                .setDimAmount(0.5f)
                .setLayoutRes(R.layout.dia_goods_gvge)
                .setTag("gvge")
                .setViewListener(view -> {
                    tvDiaGvGePrice = view.findViewById(R.id.tv_price);
                    tvDiaGvgeName = view.findViewById(R.id.tv_gvge);
                    TextView add = view.findViewById(R.id.add);
                    ivDiaGvGeImg = view.findViewById(R.id.img);
                    final TextView num = view.findViewById(R.id.tv_num);
                    rvDiaGvge = view.findViewById(R.id.rv_gvge);
                    adp = new GoodsGvgeAdp();
                    rvDiaGvge.setAdapter(adp);
                    rvDiaGvge.setLayoutManager(new LinearLayoutManager(mContext));
                    adp.setNewData(bean.getFilter_spec());

                    // The first call fills the header through getItemidAndStr right after the
                    // views above are assigned.
                    presenter.setGvgeItem();
                    view.findViewById(R.id.close).setOnClickListener(v -> dlogGuige.dismiss());

                    // The quantity never goes below 1: 3 becomes 2, and 1 stays 1. The plus
                    // handler has no upper limit. goodsNum is shared, so later direct buy or cart
                    // actions also use the last quantity set here.
                    view.findViewById(R.id.lly_minus).setOnClickListener(v -> {
                        //减
                        int i = Integer.valueOf(num.getText().toString());
                        if (i > 1) {
                            i--;
                            num.setText(String.valueOf(i));
                            goodsNum = i + "";
                        }


                    });

                    view.findViewById(R.id.lly_plus).setOnClickListener(v -> {
                        //加
                        int i = Integer.valueOf(num.getText().toString());
                        i++;
                        num.setText(String.valueOf(i));
                        goodsNum = i + "";
                    });

                    // Clears itemId before recomputing, so an incomplete selection after a tap
                    // leaves it empty and the confirm button shows toastStr.
                    adp.setOnSubitemClListener(new GoodsGvgeAdp.onSubitemClListener() {
                        @Override
                        public void onclic(int flag) {
                            itemId = "";
                            presenter.setGvgeItem();
                        }
                    });
                    // For group-buy goods, the dialog always buys. The label is chosen once, from
                    // isBuyNow and pintuanFlag, at the moment the view is built.
                    if (bean.getProm_type() == 6) {
                        isBuyNow = true;
                    }

                    add.setText(isBuyNow ? "立即购买" : "加入购物车");
                    if (bean.getProm_type() == 6 && pintuanFlag) {
                        add.setText("立即拼团");
                    }
                    add.setOnClickListener(v -> {
                        // No complete spec selection: the last message from getItemidAndStr is
                        // shown and nothing is sent.
                        if (itemId == "") {
                            ToastUtil.show(toastStr);
                            return;
                        }
                        // Cart path. needCloseDia makes addToCartSuc close the dialog after the
                        // server accepts the item.
                        if (!isBuyNow) {
                            needCloseDia = true;
                            presenter.addToCart(PreferenceUtil.getString("user_id", "-1"), bean.getGoods_id() + "", goodsNum, itemId, mGetShopId());
                        } else {
                            dlogGuige.dismiss();
                            //立即购买
                            Intent intent = new Intent(mContext, OrderConfirmAct.class);
                            intent.putExtra("goods_id", bean.getGoods_id() + "");
                            intent.putExtra("item_id", itemId);
                            intent.putExtra("num", goodsNum);
                            intent.putExtra("shop_id", mGetShopId());
                            intent.putExtra(OrderConfirmAct.buy_now, "buy_now");
                            // The gift pack and joining a listed group keep their extras here too.
                            intent.putExtra("is_y_x", isYanXuan);
                            // Group extras are added only when the spec dialog was opened over a
                            // still-open group list dialog.
                            if (dialogPinDan != null && dialogPinDan.isShowing()) {
                                intent.putExtra("group_id", groupId).putExtra("group_state", "1");
                            }
                            startActivity(intent);
                        }
                    });

                });
    }

    private RecyclerView rvDiaGvge;
    private GoodsGvgeAdp adp;
    /**
     * Quantity as text, starting at "1". It is changed only by the spec dialog's plus and minus
     * buttons.
     */
    private String goodsNum = "1";

    /**
     * Reads shop_id from the host activity's intent and falls back to "" when it is absent.
     */
    private String mGetShopId() {
        return getActivity().getIntent().getStringExtra("shop_id") == null ? "" : getActivity().getIntent().getStringExtra("shop_id");
    }


    @Override
    public void shangJiaSuc(int id) {

    }

    @Override
    public void xiaJiaSuc(int id) {

    }

    private void initFuwuDia() {
        // Service-guarantee bottom sheet. Its only actions are close and the "more" row, which
        // opens FuwuBaoZhangAct.
        dlogfuwu = BottomDialog.create(getFragmentManager())
                .setDimAmount(0.5f)
                .setLayoutRes(R.layout.dia_goods_fuwu)
                .setViewListener(view -> {
                    LinearLayout lly_more = view.findViewById(R.id.lly_more);
                    LinearLayout lly_gvjqpz = view.findViewById(R.id.lly_gvjqpz);
                    view.findViewById(R.id.close).setOnClickListener(v -> dlogfuwu.dismiss());
                    lly_more.setOnClickListener(v -> startActivity(new Intent(mContext, FuwuBaoZhangAct.class)));
                });
    }

    private void initVideo(String url) {
        // Header map handed to the player through setMapHeadData for the media request.
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        // Touch gestures off, no caching while playing, and a locked control in fullscreen. The
        // play tag ties this player to GSYVideoManager calls for this fragment.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(url)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setEnlargeImageRes(R.mipmap.enlarrge)
                .setPlayTag(TAG)
                .setDialogVolumeProgressBar(mContext.getResources().getDrawable(R.drawable.my_video_dialog_progress_bg))
                .setDialogProgressColor(mContext.getResources().getColor(R.color.red), Color.parseColor("#ffe0e0e0"))
                .setMapHeadData(header)
                .setNeedLockFull(true)
                .setBottomProgressBarDrawable(mContext.getResources().getDrawable(R.drawable.my_video_progress))
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);

                        // flBtns is checked for null before the picture/video toggle is shown once
                        // the video is ready.
                        if (flBtns != null) {
                            flBtns.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {
                        super.onClickBlank(url, objects);
                        // Shows the toggle buttons when the player's bottom layout is INVISIBLE
                        // and hides them otherwise.
                        if (video.findViewById(R.id.layout_bottom).getVisibility() == View.INVISIBLE) {
                            flBtns.setVisibility(View.VISIBLE);
                        } else {
                            flBtns.setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .build(video);

        // Playback starts automatically as soon as the video is configured. The player's title and
        // back button are hidden.
        video.startPlayLogic();
        video.getTitleTextView().setVisibility(View.GONE);
        video.getBackButton().setVisibility(View.GONE);

        video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player in window fullscreen. onBackPressed leaves this mode through
                // GSYVideoManager.
                video.startWindowFullscreen(mContext, true, true);
            }
        });
    }

    /**
     * Meant to be called by the host. It returns true when the back press only left video
     * fullscreen, and false when the host should handle back itself.
     */
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses any playing video with the fragment, and onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the listing presenter and every video player. The intervals added through
        // addSubscription are left to the base class.
        super.onDestroy();
        shangJiaPresenter.release();
        GSYVideoManager.releaseAllVideos();
    }
}
