/*
 * Drives a checkout screen. On creation it fetches a cart price summary for the current user and
 * for the purchase given by the launching intent's string extras, fills the price, address,
 * balance and coupon views, and builds a grouped goods list. The user's choices (balance toggle,
 * address, coupon, invoice, payment method) are held in fields and statics, and balance, address
 * and coupon changes re-fetch the summary through refreshPrice. Submitting posts all of it to
 * create an order, and a returned order number goes to orderPay, which requests WeChat or Alipay
 * parameters. Alipay results come back through a listener and WeChat results through an EventBus
 * event handled by wxpayresult; each outcome opens a success screen or a retry-payment screen.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.google.gson.Gson;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.MultiOderDetailAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.AliBean;
import com.bralatro.platform.bean.Cart2Bean;
import com.bralatro.platform.bean.Cart3Bean;
import com.bralatro.platform.bean.WXBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PayUtils;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.wxapi.WXPayResultEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderConfirmAct extends TitleLayoutAct {
    /**
     * Used as an intent extra key: it is read from the launching intent and forwarded under the
     * same key to the coupon picker.
     */
    public static String buy_now = "buy_now";
    /**
     * Invoice settings kept in statics so they outlive any one instance of this screen. This class
     * only reads them: when submitting the order, and when setting the invoice label after request
     * 111.
     */
    public static String companyName = "";
    public static String fapMail = "";
    public static String fapNum = "";
    /**
     * "0" is sent as 个人 (personal) and any other value as 单位 (organisation), both on submit and in
     * the label shown after request 111.
     */
    public static String fapType = "0";
    public static String isFap = "0";
    public static String taxpayer = "";
    @BindView(R.id.add_detail_add)
    TextView addDetailAdd;
    @BindView(R.id.add_name_phone)
    TextView addNamePhone;
    MultiOderDetailAdp adp;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.img_balance)
    ImageView imgBalance;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.layout_order_confirm_yue)
    LinearLayout layoutYue;
    @BindView(R.id.lly_address)
    LinearLayout llyAddress;
    @BindView(R.id.lly_ali)
    LinearLayout llyAli;
    @BindView(R.id.lly_cupoon)
    LinearLayout llyCupoon;
    @BindView(R.id.lly_fapc)
    LinearLayout llyFapc;
    @BindView(R.id.lly_wx)
    LinearLayout llyWx;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.order_amount2)
    TextView orderAmount2;
    String orderSn;
    @BindView(R.id.pp_discount)
    TextView ppDiscount;
    @BindView(R.id.pt_discount)
    TextView ptDiscount;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.tv_fapc)
    TextView tvFapc;
    @BindView(R.id.tv_jxsr)
    TextView tvJxsr;
    @BindView(R.id.tv_keys_cupoons)
    TextView tvKeysCupoons;
    @BindView(R.id.tv_keys_yuoe)
    TextView tvKeysYuoe;
    @BindView(R.id.tv_ksyscu_money)
    TextView tvKsyscuMoney;
    @BindView(R.id.tv_order_confirm_yue)
    TextView tvYue;
    @BindView(R.id.ypfz)
    TextView ypfz;
    /**
     * Filled from the first summary and passed to the invoice screen; it stays null if that
     * request has not succeeded.
     */
    String invoiceUrl;
    /**
     * Stays empty until the summary reports a default address or the address picker returns one,
     * and is sent unchanged on submit.
     */
    String addressId = "";
    String cupoons_id = "";
    private String cupoonsMoney = "";
    /**
     * Only "weixinapp" and "alipay" are assigned here; orderPay treats any value other than
     * "weixinapp" as Alipay.
     */
    String payType = "weixinapp";
    /**
     * "1" asks the server to apply the account balance and "0" does not; it is toggled by
     * img_balance.
     */
    String user_money_status = "0";
    /**
     * Remarks typed in the goods list, keyed by adapter position as a string and sent as JSON on
     * submit, e.g. {"2":"leave at door"}.
     */
    Map<String, String> map = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops the list from scrolling by itself, and setFocusableInTouchMode(false) keeps it
        // from taking focus on touch.
        this.rv.setNestedScrollingEnabled(false);
        this.rv.setFocusableInTouchMode(false);
        // Registration is needed for wxpayresult to receive WeChat results; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        // 8 is View.GONE, and nothing in this class makes this layout visible again.
        this.layoutYue.setVisibility(8);
        // At this point cupoons_id is "" and user_money_status is "0", so the first summary is
        // priced with no coupon and no balance applied.
        addSubscription(HttpManger.getApiCommon().getCart2html(PreferenceUtil.getString("user_id", "-1"), this.cupoons_id, this.user_money_status, mGetIntent(buy_now), mGetIntent("goods_id"), mGetIntent("item_id"), mGetIntent("num"), mGetIntent("group_id"), mGetIntent("group_state")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<Cart2Bean>() {
            @Override
            protected void onSuccess(Cart2Bean bean) {
                OrderConfirmAct.this.invoiceUrl = bean.getResult().getInvoice();
                // The price block is optional; when it is absent the price views keep their layout
                // text.
                if (bean.getResult().getCartPriceInfo() != null) {
                    OrderConfirmAct.this.goodsPrice.setText("¥" + bean.getResult().getCartPriceInfo().getGoods_price());
                    OrderConfirmAct.this.totalAmount.setText("¥" + bean.getResult().getCartPriceInfo().getTotal_amount());
                    OrderConfirmAct.this.orderAmount.setText("¥" + bean.getResult().getCartPriceInfo().getOrder_amount());
                    OrderConfirmAct.this.ppDiscount.setText("¥" + bean.getResult().getCartPriceInfo().getPp_discount());
                    OrderConfirmAct.this.ptDiscount.setText("¥" + bean.getResult().getCartPriceInfo().getPt_discount());
                    OrderConfirmAct.this.tvYue.setText("¥" + bean.getResult().getCartPriceInfo().getUser_money());
                    OrderConfirmAct.this.orderAmount2.setText("实付金额：¥" + bean.getResult().getCartPriceInfo().getOrder_amount());
                }
                // An address_id of 0 means no address. Otherwise the first entry of the address
                // list is shown and its id stored, so that list must not be empty.
                if (bean.getResult().getAddress_id() != 0) {
                    OrderConfirmAct.this.addNamePhone.setText(bean.getResult().getAddress().get(0).getName() + " " + bean.getResult().getAddress().get(0).getTel());
                    OrderConfirmAct.this.addDetailAdd.setText(bean.getResult().getAddress().get(0).getAddress());
                    OrderConfirmAct.this.addressId = "" + bean.getResult().getAddress().get(0).getId();
                }
                OrderConfirmAct.this.tvKeysYuoe.setText("可用余额¥" + bean.getResult().getUser_money());
                // Exact string compare: "0.00" keeps the balance toggle hidden, while a value such
                // as "0" or "0.0" would show it.
                if (!bean.getResult().getUser_money().equals("0.00")) {
                    OrderConfirmAct.this.imgBalance.setVisibility(0);
                }
                // Only coupon type 1 shows a coupon title; every other type shows 无优惠券可用 ("no
                // coupon available") and clears the amount.
                if (bean.getResult().getCouponinfo().getType() == 1) {
                    OrderConfirmAct.this.tvKeysCupoons.setText(bean.getResult().getCouponinfo().getTitle());
                } else {
                    OrderConfirmAct.this.tvKeysCupoons.setText("无优惠券可用");
                    OrderConfirmAct.this.tvKsyscuMoney.setText("");
                }
                // setOnClickListener replaces any listener set earlier on this row, so after the
                // first load a tap opens the coupon picker for result 69 instead of the
                // MyCupoonAct branch in onViewClicked.
                OrderConfirmAct.this.llyCupoon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        openAvailableCupoons(view);
                    }
                });
                // Flattens the groups into rows: for each cart entry a type-1 row, one type-2 row
                // per goods item, then a type-3 row. Two entries holding 3 goods and 1 goods give
                // 1+3+1 + 1+1+1 = 8 rows.
                List<MultipleItem> multipleItemList = new ArrayList<>();
                for (int i = 0; i < bean.getResult().getCartList().size(); i++) {
                    multipleItemList.add(new MultipleItem(1, 1, bean.getResult().getCartList().get(i)));
                    for (int j = 0; j < bean.getResult().getCartList().get(i).getGoodslist().size(); j++) {
                        multipleItemList.add(new MultipleItem(2, 1, bean.getResult().getCartList().get(i).getGoodslist().get(j)));
                    }
                    multipleItemList.add(new MultipleItem(3, 1, bean.getResult().getCartList().get(i)));
                }
                OrderConfirmAct.this.rv.setAdapter(OrderConfirmAct.this.adp = new MultiOderDetailAdp(multipleItemList, 0, "", 2));
                OrderConfirmAct.this.rv.setLayoutManager(new LinearLayoutManager(OrderConfirmAct.this.mContext));
                // Each edit reported by the adapter overwrites the entry for that position, so
                // only the latest text per position is submitted.
                OrderConfirmAct.this.adp.setGetEtListener(new MultiOderDetailAdp.getEtListener() {
                    @Override
                    public void getEt(int getEtPosition, String etStr) {
                        OrderConfirmAct.this.map.put("" + getEtPosition, etStr);
                    }
                });
                // The submit listener is attached only after the first summary succeeds, so the
                // button does nothing before that.
                OrderConfirmAct.this.tvJxsr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress dialog stays up until order creation fails, returns no
                        // order number, or orderPay gets its payment parameters or fails.
                        OrderConfirmAct.this.progress.show();
                        // Sends the current address, coupon, balance flag and payment type, the
                        // remark map as JSON, and the invoice statics, with fapType turned into 个人
                        // or 单位 text.
                        OrderConfirmAct.this.addSubscription(HttpManger.getApiCommon().getCart3html(PreferenceUtil.getString("user_id", "-1"), OrderConfirmAct.this.addressId, OrderConfirmAct.this.cupoons_id, OrderConfirmAct.this.user_money_status, "" + OrderConfirmAct.this.mGetIntent(OrderConfirmAct.buy_now), OrderConfirmAct.this.mGetIntent("goods_id"), OrderConfirmAct.this.mGetIntent("item_id"), OrderConfirmAct.this.mGetIntent("num"), OrderConfirmAct.this.payType, OrderConfirmAct.this.map == null ? "" : new Gson().toJson(OrderConfirmAct.this.map), OrderConfirmAct.isFap, "0", OrderConfirmAct.fapType.equals("0") ? "个人" : "单位", OrderConfirmAct.companyName, OrderConfirmAct.taxpayer, OrderConfirmAct.fapNum, OrderConfirmAct.fapMail, OrderConfirmAct.this.mGetIntent("group_id"), OrderConfirmAct.this.mGetIntent("group_state"), OrderConfirmAct.this.mGetIntent("shop_id")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<Cart3Bean>() {
                            @Override
                            protected void onSuccess(Cart3Bean bean) {
                                ToastUtil.show(bean.msg);
                                // A missing result or an empty order number ends the flow after
                                // the toast. Otherwise the number is saved for wxpayresult and
                                // payment is started.
                                if (bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getOrder_sn())) {
                                    OrderConfirmAct.this.orderSn = bean.getResult().getOrder_sn();
                                    OrderConfirmAct.this.orderPay(bean.getResult().getOrder_sn());
                                } else {
                                    OrderConfirmAct.this.progress.dismiss();
                                }
                            }

                            @Override
                            public void onFail(String message) {
                                super.onFail(message);
                                OrderConfirmAct.this.progress.dismiss();
                                // A failure whose message is exactly 支付成功 ("payment succeeded") is
                                // handled as a completed payment: the current activity is finished
                                // and the success screen opened. Any other message only dismisses
                                // the dialog.
                                if (TextUtils.equals(message, "支付成功")) {
                                    AppManager.getAppManager().finishActivity();
                                    // When the launching intent carries is_y_x=true, a successful
                                    // payment also stores isidmvh=true and sets
                                    // MainActivity.isStoreer; the same step appears in the Alipay
                                    // and WeChat success paths.
                                    if (OrderConfirmAct.this.getIntent().getBooleanExtra("is_y_x", false)) {
                                        PreferenceUtil.putBoolean("isidmvh", true);
                                        MainActivity.isStoreer = true;
                                    }
                                    OrderConfirmAct.this.startActivity(new Intent(OrderConfirmAct.this.mContext, PaySucAct.class));
                                }
                            }
                        });
                    }
                });
            }

            // Request code 69 is matched in onActivityResult. The current coupon id goes along as
            // c_id, together with the purchase extras.
            public void openAvailableCupoons(View v) {
                OrderConfirmAct.this.startActivityForResult(new Intent(OrderConfirmAct.this.mContext, AvailableCupoonsAct.class).putExtra("goods_id", OrderConfirmAct.this.mGetIntent("goods_id")).putExtra("item_id", OrderConfirmAct.this.mGetIntent("item_id")).putExtra("c_id", OrderConfirmAct.this.cupoons_id).putExtra("num", OrderConfirmAct.this.mGetIntent("num")).putExtra(OrderConfirmAct.buy_now, OrderConfirmAct.this.mGetIntent(OrderConfirmAct.buy_now)), 69);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                OrderConfirmAct.this.progress.dismiss();
            }
        });
    }

    /**
     * Re-fetches the summary with the current coupon and balance choices. Unlike the first load,
     * it leaves the address and goods list alone and also updates shipping and the coupon amount.
     */
    private void refreshPrice() {
        this.progress.show();
        addSubscription(HttpManger.getApiCommon().getCart2html(PreferenceUtil.getString("user_id", "-1"), this.cupoons_id, this.user_money_status, mGetIntent(buy_now), mGetIntent("goods_id"), mGetIntent("item_id"), mGetIntent("num"), mGetIntent("group_id"), mGetIntent("group_state")).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<Cart2Bean>() {
            @Override
            protected void onSuccess(Cart2Bean bean) {
                OrderConfirmAct.this.progress.dismiss();
                if (bean.getResult().getCartPriceInfo() != null) {
                    OrderConfirmAct.this.goodsPrice.setText("¥" + bean.getResult().getCartPriceInfo().getGoods_price());
                    OrderConfirmAct.this.totalAmount.setText("¥" + bean.getResult().getCartPriceInfo().getTotal_amount());
                    OrderConfirmAct.this.orderAmount.setText("¥" + bean.getResult().getCartPriceInfo().getOrder_amount());
                    OrderConfirmAct.this.ppDiscount.setText("¥" + bean.getResult().getCartPriceInfo().getPp_discount());
                    OrderConfirmAct.this.ptDiscount.setText("¥" + bean.getResult().getCartPriceInfo().getPt_discount());
                    OrderConfirmAct.this.tvYue.setText("¥" + bean.getResult().getCartPriceInfo().getUser_money());
                    OrderConfirmAct.this.orderAmount2.setText("实付金额：¥" + bean.getResult().getCartPriceInfo().getOrder_amount());
                    // Shipping replaces ypfz only when it is non-null and not exactly "0"; a value
                    // of "0.00" would still be shown.
                    if (bean.getResult().getCartPriceInfo().getShipping_price() != null && !bean.getResult().getCartPriceInfo().getShipping_price().equals("0")) {
                        OrderConfirmAct.this.ypfz.setText(bean.getResult().getCartPriceInfo().getShipping_price());
                    }
                    if (bean.getResult().getCouponinfo().getType() == 1) {
                        OrderConfirmAct.this.tvKeysCupoons.setText(bean.getResult().getCouponinfo().getTitle());
                        // Shows the amount saved by the picked coupon, e.g. money "5" shows "-¥5";
                        // with no coupon picked the amount is blank.
                        OrderConfirmAct.this.tvKsyscuMoney.setText(TextUtils.isEmpty(OrderConfirmAct.this.cupoonsMoney) ? "" : "-¥" + OrderConfirmAct.this.cupoonsMoney);
                    } else {
                        OrderConfirmAct.this.tvKeysCupoons.setText("无优惠券可用");
                        OrderConfirmAct.this.tvKsyscuMoney.setText("");
                    }
                    OrderConfirmAct.this.tvKeysYuoe.setText("可用余额¥" + bean.getResult().getUser_money());
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                OrderConfirmAct.this.progress.dismiss();
            }
        });
    }

    /**
     * Missing string extras become "", so every request argument built from the intent is
     * non-null; non-string extras also read as "".
     */
    final String mGetIntent(String intentName) {
        if (getIntent().getStringExtra(intentName) == null) {
            return "";
        }
        return getIntent().getStringExtra(intentName);
    }

    /**
     * The WeChat branch only launches the payment, and its result arrives later as a
     * WXPayResultEvent. The Alipay branch gets its result through the listener set on the same
     * PayUtils instance.
     */
    final void orderPay(final String orderSn) {
        final PayUtils mPayUtils = new PayUtils(this);
        if (this.payType.equals("weixinapp")) {
            addSubscription(HttpManger.getApiCommon().getWxpayhtml(orderSn).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<WXBean>() {
                @Override
                protected void onSuccess(WXBean bean) {
                    mPayUtils.wxPay(bean.getResult());
                    OrderConfirmAct.this.progress.dismiss();
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                    OrderConfirmAct.this.progress.dismiss();
                }
            });
        } else {
            addSubscription(HttpManger.getApiCommon().getAlipayhtml(orderSn).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<AliBean>() {
                @Override
                protected void onSuccess(AliBean bean) {
                    // The server's response string is handed directly to the Alipay call.
                    mPayUtils.alipayV2(bean.getResult().getResponse());
                    OrderConfirmAct.this.progress.dismiss();
                    mPayUtils.setOnAliPayListener(new PayUtils.OnAliPayListener() {
                        @Override
                        public void onAliPayResult(String result) {
                            ToastUtil.show(result);
                            // Only the exact text 支付成功 counts as success. Any other result opens
                            // PayOrderAct with the same order number, payment type and
                            // payFailed=true so the order can be paid again.
                            if (result.equals("支付成功")) {
                                OrderConfirmAct.this.startActivity(new Intent(OrderConfirmAct.this.mContext, PaySucAct.class));
                                if (OrderConfirmAct.this.getIntent().getBooleanExtra("is_y_x", false)) {
                                    PreferenceUtil.putBoolean("isidmvh", true);
                                    MainActivity.isStoreer = true;
                                }
                            } else {
                                OrderConfirmAct.this.startActivity(new Intent(OrderConfirmAct.this.mContext, PayOrderAct.class).putExtra("paytype", OrderConfirmAct.this.payType).putExtra("order_sn", orderSn).putExtra("payFailed", true));
                            }
                            // Runs after either outcome, once the next screen has been started.
                            AppManager.getAppManager().finishActivity();
                        }
                    });
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                    OrderConfirmAct.this.progress.dismiss();
                }
            });
        }
    }

    /**
     * The posted event's isSuc decides between the success screen and a retry screen. orderSn must
     * already be set by the submit response, or the retry screen gets null.
     */
    @Subscribe
    public void wxpayresult(WXPayResultEvent event) {
        this.progress.dismiss();
        if (event.isSuc) {
            AppManager.getAppManager().finishActivity();
            if (getIntent().getBooleanExtra("is_y_x", false)) {
                PreferenceUtil.putBoolean("isidmvh", true);
                MainActivity.isStoreer = true;
            }
            startActivity(new Intent(this.mContext, PaySucAct.class));
            return;
        }
        // The retry screen is always given "weixinapp" here, because this event only follows a
        // WeChat payment.
        AppManager.getAppManager().finishActivity();
        startActivity(new Intent(this.mContext, PayOrderAct.class).putExtra("paytype", "weixinapp").putExtra("order_sn", this.orderSn).putExtra("payFailed", true));
    }

    @Override
    protected String setTvTitle() {
        // 结算 means "checkout".
        return "结算";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_order_confirm;
    }

    @OnClick({R.id.img_balance, R.id.lly_address, R.id.lly_cupoon, R.id.lly_fapc, R.id.lly_wx, R.id.lly_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_balance:
                // Flips the selection state and the matching flag, e.g. selected → "1", then
                // re-prices so the totals show the balance applied or removed.
                if (this.imgBalance.isSelected()) {
                    this.imgBalance.setSelected(false);
                    this.user_money_status = "0";
                } else {
                    this.imgBalance.setSelected(true);
                    this.user_money_status = "1";
                }
                refreshPrice();
                return;
            case R.id.lly_address:
                // The picker is expected to answer request 333 with result 444 and extras id, name
                // and detailadd; any other result is ignored.
                startActivityForResult(new Intent(this, AddressAct.class).putExtra(AddressAct.isChoosAddress, true), 333);
                return;
            case R.id.lly_ali:
                this.ivWx.setImageResource(R.mipmap.check_nor_red);
                this.ivAli.setImageResource(R.mipmap.check_sel_red);
                this.payType = "alipay";
                return;
            case R.id.lly_cupoon:
                // Reached only until the first summary replaces this row's click listener.
                startActivity(new Intent(this.mContext, MyCupoonAct.class).putExtra("isCupoonAct", true));
                return;
            case R.id.lly_fapc:
                // Request 111 returns with result 222, after which the invoice label is rebuilt
                // from the statics.
                startActivityForResult(new Intent(this, FaPiaoAct.class).putExtra("url", this.invoiceUrl), 111);
                return;
            case R.id.lly_wx:
                this.ivWx.setImageResource(R.mipmap.check_sel_red);
                this.ivAli.setImageResource(R.mipmap.check_nor_red);
                this.payType = "weixinapp";
                return;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isFap "0" shows 不开发票 ("no invoice"); otherwise fapType picks 个人 or 单位.
        if (requestCode == 111 && resultCode == 222) {
            if (isFap.equals("0")) {
                this.tvFapc.setText("不开发票");
            } else if (fapType.equals("0")) {
                this.tvFapc.setText("个人");
            } else {
                this.tvFapc.setText("单位");
            }
        } else if (requestCode == 333 && resultCode == 444) {
            // The picked address replaces the displayed one, and prices are refreshed because the
            // summary may depend on it.
            this.addressId = data.getStringExtra("id");
            this.addNamePhone.setText(data.getStringExtra("name"));
            this.addDetailAdd.setText(data.getStringExtra("detailadd"));
            refreshPrice();
        } else if (requestCode == 69 && resultCode == -1) {
            // Coupon picked in AvailableCupoonsAct
            this.cupoons_id = data.getStringExtra("id");
            // -1 is Activity.RESULT_OK. The id is sent with later summary and order requests,
            // while money is used only for the "-¥" label in refreshPrice.
            this.cupoonsMoney = data.getStringExtra("money");
            refreshPrice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so a destroyed screen stops receiving payment
        // events.
        EventBus.getDefault().unregister(this);
    }
}
