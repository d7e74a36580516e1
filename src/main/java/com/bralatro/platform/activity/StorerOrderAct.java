/*
 * Loads a shop's orders for the selected status tab, flattens the nested response into typed rows
 * for a multi-type list, and reloads when the tab changes. initViewww reads the starting status
 * from the launching intent into state, highlights that tab, and wires tab taps to update state
 * and call refreshData. getData sends the stored shop id, state and mCurrentIndex to the
 * order-list endpoint. On success it hands header, goods and footer rows to miv; empty and failed
 * responses go to miv's no-data and error callbacks.
 */
package com.bralatro.platform.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.KeyboardUtil;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.StorerOrderAdpMultiAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.StoreOrderBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.Indicator;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StorerOrderAct extends TitleLayoutActWithRefrash {

    @BindView(R.id.indi)
    MagicIndicator indi;
    /**
     * Status sent with every order request: the selected tab index as a decimal string, 0 to 3 in
     * the order of the tab titles.
     */
    private String state = "0";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_sear)
    EditText etSear;
    /**
     * Replaced on each successful load, so it holds only the rows of the latest response.
     */
    List<MultipleItem> list = new ArrayList<>();

    @Override
    protected void getData() {

        // The shop id is read from preferences, falling back to "-1" when none is stored.
        addSubscription(HttpManger.getApiCommon().getShoporderlisthtml(PreferenceUtil.getString("shopid", "-1")
                , state, mCurrentIndex + ""
        ).compose(RxUtils.rxSchedulerHelper()), new BaseObserver<StoreOrderBean>() {
            @Override
            protected void onSuccess(StoreOrderBean storeOrderBean) {
                list = new ArrayList<>();
                // Each group yields, in order: a type 1 row for every list entry, each followed by
                // type 2 rows for its goods, then one type 3 row for the group itself. A group
                // with two entries of three goods each gives 1,2,2,2,1,2,2,2,3, which is nine
                // rows.
                for (int i = 0; i < storeOrderBean.getResult().size(); i++) {
                    for (int j = 0; j < storeOrderBean.getResult().get(i).getList().size(); j++) {

                        StoreOrderBean.ResultBean.ListBean listBean =
                                storeOrderBean.getResult().get(i).getList().get(j);
                        // Copies the group's buystate and user_id onto the entry so its row can be
                        // drawn from the entry alone.
                        listBean.setBuystate(storeOrderBean.getResult().get(i).getBuystate());
                        listBean.setUser_id(storeOrderBean.getResult().get(i).getUser_id());
                        list.add(new MultipleItem(1, listBean));
                        for (int k = 0; k < storeOrderBean.getResult().get(i).getList().get(j).getGoods().size(); k++) {
                            StoreOrderBean.ResultBean.ListBean.GoodsBean goodsBean =
                                    storeOrderBean.getResult().get(i).getList().get(j).getGoods().get(k);
                            goodsBean.setBuystate(storeOrderBean.getResult().get(i).getBuystate());
                            goodsBean.setUser_id(storeOrderBean.getResult().get(i).getUser_id());
                            // Every goods row in group i takes the order id of its own list
                            // entry j.
                            goodsBean.setOrder_id(storeOrderBean.getResult().get(i).getList().get(j).getOrder_id() + "");
                            list.add(new MultipleItem(2, goodsBean));
                        }

                    }
                    list.add(new MultipleItem(3, storeOrderBean.getResult().get(i)));

                }
                // Only this page's rows are handed over; page 1 replaces the list, later pages append.
                miv.getListDataSuc(list);
            }

            @Override
            protected void onNoData(String msg) {
                super.onNoData(msg);
                miv.getListNoData();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                miv.getListDataEor();
            }
        });
    }

    @Override
    public void initViewww() {
        super.initViewww();


        List<String> listTitle = new ArrayList<>();
        listTitle.add("全部");
        listTitle.add("待付款");
        listTitle.add("待收货");
        listTitle.add("已完成");

        Indicator indicatorUtil = new Indicator();
        // The "type" extra must hold a tab index such as "2"; if it is missing or not a number,
        // Integer.valueOf throws NumberFormatException.
        state = getIntent().getStringExtra("type");
        indicatorUtil.comRedNoViewpager(mContext, listTitle, indi, true).handlePageSelected(Integer.valueOf(state));

        // A tab tap stores its index as the new state and halts any scroll on mRv before
        // refreshData reloads.
        indicatorUtil.setHandleSeleted(i -> {
            state = i + "";
            mRv.stopScroll();
            refreshData();
        });

        etSear.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed: non-empty text hides the keyboard,
                // empty text shows a prompt toast, and other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!etSear.getText().toString().isEmpty()) {
                        KeyboardUtil.hideKeyboard(mContext, etSear);
                    } else {
                        ToastUtil.show("请输入搜索内容！");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Starts with no data; rows arrive later through getData's success path.
        return new StorerOrderAdpMultiAdp(null);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_storer_order;
    }
}
