/*
 * Splits navigation entries into swipeable pages: the outer list holds one inner list per page,
 * and each page is built as a five-column grid RecyclerView backed by its own ClassificationAdp.
 * ViewPager calls getCount, then calls instantiateItem to add a page view and destroyItem to
 * remove it, and that page view itself serves as the key object. Taps are dispatched by entry id
 * in the item click listener, which follows ClassificationAdp's switch except for id 9. Here id 9
 * opens BuyTogetherAct with type "1", where ClassificationAdp opens Sale99Act.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.activity.AreaFoodsAct;
import com.bralatro.platform.activity.BrandsHaiGouAct;
import com.bralatro.platform.activity.BuyTogetherAct;
import com.bralatro.platform.activity.CommerceSchoolAct;
import com.bralatro.platform.activity.DuanMaQingCAct;
import com.bralatro.platform.activity.InviteZhuanXiangAct;
import com.bralatro.platform.activity.QiandaoAct;
import com.bralatro.platform.activity.TodayHotAct;
import com.bralatro.platform.activity.TopUpAct;
import com.bralatro.platform.base.CommonWebAct;
import com.bralatro.platform.bean.NaviBean;

import java.util.List;

public class ClassificationPagerAdapter extends PagerAdapter {

    /**
     * One inner list per page, so index i of the outer list is page i; the reference is kept as
     * passed in.
     */
    private List<List<NaviBean.ResultBean.SonBean>> mDataList;

    public ClassificationPagerAdapter(List<List<NaviBean.ResultBean.SonBean>> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception, so instantiateItem is never
        // reached with a null list.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The identity check works because instantiateItem returns the very RecyclerView it added,
        // so the key and the view are the same object.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh RecyclerView and adapter are built each time the pager instantiates this page;
        // nothing is cached between calls.
        RecyclerView recyclerView = new RecyclerView(container.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        // Five columns per row, so a page of 10 entries fills two rows and a page of 7 shows a row
        // of 5 and a row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 5));
        ClassificationAdp adapter = new ClassificationAdp();
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off so the grid does not take scroll gestures from an enclosing
        // scrolling parent; its height follows its content through WRAP_CONTENT.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        adapter.setNewData(mDataList.get(position));
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            // The id is looked up from the page index captured by this call and the tapped index
            // within that page; for example, the third entry on page 1 is mDataList.get(1).get(2).
            switch (mDataList.get(position).get(position1).getId()) {
                case 1:
                    container.getContext()
                            .startActivity(new Intent(container.getContext(), TodayHotAct.class)
                                    .putExtra(TodayHotAct.type, "0"));
                    break;
                case 2:
                    container.getContext()
                            .startActivity(new Intent(container.getContext(), BuyTogetherAct.class)
                                    .putExtra(BuyTogetherAct.type, "0"));
                    break;
                case 3://品牌海购
                    container.getContext().startActivity(new Intent(container.getContext(), BrandsHaiGouAct.class));
                    break;
                case 4:
                    container.getContext().startActivity(new Intent(container.getContext(), CommonWebAct.class)
                            .putExtra("type", 4)
                            .putExtra("url", "https://shop.example/"));
                    break;
                case 5:
                    container.getContext().startActivity(new Intent(container.getContext(), InviteZhuanXiangAct.class));
                    break;
                case 6:
                    container.getContext().startActivity(new Intent(container.getContext(), TopUpAct.class));
                    break;
                case 7:
                    container.getContext().startActivity(new Intent(container.getContext(), AreaFoodsAct.class));
                    break;
                case 8:
                    container.getContext().startActivity(new Intent(container.getContext(), DuanMaQingCAct.class));
                    break;
                case 9:
                    // Id 9 sends BuyTogetherAct the type "1", while id 2 sends "0".
                    container.getContext()
                            .startActivity(new Intent(container.getContext(), BuyTogetherAct.class)
                                    .putExtra(BuyTogetherAct.type, "1"));
                    break;
                case 10://签到
                    container.getContext()
                            .startActivity(new Intent(container.getContext(), QiandaoAct.class));
                    break;
                case 11://益健康
                    container.getContext()
                            .startActivity(new Intent(container.getContext(), CommonWebAct.class)
                                    .putExtra("url", "https://m.portal.example/#/Healthy")
                                    .putExtra("title", "益健康"));
                    break;
                case 12://旅行
                    container.getContext()
                            .startActivity(new Intent(container.getContext(), CommonWebAct.class)
                                    .putExtra("url", "https://m.portal.example/#/Travel").putExtra("title", "旅行"));
                    break;
                case 13:
                    container.getContext().startActivity(new Intent(container.getContext(), CommerceSchoolAct.class));
                    break;
                case 14:
                    container.getContext()
                            .startActivity(new Intent(container.getContext(), TodayHotAct.class)
                                    .putExtra(TodayHotAct.type, "2"));
                    break;
                case 15:
                    // Id 15 shows a toast and opens nothing, and ids without a case are ignored.
                    ToastUtil.show("功能开发中，敬请期待~");
                    break;
                case 16://摇钱树
                    container.getContext()
                            .startActivity(new Intent(container.getContext(), CommonWebAct.class)
                                    .putExtra("url", "https://m.portal.example/#/MoneyTree").putExtra("title", "摇钱树"));
                    break;
            }
        });
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position, which is the
        // RecyclerView itself.
        container.removeView((View) object);
    }
}
