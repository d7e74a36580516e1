/*
 * Shows the shopping cart as the header of a paged two-column list of suggested goods. getData
 * pages the suggestions, and getOtherData loads the cart, fills the discount and per-store goods
 * lists, and wires every cart control to that one loaded CartGoodsBean. Selection, quantity and
 * delete actions call the server first and edit the loaded bean in place only on success. They
 * then recompute the checkout count and total, and the store subtotal where needed, before
 * refreshing the adapter. changeCartNum saves the goods-line count to preferences and posts an
 * event so subscribers can refresh their cart count.
 */
package com.bralatro.platform.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.base.RefreshQuickFragment;
import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.Log;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.OrderConfirmAct;
import com.bralatro.platform.activity.event.ToMainActivityEvent;
import com.bralatro.platform.activity.event.UpdataCartNumEvent;
import com.bralatro.platform.adapter.CartDiscountAdp;
import com.bralatro.platform.adapter.CartGoodsAdp;
import com.bralatro.platform.adapter.CartMayLikeAdp;
import com.bralatro.platform.bean.CartGoodsBean;
import com.bralatro.platform.bean.CartMayLikeBean;
import com.bralatro.platform.bean.ShareDataBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;
import com.bralatro.platform.utils.Url2Bitm;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

import org.greenrobot.eventbus.EventBus;

public class CartFra extends RefreshQuickFragment<CartMayLikeBean.ResultBean, CartMayLikeAdp> {

    /**
     * Unlike the BindView fields below, these views live in the header layout and are looked up in
     * setHeaderView.
     */
    ImageView ivExpand;
    TextView tvExpand;
    RecyclerView rv1;
    RecyclerView rv2;
    LinearLayout llyExpand;
    LinearLayout llyNodata;
    TextView tvToTeMai;
    @BindView(R.id.view_status_bar)
    View fraBar;
    @BindView(R.id.fra_title)
    TextView fraTitle;
    @BindView(R.id.iv_qrxr)
    ImageView ivQrxr;
    @BindView(R.id.tv_jxsr)
    TextView tvJxsr;
    @BindView(R.id.tv_zsji)
    TextView tvZsji;
    @BindView(R.id.tv_qrxr)
    TextView tvQrxr;
    @BindView(R.id.tv_lizjm)
    TextView tvLizjm;
    @BindView(R.id.lly_qrxr)
    LinearLayout llyQrxr;
    @BindView(R.id.view_fra_cart_bottom)
    View viewBottom;
    @BindView(R.id.lly_jxsr)
    LinearLayout llyJxsr;
    /**
     * Shows the first two discounts when there are three or more, otherwise all of them; created
     * once in initView and refilled on each cart load.
     */
    CartDiscountAdp discountAdp;
    private BaseBottomDialog baseBottomDialog;
    /**
     * Built once in initView, together with the bottom dialog it returns; each share tap reuses
     * both and only swaps in new share data.
     */
    private ShowDialog showDialog;
    /**
     * True while the extra discounts are shown; reset to false on every cart load that has three
     * or more discounts.
     */
    boolean isExp = false;
    /**
     * Parameter map reused by every selection update request. The store and single-goods paths
     * clear it first, and select-all overwrites both of its keys.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * The first two discounts; this is the list handed to discountAdp.setNewData, so trimming it
     * on collapse trims what the adapter shows.
     */
    List<CartGoodsBean.ResultBean.DiscountBean> discountBeans = new ArrayList<>();
    /**
     * Discounts from index 2 onward, appended to the adapter when the list is expanded.
     */
    List<CartGoodsBean.ResultBean.DiscountBean> discountBeans2 = new ArrayList<>();

    /**
     * When isact is true, initView hides the status-bar spacer, the title and the bottom spacer.
     */
    public static CartFra newInstance(boolean isact) {
        Bundle args = new Bundle();
        CartFra fragment = new CartFra();
        args.putBoolean("isact", isact);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null && getArguments().getBoolean("isact")) {
            fraBar.setVisibility(View.GONE);
            // The spacer still gets the status bar height as its layout height, although it is
            // hidden just above.
            fraBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.captureStausBarHeight(mActivity)));
            fraTitle.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
        }

        discountAdp = new CartDiscountAdp();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv1.setAdapter(discountAdp);
        rv1.setLayoutManager(layoutManager);
        // Nested scrolling is off because this list sits inside the header of the outer
        // refreshable list, which does the scrolling.
        rv1.setNestedScrollingEnabled(false);
        rv1.setFocusableInTouchMode(false);
        showDialog = new ShowDialog();
        // The share dialog is created up front with argument 0 and kept for later share taps.
        baseBottomDialog = showDialog.showShareDia(0, getFragmentManager(), mContext);


    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Suggested goods are laid out in two columns.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected CartMayLikeAdp initAdapter() {
        return new CartMayLikeAdp(0);
    }

    @Override
    protected void onItemChildClick(View view, int position) {
        if (view.getId() == R.id.img_like_share) {
            CartMayLikeBean.ResultBean bean = getItemDataByPosition(position);
            // The share image is turned into a bitmap first, and the dialog is filled and shown
            // only from that callback, so nothing appears until the image has loaded.
            new Url2Bitm().returnBitMap(bean.getShareinfo().getShare_img()).setGetBmListener(bitmap -> {
                ShareDataBean dataBean = new ShareDataBean();
                dataBean.setShareUrl(bean.getShareinfo().getShare_url());
                // The price gets a ¥ prefix, for example shop_price 19.9 becomes "¥19.9".
                dataBean.setGoodsPrice("¥" + bean.getShop_price());
                dataBean.setGoodsName(bean.getGoods_name());
                dataBean.setDes(bean.getShareinfo().getShare_describe());
                dataBean.setTitle(bean.getShareinfo().getShare_title());
                dataBean.setLabelTitle(bean.getShareinfo().getImg_title_label());
                dataBean.setImgUrl(bean.getShareinfo().getShare_img());
                dataBean.setLabel1(bean.getShareinfo().getImg_label());
                dataBean.setLabel2(bean.getShareinfo().getImg_time_text());
                dataBean.setGoodsId(bean.getGoods_id() + "");
                dataBean.setCommission(bean.getCommission());
                showDialog.setShareData(bitmap, dataBean);
                baseBottomDialog.show(getFragmentManager());
            });
        }
    }

    @Override
    protected void getData() {
        // Requests page mCurrentIndex of the suggestions for the stored user id, or "-1" when none
        // is stored, and sends both as strings.
        addSubscription(HttpManger.getApiCommon().getGuessgoodslisthtml(
                PreferenceUtil.getString("user_id", "-1"),
                mCurrentIndex + ""
        ).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<CartMayLikeBean>() {
            @Override
            protected void onSuccess(CartMayLikeBean data) {
                miv.getListDataSuc(data.getResult());
            }

            @Override
            public void onFail(String msg) {
                // The base failure handling runs first, and then the list is told the load failed
                // so it can end its loading state.
                super.onFail(msg);
                miv.getListDataEor();
            }

            @Override
            protected void onNoData(String s) {
                miv.getListNoData();
            }
        });
    }

    @Override
    protected void getOtherData() {
        addSubscription(HttpManger.getApiCommon().getGetcartlisthtml(
                PreferenceUtil.getString("user_id", "-1")
        ).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<CartGoodsBean>() {
            @Override
            protected void onSuccess(CartGoodsBean data) {
                // The previous load's first two discounts are dropped before this response's
                // discounts are split.
                discountBeans.clear();
                // Example: with 5 discounts, entries 0 and 1 are shown, 2 to 4 go to
                // discountBeans2, and the expand row appears. With 2 discounts, both are shown
                // directly and the row is hidden.
                if (data.getResult().getDiscount().size() >= 3) {
                    llyExpand.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 2; i++) {
                        discountBeans.add(data.getResult().getDiscount().get(i));
                    }
                    discountAdp.setNewData(discountBeans);
                    discountBeans2.clear();
                    for (int i = 2; i < data.getResult().getDiscount().size(); i++) {
                        discountBeans2.add(data.getResult().getDiscount().get(i));
                    }
                    ivExpand.setImageResource(R.mipmap.zhankai);
                    tvExpand.setText("更多优惠");
                    isExp = false;
                    // The click listener is replaced on every load, so it always works with this
                    // load's two lists.
                    llyExpand.setOnClickListener(v -> {
                        if (!isExp) {
                            ivExpand.setImageResource(R.mipmap.shouqi);
                            tvExpand.setText("收起");
                            // Expanding appends the hidden entries after the two already shown.
                            discountAdp.addData(discountBeans2);
                            isExp = true;
                        } else {
                            ivExpand.setImageResource(R.mipmap.zhankai);
                            tvExpand.setText("更多优惠");
                            // 收起时只保留前两条优惠
                            for (int i = discountBeans.size() - 1; i >= 2; i--) {
                                discountBeans.remove(i);
                            }
                            discountAdp.notifyDataSetChanged();
                            isExp = false;
                        }
                    });
                } else {
                    discountAdp.setNewData(data.getResult().getDiscount());
                    llyExpand.setVisibility(View.GONE);
                }

                // The goods-line count is stored and broadcast right away. This call also fills
                // the checkout button and total text from local prices.
                changeCartNum(selNumAndTotalPrice(data));

                tvToTeMai.setOnClickListener(v -> {
                    // CartAct hosts this fragment too: it closes and MainActivity shows Home.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).bottomBar.setCurrentItem(0);
                    } else {
                        getActivity().finish();
                        EventBus.getDefault().post(new ToMainActivityEvent());
                    }
                });

                // An empty cart swaps the discount list, the goods list and the checkout bar for
                // the empty-state view.
                if (data.getResult().getCartList().size() == 0) {
                    llyNodata.setVisibility(View.VISIBLE);
                    rv1.setVisibility(View.GONE);
                    rv2.setVisibility(View.GONE);
                    llyJxsr.setVisibility(View.GONE);
                } else {
                    llyNodata.setVisibility(View.GONE);
                    rv1.setVisibility(View.VISIBLE);
                    rv2.setVisibility(View.VISIBLE);
                    llyJxsr.setVisibility(View.VISIBLE);
                }


                // The select-all icon follows the server's overall selected flag, where 1 means
                // everything is selected.
                if (data.getResult().getSelected() == 1) {
                    ivQrxr.setImageResource(R.mipmap.check_sel_red);
                } else {
                    ivQrxr.setImageResource(R.mipmap.check_nor_red);
                }
                // A new adapter is made on every load, and its listeners capture this load's data,
                // so later edits change this response object until the next refresh replaces it.
                CartGoodsAdp adp = new CartGoodsAdp();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                rv2.setLayoutManager(layoutManager);
                rv2.setNestedScrollingEnabled(false);
                rv2.setFocusableInTouchMode(false);
                rv2.setAdapter(adp);
                adp.setNewData(data.getResult().getCartList());

                // This overwrites the locally computed total from the earlier call with the
                // server's amount. The text stays that way until the next recompute.
                tvZsji.setText("总计：¥" + data.getResult().getAmount());


                adp.setOnItemChildClickListener((adapter, view, position) -> {
                    // Tapping a store's checkbox flips every goods item in that store to the
                    // opposite of the store's current flag.
                    if (view.getId() == R.id.lly_sel) {
                        StringBuilder builder = new StringBuilder();
                        // goodslist and selected are captured before the request, so the success
                        // handler flips from the state the request was built on.
                        List<CartGoodsBean.ResultBean.CartListBean.GoodslistBean> goodslist = data.getResult().getCartList().get(position).getGoodslist();
                        int selected = data.getResult().getCartList().get(position).getSelected();
                        for (int i = 0; i < goodslist.size(); i++) {
                            if (i == 0) {
                                // Example: a store with selected 0 and goods ids 5 and 7 builds
                                // {"id":5,"selected":1},{"id":7,"selected":1}, which is sent
                                // wrapped in brackets.
                                builder.append(getSelStr(goodslist.get(i).getId(), selected == 0 ? 1 : 0));
                            } else {
                                builder.append(",");
                                builder.append(getSelStr(goodslist.get(i).getId(), selected == 0 ? 1 : 0));
                            }
                        }
                        Log.e("cartsek", "[" + builder.toString() + "]");
                        map.clear();
                        map.put("user_id", PreferenceUtil.getString("user_id", "-1"));
                        map.put("cart", "[" + builder.toString() + "]");
                        addSubscription(HttpManger.getApiCommon().getAsyncupdatecarthtml(
                                map).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                for (int i = 0; i < goodslist.size(); i++) {
                                    CartGoodsBean.ResultBean.CartListBean.GoodslistBean goodslistBean = data.getResult().getCartList().get(position).getGoodslist().get(i);
                                    goodslistBean.setSelected(selected == 0 ? 1 : 0);
                                }
                                data.getResult().getCartList().get(position).setSelected(selected == 0 ? 1 : 0);
                                // The goods flags must be updated before the store subtotal is
                                // recomputed, because the subtotal only sums selected goods.
                                getSingleStorePri(data, position);
                                adp.notifyDataSetChanged();
                                // Selecting a store sets the overall flag only if every store is
                                // now selected. Deselecting any store always clears it.
                                if (selected == 0) {
                                    if (checkIsAllSel(data)) {
                                        data.getResult().setSelected(1);
                                        ivQrxr.setImageResource(R.mipmap.check_sel_red);
                                    }
                                } else {
                                    data.getResult().setSelected(0);
                                    ivQrxr.setImageResource(R.mipmap.check_nor_red);
                                }
                                // Only the checkout text and total are refreshed here; selection
                                // does not change the line count, so no cart-count event is
                                // posted.
                                selNumAndTotalPrice(data);

                            }
                        });

                    }
                });

                adp.setChangeNumListener(new CartGoodsAdp.changeNumListener() {
                    @Override
                    public void change(int num, int position, int positionparent, int goods_id) {
                        addSubscription(HttpManger.getApiCommon().getChangenumhtml(goods_id + "",
                                num + "").compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean badata) {
                                // The local quantity changes only after the server accepts it, and
                                // then the totals, the store subtotal and the broadcast count
                                // follow.
                                data.getResult().getCartList().get(positionparent).getGoodslist().get(position).setGoods_num(num);
                                ToastUtil.show(badata.msg);
                                int totalNum = selNumAndTotalPrice(data);
                                getSingleStorePri(data, positionparent);
                                changeCartNum(totalNum);
                                adp.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void del(int position, int positionparent, int goods_id) {
                        addSubscription(HttpManger.getApiCommon().getDeletehtml(
                                PreferenceUtil.getString("user_id", "-1"),
                                goods_id + "",
                                PreferenceUtil.getString("user_token", "-1")
                        ).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                ToastUtil.show(baseBean.msg);
                                // Deleting the last goods item of a store removes the whole store
                                // entry. Otherwise only the item is removed and the store subtotal
                                // is recomputed.
                                if (data.getResult().getCartList().get(positionparent).getGoodslist().size() == 1) {
                                    data.getResult().getCartList().remove(positionparent);
                                } else {
                                    data.getResult().getCartList().get(positionparent).getGoodslist().remove(position);
                                    getSingleStorePri(data, positionparent);
                                }

                                // The empty-state switch happens here as well, and this path also
                                // hides the discount expand row.
                                if (data.getResult().getCartList().size() == 0) {
                                    llyNodata.setVisibility(View.VISIBLE);
                                    llyExpand.setVisibility(View.GONE);
                                    rv1.setVisibility(View.GONE);
                                    rv2.setVisibility(View.GONE);
                                    llyJxsr.setVisibility(View.GONE);
                                }
                                int num = selNumAndTotalPrice(data);
                                changeCartNum(num);
                                adp.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void selected(int position, int positionParent, int goods_id, int selected) {
                        map.clear();
                        map.put("user_id", PreferenceUtil.getString("user_id", "-1"));
                        // selected is the goods item's current flag; the request asks for the
                        // opposite value.
                        map.put("cart", "[" + getSelStr(goods_id, selected == 0 ? 1 : 0) + "]");
                        addSubscription(HttpManger.getApiCommon().getAsyncupdatecarthtml(
                                map).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean data2) {
                                data.getResult().getCartList().get(positionParent).getGoodslist().get(position).setSelected(selected == 1 ? 0 : 1);
                                if (selected == 0) {
                                    // The store flag has to be set before checkIsAllSel runs,
                                    // because that check reads only the store-level flags.
                                    if (checkIsStoreGoodsAllSel(data, positionParent)) {
                                        data.getResult().getCartList().get(positionParent).setSelected(1);
                                    }
                                    if (checkIsAllSel(data)) {
                                        ivQrxr.setImageResource(R.mipmap.check_sel_red);
                                        data.getResult().setSelected(1);
                                    }

                                } else {
                                    // Deselecting one goods item clears both its store's flag and
                                    // the overall flag.
                                    data.getResult().getCartList().get(positionParent).setSelected(0);
                                    ivQrxr.setImageResource(R.mipmap.check_nor_red);
                                    data.getResult().setSelected(0);
                                }
                                selNumAndTotalPrice(data);
                                getSingleStorePri(data, positionParent);
                                adp.notifyDataSetChanged();
                            }
                        });
                    }
                });

                llyQrxr.setOnClickListener(v -> {
                    // The request asks for the opposite of the current overall flag for every
                    // goods item in the cart.
                    int selNum = data.getResult().getSelected() == 1 ? 0 : 1;
                    map.put("cart", getSelStrAll(data, selNum));
                    map.put("user_id", PreferenceUtil.getString("user_id", "-1"));
                    addSubscription(HttpManger.getApiCommon().getAsyncupdatecarthtml(map).compose(RxUtils.rxSchedulerHelper()), new BaseHandleObserver2<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean data2) {
                            // allSel flips from the same overall flag that selNum was derived
                            // from, so the local state matches what was sent.
                            allSel(data);
                            selNumAndTotalPrice(data);
                            adp.notifyDataSetChanged();
                        }
                    });
                });
                //结算：有选中的商品时进入确认订单
                tvJxsr.setOnClickListener(v -> {
                    // Opens order confirmation as soon as one selected goods item is found, and
                    // returns so it starts at most once. With nothing selected, the tap does
                    // nothing.
                    for (int i = 0; i < data.getResult().getCartList().size(); i++) {
                        for (int j = 0; j < data.getResult().getCartList().get(i).getGoodslist().size(); j++) {
                            int ss = data.getResult().getCartList().get(i).getGoodslist().get(j).getSelected();

                            if (ss == 1) {
                                startActivity(new Intent(mContext, OrderConfirmAct.class));
                                return;
                            }
                        }
                    }
                });

            }

            @Override
            protected void onNoData(String data) {

            }
        });
    }

    /**
     * Flips the overall flag and sets each store and each goods item to the new value. It reads
     * the current flag before writing, so calling it twice restores the original state.
     */
    final void allSel(CartGoodsBean data) {
        int selNum = data.getResult().getSelected();
        data.getResult().setSelected(selNum == 0 ? 1 : 0);
        for (int i = 0; i < data.getResult().getCartList().size(); i++) {
            data.getResult().getCartList().get(i).setSelected(selNum == 0 ? 1 : 0);
            for (int j = 0; j < data.getResult().getCartList().get(i).getGoodslist().size(); j++) {
                data.getResult().getCartList().get(i).getGoodslist().get(j).setSelected(selNum == 0 ? 1 : 0);
            }
        }
        ivQrxr.setImageResource(selNum == 0 ? R.mipmap.check_sel_red : R.mipmap.check_nor_red);
    }

    /**
     * Checks only the store-level flags and returns true for a cart with no stores.
     */
    final boolean checkIsAllSel(CartGoodsBean data) {
        for (int i = 0; i < data.getResult().getCartList().size(); i++) {
            int selNum = data.getResult().getCartList().get(i).getSelected();
            if (selNum == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when the store has no goods, and false at the first unselected item.
     */
    final boolean checkIsStoreGoodsAllSel(CartGoodsBean data, int position) {
        for (int i = 0; i < data.getResult().getCartList().get(position).getGoodslist().size(); i++) {
            int selNum = data.getResult().getCartList().get(position).getGoodslist().get(i).getSelected();
            if (selNum == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts and sums only goods with selected 1, but returns allNum, the number of goods lines in
     * the cart regardless of selection or quantity.
     */
    final int selNumAndTotalPrice(CartGoodsBean data) {
        //找选中的商品个数
        int selNum = 0;
        int allNum = 0;
        //选中的商品总价
        float priceDouble = 0;
        for (int i = 0; i < data.getResult().getCartList().size(); i++) {
            for (int j = 0; j < data.getResult().getCartList().get(i).getGoodslist().size(); j++) {
                int ss = data.getResult().getCartList().get(i).getGoodslist().get(j).getSelected();
                if (ss == 1) {
                    selNum++;
                    // Each line adds its member price times its quantity. Example: "12.50" × 2
                    // plus "3.00" × 1 gives 28.0, shown as "总计：¥28.00" with "结算（2）".
                    // Float.parseFloat throws on a price that is not numeric.
                    priceDouble += Float.parseFloat(data.getResult().getCartList().get(i).getGoodslist().get(j).getMember_goods_price()) * data.getResult().getCartList().get(i).getGoodslist().get(j).getGoods_num();
                }
                allNum++;
            }
        }
        tvJxsr.setText("结算（" + selNum + "）");
        tvZsji.setText("总计：¥" + new DecimalFormat("0.00").format(priceDouble));
        return allNum;
    }

    /**
     * Stores the selected subtotal of one store as a "0.00" string; a store with nothing selected
     * gets "0.00".
     */
    final void getSingleStorePri(CartGoodsBean data, int position) {
        float priceDouble = 0.00f;
        for (int i = 0; i < data.getResult().getCartList().get(position).getGoodslist().size(); i++) {
            int ss = data.getResult().getCartList().get(position).getGoodslist().get(i).getSelected();
            if (ss == 1) {
                priceDouble += Float.parseFloat(data.getResult().getCartList().get(position).getGoodslist().get(i).getMember_goods_price()) * data.getResult().getCartList().get(position).getGoodslist().get(i).getGoods_num();
            }
        }
        data.getResult().getCartList().get(position).setPrice(new DecimalFormat("0.00").format(priceDouble));
    }

    /**
     * Builds one JSON object as text, for example id 5 with selected 1 gives
     * {"id":5,"selected":1}.
     */
    final String getSelStr(int id, int selected) {
        String string = "{\"id\":" + id + ",\"selected\":" + selected + "}";
        return string;
    }

    /**
     * Joins one object per goods item across all stores into a JSON array, with a comma before
     * every item except store 0's first. Example: ids 1, then 2 and 3, with sel 0 give
     * [{"id":1,"selected":0},{"id":2,"selected":0},{"id":3,"selected":0}].
     */
    final String getSelStrAll(CartGoodsBean data, int sel) {
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < data.getResult().getCartList().size(); i++) {
            for (int j = 0; j < data.getResult().getCartList().get(i).getGoodslist().size(); j++) {
                if (!(i == 0 && j == 0)) {
                    builder.append(",");
                }
                String itemString = "{\"id\":" + data.getResult().getCartList().get(i).getGoodslist().get(j).getId() + ",\"selected\":" + sel + "}";
                builder.append(itemString);
            }
        }
        String toatalStr = "[" + builder.toString() + "]";
        return toatalStr;
    }

    @Override
    protected void setHeaderView(View view) {
        // The header views are bound by lookup here, in the view inflated from h_cart, rather than
        // by BindView.
        rv1 = view.findViewById(R.id.rv1);
        tvExpand = view.findViewById(R.id.tv_expand);
        tvToTeMai = view.findViewById(R.id.tv_to_jnriteml);
        ivExpand = view.findViewById(R.id.iv_expand);
        llyExpand = view.findViewById(R.id.lly_expand);
        llyNodata = view.findViewById(R.id.lly_empty);
        rv2 = view.findViewById(R.id.rv2);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_cart;
    }

    @Override
    protected int getHeaderViewId() {
        return R.layout.h_cart;
    }

    /**
     * num is the goods-line count from selNumAndTotalPrice. It is saved under "cartNum" before the
     * event is posted, so subscribers can read the new value from preferences.
     */
    final void changeCartNum(int num) {
        PreferenceUtil.put("cartNum", num);
        EventBus.getDefault().post(new UpdataCartNumEvent());
    }
}
