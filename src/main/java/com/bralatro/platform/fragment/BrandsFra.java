/*
 * Shows a vertical list with sticky letter headers and a side index bar. processLogic builds a
 * fixed list of nine BrandsFraBean entries. It hands the same list object to the adapter, the
 * SuspensionDecoration and the IndexBar, so all three share one order.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.base.BaseFragment;
import com.ralnoren.library.indexlib.IndexBar.widget.IndexBar;
import com.ralnoren.library.indexlib.suspension.SuspensionDecoration;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.BrandsFraAdp;
import com.bralatro.platform.bean.BrandsFraBean;

import java.util.ArrayList;
import java.util.List;

public class BrandsFra extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.indexBar)
    IndexBar mIndexBar;

    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;

    /**
     * Kept as a field so the list can be pushed to it again after the index bar has processed it.
     */
    private SuspensionDecoration mDecoration;


    public static BrandsFra newInstance() {
        Bundle bundle = new Bundle();

        BrandsFra fra = new BrandsFra();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fra_brands;
    }


    @Override
    protected void processLogic() {
        // The adapter is attached before the layout manager, and RecyclerView lays nothing out
        // until both are set.
        BrandsFraAdp brandsFraAdp = new BrandsFraAdp();
        rv.setAdapter(brandsFraAdp);

        final List<BrandsFraBean> mBodyDatas = new ArrayList<>();
        mBodyDatas.add(new BrandsFraBean("a", "a"));
        mBodyDatas.add(new BrandsFraBean("b1", "b1"));
        mBodyDatas.add(new BrandsFraBean("b2", "b2"));
        mBodyDatas.add(new BrandsFraBean("c", "c"));
        mBodyDatas.add(new BrandsFraBean("a2", "a2"));
        mBodyDatas.add(new BrandsFraBean("a3", "a3"));
        mBodyDatas.add(new BrandsFraBean("a33", "a33"));
        mBodyDatas.add(new BrandsFraBean("a34", "a34"));
        mBodyDatas.add(new BrandsFraBean("a35", "a35"));

        brandsFraAdp.setNewData(mBodyDatas);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(mManager);

        rv.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mBodyDatas));
        // The list is not in letter order, so the bar sorts it in place (the adapter and the
        // decoration see the same order). The hint view and the layout manager must be set before
        // the data arrives.
        mIndexBar.setmPressedShowTextView(tvSideBarHint).setSourceDatasAlreadySorted(false).setNeedRealIndex(true).setmLayoutManager(mManager);

        // invalidate makes the bar redraw with the letters taken from the list it was just given.
        mIndexBar.setmSourceDatas(mBodyDatas).invalidate();

        // The decoration gets the list again after the bar has had it, so its headers follow
        // whatever order the bar left.
        mDecoration.setmDatas(mBodyDatas);


    }
}
