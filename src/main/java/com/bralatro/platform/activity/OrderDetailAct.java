/*
 * Shows one order's details, a "guess you like" product grid and a fixed grid of comment pictures.
 * On every resume it requests the order named by the intent's "id" and fills the labels, the
 * address block, the logistics row and a list made of the order plus its goods. For finished or
 * awaiting-comment orders it also requests the latest logistics entry through getExpress. The
 * grid's share button loads the share image and then opens the bottom share dialog built once in
 * onCreate. The user id comes from the intent when given, otherwise from stored preferences, with
 * "-1" as the fallback.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.ClipboardUtil;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.CartMayLikeAdp;
import com.bralatro.platform.adapter.GoodsCommPicAdp;
import com.bralatro.platform.adapter.MultiOderDetailAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.CartMayLikeBean;
import com.bralatro.platform.bean.CheckDelivaryBean;
import com.bralatro.platform.bean.OrderDetailBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 订单详情
 */
public class OrderDetailAct extends TitleLayoutAct {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.rv_commit_pics)
    RecyclerView rvCommitPics;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.discount_amount)
    TextView discountAmount;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.add_name)
    TextView addName;
    @BindView(R.id.add_detail_add)
    TextView addDetailAdd;
    @BindView(R.id.lly_lmxikefu)
    LinearLayout llyLmxikefu;
    @BindView(R.id.lly_my_comment)
    LinearLayout llyMyComment;
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @BindView(R.id.tv_faho_time)
    TextView tvFahoTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_bmhk)
    TextView tvBmhk;
    @BindView(R.id.tv_btn1)
    TextView bt1;
    @BindView(R.id.tv_btn2)
    TextView bt2;
    @BindView(R.id.lly_btn)
    LinearLayout llybt;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.lly_wulq)
    LinearLayout llyWulq;
    @BindView(R.id.tv_wulq)
    TextView tvWulq;
    @BindView(R.id.layout_order_detail_address)
    LinearLayout layoutAddress;
    @BindView(R.id.tv_xwdj_time)
    TextView tvXwdjTime;
    @BindView(R.id.tv_order_detail_yue)
    TextView tvYue;
    /**
     * Re-read from the intent on each resume; getExpress relies on it being set before it runs.
     */
    private String user_id;
    ShowDialog showDialog;
    @Override
    protected String setTvTitle() {
        return "订单详情";
    }

    @Override
    protected int getContentId() {
        return R.layout.act_order_detail;
    }
    /**
     * Built once in onCreate and only shown later, after the share data has been set.
     */
    BaseBottomDialog baseBottomDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showDialog = new ShowDialog();
        // The share dialog exists before any list item can be clicked, so the share click handler
        // can always show it.
        baseBottomDialog = showDialog.showShareDia(0, getSupportFragmentManager(), mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        user_id = getIntent().getStringExtra("user_id");
        // The request is sent again on every resume, so returning from another screen reloads the
        // order and rebuilds its list. An empty "user_id" extra falls back to the stored id.
        addSubscription(HttpManger.getApiCommon().getOrder_detailhtml(getIntent().getStringExtra("id"), TextUtils.isEmpty(user_id) ? PreferenceUtil.getString("user_id", "-1") : user_id).compose(RxUtils.rxSchedulerHelper()
        ), new BaseObserver<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean bean) {
                tvBmhk.setText("订单编号：" + bean.getResult().getOrder_sn());
                setTv(tvXwdjTime,"下单时间：",bean.getResult().getAddtime());
                setTv(tvPayTime,"支付时间：",bean.getResult().getPaytime());
                setTv(tvFahoTime,"发货时间：",bean.getResult().getShippingtime());
                setTv(tvConfirmTime,"确认时间：",bean.getResult().getConfirmtime());

                // The row is shown with the raw logistics text when the order has any; tapping it
                // opens CheckDelivaryAct with the order id as a string.
                if (!TextUtils.isEmpty(bean.getResult().getLogistics_data())){
                    llyWulq.setVisibility(View.VISIBLE);
                    tvWulq.setText(bean.getResult().getLogistics_data());
                    llyWulq.setOnClickListener(view -> {
                        startActivity(new Intent(mContext, CheckDelivaryAct.class).putExtra("id", "" + bean.getResult().getOrder_id()));

                    });
                }else {
                    llyWulq.setVisibility(View.GONE);
                }

                // For these two statuses the row is forced visible even without logistics text,
                // and getExpress then replaces the text with the first entry or hides the row
                // again if there are none.
                if (TextUtils.equals(bean.getResult().getOrder_status_code(), "WAITCCOMMENT") ||
                        TextUtils.equals(bean.getResult().getOrder_status_code(), "FINISH")) {
                    llyWulq.setVisibility(View.VISIBLE);
                    getExpress(bean.getResult().getOrder_id() + "");
                    llyWulq.setOnClickListener(view -> {
                        startActivity(new Intent(mContext, CheckDelivaryAct.class).putExtra("id", "" + bean.getResult().getOrder_id()));

                    });
                }


                // The end-time label is only ever hidden here, never made visible again.
                if (TextUtils.isEmpty(bean.getResult().getEndtime())) {
                    tvEndTime.setVisibility(View.GONE);
                } else {
                    tvEndTime.setText(bean.getResult().getEndtime());
                }
                goodsPrice.setText("¥" + bean.getResult().getGoods_price());

                discountAmount.setText("¥" + bean.getResult().getDiscount_amount());
                tvYue.setText("¥" + bean.getResult().getUser_money());

                // An empty total shows as blank instead of a bare "¥".
                if (TextUtils.isEmpty(bean.getResult().getTotal_amount())) {
                    totalAmount.setText("");
                } else {
                    totalAmount.setText("¥" + bean.getResult().getTotal_amount());
                }

                orderAmount.setText("¥" + bean.getResult().getOrder_amount());

                // Without an address the whole address block is hidden and the name and phone are
                // left unset.
                if (TextUtils.isEmpty(bean.getResult().getAddress())) {
                    layoutAddress.setVisibility(View.GONE);
                } else {
                    addName.setText(bean.getResult().getConsignee() + " " + bean.getResult().getMobile());
                    addDetailAdd.setText(bean.getResult().getAddress());
                }
                // Row 0 is a type-1 item holding the whole order, followed by one type-2 item per
                // product; for example, 3 goods give 4 items.
                List<MultipleItem> items = new ArrayList<>();
                items.add(new MultipleItem(1, bean.getResult()));
                for (int i = 0; i < bean.getResult().getGoods_list().size(); i++) {
                    items.add(new MultipleItem(2, bean.getResult().getGoods_list().get(i)));
                    // Each product is given the parent order id, so the adapter can use it for
                    // actions on that row.
                    bean.getResult().getGoods_list().get(i).setOrder_id(bean.getResult().getOrder_id());
                }
                // The adapter also receives the status code and return detail, so its rows can
                // differ by order state.
                MultiOderDetailAdp adapter = new MultiOderDetailAdp(items, 1, bean.getResult().getOrder_status_code(),
                    bean.getResult().getReturn_detail());
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                rv.setAdapter(adapter);
                rv.setNestedScrollingEnabled(false);
                rv.setFocusableInTouchMode(false);

                tvType.setText(bean.getResult().getOrder_status_desc());


                // The listener captures this response's bean, so the copied order number is the
                // one from the latest load.
                tvCopy.setOnClickListener(v -> ClipboardUtil.copy(mContext,
                        bean.getResult().getOrder_sn()));
            }
        });

        // Two-column grid; nested scrolling is turned off so it scrolls with the page rather than
        // on its own.
        CartMayLikeAdp adp = new CartMayLikeAdp(0);
        rv3.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv3.setAdapter(adp);
        rv3.setNestedScrollingEnabled(false);
        rv3.setFocusableInTouchMode(false);

        // Always uses the stored user id, not the intent's, and asks for page "1" only.
        addSubscription(HttpManger.getApiCommon().getGuessgoodslisthtml(PreferenceUtil.getString("user_id", "-1"), "1").compose(RxUtils.rxSchedulerHelper()
        ), new BaseObserver<CartMayLikeBean>() {
            @Override
            protected void onSuccess(CartMayLikeBean bean) {
                adp.setNewData(bean.getResult());
                adp.setOnItemClickListener((adapter, view, position) -> {
                    // The tapped position indexes this response's list, matching the data just
                    // given to the adapter.
                    startActivity(new Intent(mContext, GoodsDetailAct.class).putExtra("type", "0").putExtra("id", "" + bean.getResult().get(position).getGoods_id()));
                });
                adp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the share icon inside an item reacts; other child clicks do
                        // nothing.
                        if (view.getId() == R.id.img_like_share) {
                            CartMayLikeBean.ResultBean temp = adp.getItem(position);
                            // Sharing waits for the image to load; the bitmap and the product's
                            // share fields are passed to ShowDialog before the dialog is shown.
                            new Url2Bitm().returnBitMap(temp.getShareinfo().getShare_img()).setGetBmListener(bitmap -> {

                                ShareDataBean dataBean = new ShareDataBean();
                                dataBean.setShareUrl(temp.getShareinfo().getShare_url());
                                dataBean.setGoodsPrice("¥" + temp.getShop_price());
                                dataBean.setGoodsName(temp.getGoods_name());
                                dataBean.setDes(temp.getShareinfo().getShare_describe());
                                dataBean.setTitle(temp.getShareinfo().getShare_title());
                                dataBean.setLabelTitle(temp.getShareinfo().getImg_title_label());
                                dataBean.setImgUrl(temp.getShareinfo().getShare_img());
                                dataBean.setLabel1(temp.getShareinfo().getImg_label());
                                dataBean.setLabel2(temp.getShareinfo().getImg_time_text());
                                showDialog.setShareData(bitmap, dataBean);
                                // Shows the one dialog created in onCreate, now holding the share
                                // data just set.
                                baseBottomDialog.show(getSupportFragmentManager());
                            });
                        }
                    }
                });

            }
        });

        // Three-column picture grid filled with six entries, which gives two full rows; clicks on
        // its items are turned off.
        GoodsCommPicAdp adp1 = new GoodsCommPicAdp(false);
        rvCommitPics.setAdapter(adp1);
        rvCommitPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvCommitPics.setNestedScrollingEnabled(false);
        rvCommitPics.setFocusableInTouchMode(false);
        List<String> str = new ArrayList<>();
        str.add("");
        str.add("");
        str.add("");
        str.add("");
        str.add("");
        str.add("");
        adp1.setNewData(str);
        adp1.setOnItemClickListener(null);
    }

    /**
     * Only the customer-service row is routed here; it opens the Unicorn service screen with a
     * source naming this page.
     */
    @OnClick({R.id.lly_lmxikefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_lmxikefu:
                ConsultSource source = new ConsultSource("订单详情页", "示例商城客服",
                        "custom information string");
                Unicorn.openServiceActivity(mContext, "示例商城客服", source);
                break;
        }
    }

    /**
     * Hides the label when the value is empty, otherwise shows label plus value, for example
     * "下单时间：" with value "X" gives "下单时间：X". It never makes a hidden label visible again.
     */
    final void setTv(TextView tv, String str, String str1) {
        if (TextUtils.isEmpty(str1)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(str + str1);
        }

    }

    /**
     * Uses the same user id fallback as the order request, so it must run after onResume has set
     * user_id.
     */
    final void getExpress(String orderId) {
        addSubscription(HttpManger.getApiCommon().getExpresshtml(orderId, TextUtils.isEmpty(user_id) ? PreferenceUtil.getString("user_id", "-1") : user_id).compose(RxUtils.rxSchedulerHelper()
        ), new BaseObserver<CheckDelivaryBean>() {
            @Override
            protected void onSuccess(CheckDelivaryBean bean) {

                // Any missing level of the response, or an empty logistics list, hides the row
                // that the caller made visible.
                if (bean == null || bean.getResult() == null || bean.getResult().getLogistics() == null
                        || bean.getResult().getLogistics().size() == 0) {
                    llyWulq.setVisibility(View.GONE);
                } else {
                    // Only the first logistics entry's text is shown; the full list is left to
                    // CheckDelivaryAct.
                    tvWulq.setText(bean.getResult().getLogistics().get(0).getContext());
                }


            }
        });
    }
}
