/*
 * Fills two grids on one video entertainment screen with default items, seven in the first and
 * five in the second. onCreate builds both lists after super.onCreate, and initRv wires each grid
 * the same way.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bralatro.platform.R;
import com.bralatro.platform.adapter.VideoTopupAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.VideoTopupBean;

import java.util.ArrayList;
import java.util.List;

public class TopupVideoAct extends TitleLayoutAct {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    @Override
    protected int getContentId() {
        return R.layout.act_video_topup;
    }

    @Override
    protected String setTvTitle() {
        return "视频娱乐";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<VideoTopupBean> list = new ArrayList<>();
        List<VideoTopupBean> list2 = new ArrayList<>();
        list.add(new VideoTopupBean());
        list.add(new VideoTopupBean());
        list.add(new VideoTopupBean());
        list.add(new VideoTopupBean());
        list.add(new VideoTopupBean());
        list.add(new VideoTopupBean());
        list.add(new VideoTopupBean());

        list2.add(new VideoTopupBean());
        list2.add(new VideoTopupBean());
        list2.add(new VideoTopupBean());
        list2.add(new VideoTopupBean());
        list2.add(new VideoTopupBean());

        // With three columns the first grid shows three rows (3+3+1) and the second shows two rows
        // (3+2).
        initRv(rv1, list);
        initRv(rv2, list2);
    }

    /**
     * A new VideoTopupAdp is made per call, so each grid keeps its own data list.
     */
    private void initRv(RecyclerView rvx, List<VideoTopupBean> list) {
        VideoTopupAdp adpx = new VideoTopupAdp();
        rvx.setAdapter(adpx);
        // Turning off nested scrolling keeps the grid from passing scroll events to an enclosing
        // scrolling parent.
        rvx.setNestedScrollingEnabled(false);
        rvx.setLayoutManager(new GridLayoutManager(mContext, 3));
        adpx.setNewData(list);
    }
}
