/*
 * Shows the payment screen for one order: it loads the order's price breakdown, lets the user pick
 * WeChat or Alipay, asks the server for that channel's payment parameters and hands them to
 * PayUtils. On success it closes itself and opens PaySucAct; otherwise it switches to a
 * failed-payment state. WeChat results arrive later as a WXPayResultEvent over EventBus, so the
 * activity registers in onCreate and unregisters in onDestroy. Alipay results come back through a
 * listener on PayUtils. Below the header sits a paged two-column list whose page counter,
 * mCurrentIndex, is shared by the first load, load-more and the retry view.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.CartMayLikeAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.AliBean;
import com.bralatro.platform.bean.CartMayLikeBean;
import com.bralatro.platform.bean.OrderDataBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.bean.WXBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PayUtils;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;
import com.bralatro.platform.wxapi.WXPayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayOrderAct extends TitleLayoutAct {


    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rv_pay_order)
    RecyclerView rv;
    /**
     * These header views come from the h_pay_order header inflated in initView, not from view
     * binding; onCreate reads ivWx, ivAli and layoutFail right after super.onCreate, so they must
     * be assigned by then.
     */
    private TextView tvGoodsP;
    private TextView tvBrandCupoon;
    private TextView tvPlatformCupoon;
    private TextView tvOrderTotalP;
    private TextView tvPayPrice;
    CartMayLikeAdp cartMayLikeAdp;
    private ImageView ivWx;
    private ImageView ivAli;
    /**
     * Selected payment channel: the pay click sends "weixinapp" to the WeChat request and any
     * other value to Alipay; the two check icons set it to "weixinapp" or "alipay".
     */
    private String payWay="weixinapp";
    /**
     * Order number taken from the launching intent; it is sent with the price request and with
     * both pay-parameter requests.
     */
    String order_sn="";
    PayUtils mPayUtils;
    private LinearLayout layoutFail;
    private boolean payFailed =false;
    private TextView tvYue;
    /**
     * Next list page to fetch, starting at 1; it rises by one after each successful page, so page
     * 1 replaces the data and later pages append.
     */
    private int mCurrentIndex = 1;
    /**
     * Empty view shown when page 1 fails or returns no data; tapping it reloads the page that
     * mCurrentIndex currently holds.
     */
    private View mErrorView;

    @Override
    protected int getContentId() {
        return R.layout.act_pay_order;
    }

    @Override
    protected String setTvTitle() {
        return "立即支付";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; wxpayresult receives the WeChat outcome only
        // while this registration holds.
        EventBus.getDefault().register(this);
        mPayUtils=new PayUtils(this);
        order_sn=getIntent().getStringExtra("order_sn");
        payFailed=getIntent().getBooleanExtra("payFailed",false);

        // Opening the screen for an order whose earlier payment failed starts it directly in the
        // failed state.
        if (payFailed){
            showPayFailed();
        }

        // A passed paytype preselects that channel and its icons; "weixinapp" checks WeChat, and
        // any other non-null value checks Alipay, matching how the pay click routes it.
        if (getIntent().getStringExtra("paytype")!=null){
            payWay=getIntent().getStringExtra("paytype");
            if (payWay.equals("weixinapp")){
                ivWx.setImageResource(R.mipmap.check_sel_red);
                ivAli.setImageResource(R.mipmap.check_nor_red);
            }else {
                ivWx.setImageResource(R.mipmap.check_nor_red);
                ivAli.setImageResource(R.mipmap.check_sel_red);
            }
        }

        // Fills the header amounts; each value is shown after a ¥ sign exactly as returned, with
        // no formatting. The user id falls back to "-1" when none is stored.
        addSubscription(HttpManger.getApiCommon()
                .getPaydatahtml(PreferenceUtil.getString("user_id", "-1"), order_sn)
                .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<OrderDataBean>() {
            @Override
            protected void onSuccess(OrderDataBean bean) {
                tvGoodsP.setText("¥"+bean.getResult().getGoods_price());
                tvBrandCupoon.setText("¥"+bean.getResult().getCoupon_price_pp());
                tvPlatformCupoon.setText("¥"+bean.getResult().getCoupon_price());
                tvOrderTotalP.setText("¥"+bean.getResult().getTotal_amount());
                tvPayPrice.setText("¥"+bean.getResult().getOrder_amount());
                tvYue.setText("¥"+bean.getResult().getUser_money());

            }
        });

        // The progress indicator is shown before the request and dismissed in both onSuccess and
        // onFail of whichever channel runs, so it stays up only while the server call is pending.
        tvPay.setOnClickListener(v -> {
            progress.show();
            if (payWay.equals("weixinapp")){
                addSubscription(HttpManger.getApiCommon()
                        .getWxpayhtml(order_sn)
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<WXBean>() {
                    @Override
                    protected void onSuccess(WXBean bean) {
                        // Passes the server's WeChat parameters to PayUtils; the final result does
                        // not come back here but as a WXPayResultEvent in wxpayresult.
                        mPayUtils.wxPay(bean.getResult());
                        progress.dismiss();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        progress.dismiss();
                    }
                });
            }else {
                addSubscription(HttpManger.getApiCommon()
                        .getAlipayhtml(order_sn)
                        .compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<AliBean>() {
                    @Override
                    protected void onSuccess(AliBean bean) {
                        mPayUtils.alipayV2(bean.getResult().getResponse());
                        progress.dismiss();
                        // Alipay reports its outcome as text, shown as a toast; only an exact
                        // match of the success string closes this screen and opens PaySucAct, and
                        // any other text switches to the failed state.
                        mPayUtils.setOnAliPayListener(new PayUtils.OnAliPayListener() {
                            @Override
                            public void onAliPayResult(String infor) {
                                ToastUtil.show(infor);
                                if (infor.equals("支付成功")){
                                    AppManager.getAppManager().finishActivity();
                                    startActivity(new Intent(mContext,PaySucAct.class));
                                }else {
                                    showPayFailed();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        progress.dismiss();
                    }
                });
            }
        });



        // One share dialog is built up front and reused; each share tap fills it with the tapped
        // item's data before showing it.
        baseBottomDialog = (showDialog = new ShowDialog()).showShareDia(0, getSupportFragmentManager(), mContext);

        // Loads page 1 of the list, since mCurrentIndex is still 1 here.
        initGuessLike();
        // Acts only on the share icon of an item: the share image is downloaded first, and once
        // the bitmap arrives the item's share fields are copied into a ShareDataBean and the
        // dialog is shown.
        cartMayLikeAdp.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_like_share) {
                CartMayLikeBean.ResultBean item = cartMayLikeAdp.getItem(position);
                new Url2Bitm().returnBitMap(item.getShareinfo().getShare_img())
                        .setGetBmListener(bitmap -> {
                            ShareDataBean bean = new ShareDataBean();
                            bean.setShareUrl(item.getShareinfo().getShare_url());
                            bean.setGoodsPrice("¥" + item.getShop_price());
                            bean.setGoodsName(item.getGoods_name());
                            bean.setDes(item.getShareinfo().getShare_describe());
                            bean.setTitle(item.getShareinfo().getShare_title());
                            bean.setLabelTitle(item.getShareinfo().getImg_title_label());
                            bean.setImgUrl(item.getShareinfo().getShare_img());
                            bean.setLabel1(item.getShareinfo().getImg_label());
                            bean.setLabel2(item.getShareinfo().getImg_time_text());
                            bean.setGoodsId(item.getGoods_id()+"");
                            bean.setCommission(item.getCommission());
                            showDialog.setShareData(bitmap, bean);
                            baseBottomDialog.show(getSupportFragmentManager());
                        });

            }
        });

        // Load-more needs no index of its own, because each successful page has already moved
        // mCurrentIndex on to the next one.
        cartMayLikeAdp.setOnLoadMoreListener(() -> {
            initGuessLike();
        },rv);
    }

    @Override
    protected void initView() {
        super.initView();

        // The price header is added to the grid's adapter, so the breakdown and the channel choice
        // scroll together with the products.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));

        View view_head = getLayoutInflater().inflate(R.layout.h_pay_order, rv, false);

        cartMayLikeAdp = new CartMayLikeAdp(0);

        cartMayLikeAdp.addHeaderView(view_head);
        rv.setAdapter(cartMayLikeAdp);

        // These lookups search view_head rather than the activity content, because the views
        // belong to the adapter's header.
        tvGoodsP = view_head.findViewById(R.id.tv_goods_p);
        tvBrandCupoon = view_head.findViewById(R.id.tv_brand_cupoon);
        tvPlatformCupoon = view_head.findViewById(R.id.tv_platform_cupoon);
        tvOrderTotalP = view_head.findViewById(R.id.tv_order_total_p);
        tvPayPrice = view_head.findViewById(R.id.tv_pay_price);
        ivWx = view_head.findViewById(R.id.iv_wx);
        ivAli = view_head.findViewById(R.id.iv_ali);
        layoutFail = view_head.findViewById(R.id.lly_pay_order_fail);
        tvYue = view_head.findViewById(R.id.tv_pay_order_yue);

        rv.setNestedScrollingEnabled(false);
        rv.setFocusableInTouchMode(false);

        //加载项为空时，应该显示的控件
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(cartMayLikeAdp);
        // Inflated against rv's parent for layout params but not attached; the adapter shows it as
        // its empty view.
        mErrorView = getLayoutInflater().inflate(
                R.layout.error_view, (ViewGroup) rv.getParent(), false);

        mErrorView.setOnClickListener(v -> initGuessLike());
        // Keeps the header on screen while the empty view shows, so the price breakdown and pay
        // options stay visible even when the list fails.
        cartMayLikeAdp.setHeaderAndEmpty(true);

        // The two icons act as a radio pair: each click checks itself, unchecks the other and sets
        // payWay to the value that the pay click tests.
        ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWx.setImageResource(R.mipmap.check_sel_red);
                ivAli.setImageResource(R.mipmap.check_nor_red);
                payWay="weixinapp";
            }
        });


        ivAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWx.setImageResource(R.mipmap.check_nor_red);
                ivAli.setImageResource(R.mipmap.check_sel_red);
                payWay="alipay";
            }
        });

        // Builds the same share data as the listener set in onCreate, but it responds to a tap on
        // any child view of an item.
        cartMayLikeAdp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CartMayLikeBean.ResultBean item = (CartMayLikeBean.ResultBean) adapter.getItem(position);
                new Url2Bitm().returnBitMap(item.getShareinfo().getShare_img())
                        .setGetBmListener(bitmap -> {
                            ShareDataBean bean = new ShareDataBean();
                            bean.setShareUrl(item.getShareinfo().getShare_url());
                            bean.setGoodsPrice("¥" + item.getShop_price());
                            bean.setGoodsName(item.getGoods_name());
                            bean.setDes(item.getShareinfo().getShare_describe());
                            bean.setTitle(item.getShareinfo().getShare_title());
                            bean.setLabelTitle(item.getShareinfo().getImg_title_label());
                            bean.setImgUrl(item.getShareinfo().getShare_img());
                            bean.setLabel1(item.getShareinfo().getImg_label());
                            bean.setLabel2(item.getShareinfo().getImg_time_text());
                            bean.setGoodsId(item.getGoods_id()+"");
                            bean.setCommission(item.getCommission());
                            showDialog.setShareData(bitmap, bean);
                            baseBottomDialog.show(getSupportFragmentManager());
                        });

            }
        });

    }

    /**
     * Requests page mCurrentIndex and passes it as a string. The index rises only on success, so a
     * failed page is asked for again on retry. Example: after pages 1 and 2 succeed the index is
     * 3, and the next load-more requests "3".
     */
    private void  initGuessLike(){
        addSubscription(HttpManger.getApiCommon()
                .getGuessgoodslisthtml(PreferenceUtil.getString("user_id", "-1"),mCurrentIndex+"")
                .compose(RxUtils.rxSchedulerHelper()), new BaseObserver<CartMayLikeBean>() {
            @Override
            protected void onSuccess(CartMayLikeBean bean) {
                if (mCurrentIndex==1){
                    cartMayLikeAdp.setNewData(bean.getResult());
                }else {
                    cartMayLikeAdp.addData(bean.getResult());
                    cartMayLikeAdp.loadMoreComplete();
                }

                mCurrentIndex++;

            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                // A failure past page 1 leaves the list as it is and marks load-more as failed.
                if (mCurrentIndex == 1) {
                    // On page 1 the data is cleared so that the retry view becomes visible under
                    // the header.
                    cartMayLikeAdp.setNewData(null);
                    cartMayLikeAdp.setEmptyView(mErrorView);
                } else {
                    cartMayLikeAdp.loadMoreFail();
                }
            }

            // No data on page 1 shows the same retry view; on a later page it marks the end of the
            // list, so load-more stops asking.
            @Override
            protected void onNoData(String resultMsg) {
                if (mCurrentIndex == 1) {
                    cartMayLikeAdp.setNewData(null);
                    cartMayLikeAdp.setEmptyView(mErrorView);
                } else {
                    cartMayLikeAdp.loadMoreEnd();
                }
            }
        });
    }



    /**
     * On success it finishes through AppManager and opens PaySucAct; on failure it shows the
     * failed state and keeps this screen open for another attempt.
     */
    @Subscribe
    public void wxpayresult(WXPayResultEvent event) {
        progress.dismiss();
        if (event.isSuc) {
            AppManager.getAppManager().finishActivity();
            startActivity(new Intent(mContext,PaySucAct.class));
        }else {
            showPayFailed();
        }
    }
    /**
     * Switches to the failed state without reloading: it shows the fail banner, changes the title
     * and relabels the pay button. payWay and order_sn are kept, so the next tap pays the same
     * order again.
     */
    final void showPayFailed(){
        layoutFail.setVisibility(View.VISIBLE);
        tvTitle.setText("支付结果");
        tvPay.setText("继续支付");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
