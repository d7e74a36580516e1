/*
 * Loads one page of the current user's after-sale records and flattens the nested reply into one
 * typed list for OrderAdp. getData asks for the page held in the inherited mCurrentIndex and
 * passes the result to miv, or reports the empty or error state there. The single list field is
 * reused and cleared before each fill.
 */
package com.bralatro.platform.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoren.library.http.BaseObserver;
import com.ralnoren.library.utlis.MultipleItem;
import com.ralnoren.library.utlis.RxUtils;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.OrderAdp;
import com.bralatro.platform.base.TitleLayoutActWithRefrash;
import com.bralatro.platform.bean.ShouHouLisBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyShouHouAct extends TitleLayoutActWithRefrash {
    private List<MultipleItem> list = new ArrayList<>();

    @Override
    public void initViewww() {
        super.initViewww();
    }

    @Override
    protected void getData() {
        // When no user_id is stored, "-1" is sent in its place, and the page index goes out as
        // text.
        addSubscription(HttpManger.getApiCommon().getReturngoodslisthtml(PreferenceUtil.getString("user_id", "-1"), mCurrentIndex + "").compose(RxUtils.rxSchedulerHelper()),
                new BaseObserver<ShouHouLisBean>() {
                    @Override
                    protected void onSuccess(ShouHouLisBean tBaseData) {
                        // Flattening: for each result group, each entry in its list adds a type 1
                        // item followed by one type 2 item per good, and then the group itself
                        // adds a type 3 and a type 4 item. Example: one group with two entries of
                        // three goods each gives types 1,2,2,2,1,2,2,2,3,4, ten items in all.
                        list.clear();
                        for (int i = 0; i < tBaseData.getResult().size(); i++) {
                            for (int j = 0; j < tBaseData.getResult().get(i).getList().size(); j++) {
                                list.add(new MultipleItem(1, tBaseData.getResult().get(i).getList().get(j)));

                                for (int k = 0; k < tBaseData.getResult().get(i).getList().get(j).getGoods().size(); k++) {
                                    list.add(new MultipleItem(2, tBaseData.getResult().get(i).getList().get(j).getGoods().get(k)));
                                }
                            }
                            // Types 3 and 4 both wrap the same group object, so that group appears
                            // twice after its entries.
                            list.add(new MultipleItem(3, tBaseData.getResult().get(i)));
                            list.add(new MultipleItem(4, tBaseData.getResult().get(i)));
                        }
                        miv.getListDataSuc(list);
                    }

                    @Override
                    protected void onNoData(String result) {
                        super.onNoData(result);
                        miv.getListNoData();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        miv.getListDataEor();
                    }
                });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Starts with a null data list and true as the first argument.
        return new OrderAdp(true,null);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_my_shou_hou;
    }

    @Override
    protected String setTvTitle() {
        return "我的售后";

    }
}
