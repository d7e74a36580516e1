/*
 * Binds the rows of an order-detail list that mixes three row kinds: a supplier title row, a goods
 * row, and a per-supplier footer with totals and a remark field. The type passed to the
 * constructor decides how rows 1 and 2 are read: 0 reads them as cart beans and any other value
 * reads them as placed-order beans. Footer rows are always read as cart beans. Order status and
 * return status are fixed for the whole adapter, so every goods row shows the same after-sales
 * button. Text typed in a footer remark is passed out through the listener set with
 * setGetEtListener, keyed by the supplier id.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.KeyboardUtil;
import com.ralnoren.library.utlis.MultipleItem;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.GoodsDetailAct;
import com.bralatro.platform.activity.ShengQingShouHouAct;
import com.bralatro.platform.activity.ShouhouDetailAct;
import com.bralatro.platform.bean.Cart2Bean;
import com.bralatro.platform.bean.OrderDetailBean;

import java.util.List;

public class MultiOderDetailAdp extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Selects which bean classes row content is cast to; any value other than 0 takes the
     * placed-order branch.
     */
    private int type = 0;//type=0为购物车的订单，type=1为我的订单
    private getEtListener getEtListener;
    /**
     * Compared against status codes to decide whether goods rows offer after-sales; it is read
     * only when type is not 0.
     */
    private String orderStatus;
    /**
     * A value of 1 makes the after-sales button open the after-sales detail page; any other value
     * opens the application page.
     */
    private int returnBackStatus;

    public MultiOderDetailAdp(List<MultipleItem> data, int type, String orderStatus, int returnBackStatus) {
        super(data);
        this.type = type;
        this.orderStatus = orderStatus;
        this.returnBackStatus = returnBackStatus;
        // Item type numbers map to layouts here; each MultipleItem must carry 1, 2 or 3 to reach a
        // branch in convert.
        addItemType(1, R.layout.item_order_detail);
        addItemType(2, R.layout.item_order_sub);
        addItemType(3, R.layout.item_order_it3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                if (type == 0) {
                    // For cart rows the content must be a cart supplier bean, otherwise the cast
                    // throws ClassCastException.
                    Cart2Bean.ResultBean.CartListBean cartListBean = (Cart2Bean.ResultBean.CartListBean) item.getContent();
                    helper.setText(R.id.tv_title, cartListBean.getTitle());
                } else {
                    OrderDetailBean.ResultBean resultBean = (OrderDetailBean.ResultBean) item.getContent();
                    helper.setText(R.id.tv_title, resultBean.getTitle());
                }
                break;
            case 2:
                if (type == 0) {
                    Cart2Bean.ResultBean.CartListBean.GoodslistBean goodslistBean = (Cart2Bean.ResultBean.CartListBean.GoodslistBean) item.getContent();
                    Glide.with(mContext).load(goodslistBean.getImg()).into((ImageView) helper.getView(R.id.img));
                    // Quantity is prefixed with x, so a count of 3 shows as x3.
                    helper.setText(R.id.tv_title, goodslistBean.getGoods_name())
                            .setText(R.id.tv_gvge, goodslistBean.getSpec_key_name())
                            .setText(R.id.tv_num, "x" + goodslistBean.getGoods_num())
                            .setText(R.id.tv_price, "" + goodslistBean.getMember_goods_price());
                } else {
                    OrderDetailBean.ResultBean.GoodsListBean goodslistBean = (OrderDetailBean.ResultBean.GoodsListBean) item.getContent();
                    Glide.with(mContext).load(goodslistBean.getImg()).into((ImageView) helper.getView(R.id.img));
                    helper.setText(R.id.tv_title, goodslistBean.getGoods_name())
                            .setText(R.id.tv_gvge, goodslistBean.getSpec_key_name())
                            .setText(R.id.tv_num, "x" + goodslistBean.getGoods_num())
                            .setText(R.id.tv_price, "" + goodslistBean.getMember_goods_price());



                    // In the library, setGone with true makes the divider visible; this runs only
                    // in order mode, so cart mode keeps the divider as the layout defines it.
                    helper.setGone(R.id.line, true);

                    // The after-sales button is shown only for statuses outside these four; for
                    // those four statuses, this code does not touch the button.
                    if (!orderStatus.equals("WAITPAY") &&
                            !orderStatus.equals("WAITCCOMMENT") &&
                            !orderStatus.equals("CANCELLED") &&
                            !orderStatus.equals("CANCEL")
                            ) {
                        helper.setGone(R.id.bt_shouhb, true);

                        // One adapter-wide value drives every goods row. With 1, the button reads
                        // 售后详情 and sends order_id and rec_id to ShouhouDetailAct. Otherwise it
                        // reads 申请售后, and ShengQingShouHouAct also receives the quantity as num.
                        if (returnBackStatus == 1) {
                            helper.setText(R.id.bt_shouhb, "售后详情");
                            helper.getView(R.id.bt_shouhb).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mContext.startActivity(new Intent(mContext, ShouhouDetailAct.class)
                                            .putExtra("order_id", "" + goodslistBean.getOrder_id())
                                            .putExtra("rec_id", "" + goodslistBean.getRec_id())
                                    );
                                }
                            });
                        } else {
                            helper.setText(R.id.bt_shouhb, "申请售后");
                            helper.getView(R.id.bt_shouhb).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ShengQingShouHouAct.class)
                                    .putExtra("order_id", "" + goodslistBean.getOrder_id())
                                    .putExtra("num", "" + goodslistBean.getGoods_num())
                                    .putExtra("rec_id", "" + goodslistBean.getRec_id())

                            ));
                        }
                    }
                    // Tapping the row opens the goods page for this goods id with type "0"; only
                    // order mode sets this listener.
                    helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, GoodsDetailAct.class)
                            .putExtra("id", "" + goodslistBean.getGoods_id())
                            .putExtra("type", "0")
                    ));
                }
                break;
            case 3:
                // Footer rows are cast to the cart bean in both modes.
                Cart2Bean.ResultBean.CartListBean cartListBean = (Cart2Bean.ResultBean.CartListBean) item.getContent();

                // Discount and price get a yuan sign prefix, so a price of 20 reads ¥20.
                helper.setText(R.id.tv_ybhv, "¥" + cartListBean.getDiscount())
                        .setText(R.id.tv_xcji, "¥" + cartListBean.getPrice());
                EditText et = (EditText) helper.getView(R.id.et);
                // Done hides the keyboard and clears focus. The field stays focusable by touch,
                // so after Done it can be tapped to edit the remark again.
                et.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        KeyboardUtil.hideKeyboard(mContext, et);
                        et.clearFocus();
                        et.setFocusableInTouchMode(true);
                        return true;
                    }
                    return false;
                });
                // The watcher from an earlier binding is kept under the tag R.id.et. Removing it
                // first stops a recycled field from reporting text under a previous supplier's id,
                // and stops watchers from piling up on one view.
                Object oldWatcher = et.getTag(R.id.et);
                if (oldWatcher instanceof TextWatcher) {
                    et.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Fires on every change with the full current text, so clearing the field
                        // sends an empty string; setGetEtListener must have been called before the
                        // user types.
                        getEtListener.getEt(cartListBean.getSuppliers_id(), s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                et.addTextChangedListener(watcher);
                // Storing the new watcher lets the next binding of this view find and remove it.
                et.setTag(R.id.et, watcher);
                break;
        }

    }

    public void setGetEtListener(getEtListener getEtListener) {
        this.getEtListener = getEtListener;
    }

    /**
     * Callback that receives the supplier id and the remark text typed in that supplier's footer.
     */
    public interface getEtListener {
        void getEt(int suppliers_id, String title);
    }
}
