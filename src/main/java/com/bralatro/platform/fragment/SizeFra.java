/*
 * Builds a two-column size screen from data made in place, with no network call. processLogic
 * fills the left RecyclerView with five ClassLeftBean rows, the first marked selected. A tap keeps
 * one row selected by clearing every flag and then setting the tapped one. The right RecyclerView
 * gets ten SizeBean rows, all built from one shared list of seven Clibean entries. rv1 and rv2 are
 * assigned by SizeFra_ViewBinding.
 */
package com.bralatro.platform.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnoren.library.base.BaseFragment;
import com.bralatro.platform.R;
import com.bralatro.platform.adapter.ClassLeftAdp;
import com.bralatro.platform.adapter.SizeAdp;
import com.bralatro.platform.bean.ClassLeftBean;
import com.bralatro.platform.bean.SizeBean;

import java.util.ArrayList;
import java.util.List;

public class SizeFra extends BaseFragment{
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    public static SizeFra newInstance() {
        Bundle args = new Bundle();
        SizeFra fragment = new SizeFra();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void processLogic() {

        List<ClassLeftBean> list = new ArrayList<>();
        // Only the first entry starts selected, so row 0 is the one marked at first.
        list.add(new ClassLeftBean(true));
        list.add(new ClassLeftBean(false));
        list.add(new ClassLeftBean(false));
        list.add(new ClassLeftBean(false));
        list.add(new ClassLeftBean(false));

        ClassLeftAdp classLeftAdp = new ClassLeftAdp();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv1.setAdapter(classLeftAdp);
        rv1.setLayoutManager(layoutManager);

        classLeftAdp.setOnItemClickListener((adapter, view, position) -> {
            // Clearing every flag before setting the tapped one leaves one row selected; tapping
            // position 3 leaves only index 3 true.
            for (int i = 0;i < list.size();i++){
                list.get(i).setSel(false);
            }
            list.get(position).setSel(true);
            // A full redraw is used because both the old and the new selected rows change.
            adapter.notifyDataSetChanged();
        });

        List<SizeBean> sizeBeanList = new ArrayList<>();
        // The same cliBeanList instance is passed to each of the ten SizeBean constructors below.
        List<SizeBean.Clibean> cliBeanList = new ArrayList<>();
        cliBeanList.add(new SizeBean.Clibean());
        cliBeanList.add(new SizeBean.Clibean());
        cliBeanList.add(new SizeBean.Clibean());
        cliBeanList.add(new SizeBean.Clibean());
        cliBeanList.add(new SizeBean.Clibean());
        cliBeanList.add(new SizeBean.Clibean());
        cliBeanList.add(new SizeBean.Clibean());

        sizeBeanList.add(new SizeBean(cliBeanList));
        sizeBeanList.add(new SizeBean(cliBeanList));
        sizeBeanList.add(new SizeBean(cliBeanList));
        sizeBeanList.add(new SizeBean(cliBeanList));
        sizeBeanList.add(new SizeBean(cliBeanList));
        sizeBeanList.add(new SizeBean(cliBeanList));
        sizeBeanList.add(new SizeBean(cliBeanList));
        sizeBeanList.add(new SizeBean(cliBeanList));
        sizeBeanList.add(new SizeBean(cliBeanList));
        sizeBeanList.add(new SizeBean(cliBeanList));

        SizeAdp sizeAdp = new SizeAdp();
        // The adapter and layout manager are attached before setNewData supplies the rows.
        rv2.setAdapter(sizeAdp);
        rv2.setLayoutManager(new LinearLayoutManager(mContext));
        // setNewData hands all ten rows to the adapter at once.
        sizeAdp.setNewData(sizeBeanList);

    }


    @Override
    protected int getContentViewId() {
        return R.layout.fra_size;
    }
}
