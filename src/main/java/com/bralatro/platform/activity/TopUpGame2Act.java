/*
 * Shows six default top-up items in a three-column grid where tapping one makes it the only
 * selected item. The click listener and the adapter hold the same bean objects, so changing the
 * flags and then calling notifyDataSetChanged redraws the new selection.
 */
package com.bralatro.platform.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bralatro.platform.R;
import com.bralatro.platform.adapter.TopUpAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.TopUpBean;

import java.util.ArrayList;
import java.util.List;

public class TopUpGame2Act extends TitleLayoutAct {
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getContentId() {
        return R.layout.act_top_up_game2;
    }

    @Override
    protected String setTvTitle() {
        return "lol";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopUpAdp adp = new TopUpAdp();
        rv.setAdapter(adp);
        // Three columns over six items gives two full rows.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<TopUpBean> list = new ArrayList<>();
        list.add(new TopUpBean());
        list.add(new TopUpBean());
        list.add(new TopUpBean());
        list.add(new TopUpBean());
        list.add(new TopUpBean());
        list.add(new TopUpBean());
        // Single selection works by clearing every flag before setting the tapped position, so
        // tapping item 4 after item 1 leaves only item 4 selected.
        adp.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSel(false);
            }
            list.get(position).setSel(true);
            adapter.notifyDataSetChanged();
        });
        adp.setNewData(list);
    }
}
