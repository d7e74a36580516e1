/*
 * Shows a top-up screen whose kind comes from the intent extra keyed by type. A value of "0"
 * titles it as a Q币 top-up and any other value as a fuel card top-up. The value "1" also shows the
 * add-card row, which opens AddOilCardAct. It fills a three-column grid with six empty TopUpBean
 * items, and tapping one makes it the only selected item.
 */
package com.bralatro.platform.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bralatro.platform.R;
import com.bralatro.platform.adapter.TopUpAdp;
import com.bralatro.platform.base.TitleLayoutAct;
import com.bralatro.platform.bean.TopUpBean;

import java.util.ArrayList;
import java.util.List;

public class QbiOrGasTopUpAct extends TitleLayoutAct {
    /**
     * Used as the extra key in both setTvTitle and initView. If the extra is missing,
     * getStringExtra returns null and the equals call or switch throws NullPointerException.
     */
    public static String type;
    @BindView(R.id.lly_addcard)
    LinearLayout llyAddcard;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_card)
    EditText etCard;

    @Override
    protected int getContentId() {
        return R.layout.act_qbi_or_gas_top_up;
    }

    @Override
    protected String setTvTitle() {
        return getIntent().getStringExtra(type).equals("0") ? "Q币充值" : "加油卡充值";
    }

    @Override
    protected int setRightIv() {
        return R.mipmap.share_black;
    }


    @Override
    protected void initView() {
        super.initView();
        // Values other than "0" and "1" leave the add-card row as laid out.
        switch (getIntent().getStringExtra(type)) {
            case "0":
                break;
            case "1":
                llyAddcard.setVisibility(View.VISIBLE);
                llyAddcard.setOnClickListener(view -> startActivity(new Intent(this, AddOilCardAct.class)));
                break;
        }
        TopUpAdp adp = new TopUpAdp();
        rv.setAdapter(adp);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));

        List<TopUpBean> list = new ArrayList<>();
        // Six blank items act as the selectable amounts.
        list.add(new TopUpBean());list.add(new TopUpBean());list.add(new TopUpBean());list.add(new TopUpBean());list.add(new TopUpBean());list.add(new TopUpBean());
        adp.setOnItemClickListener((adapter, view, position) -> {
            // Clears every item before marking the tapped one. For example, tapping position 2
            // after position 0 leaves only index 2 selected.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSel(false);
            }
            list.get(position).setSel(true);
            // Redraws the whole grid, so both the old and new selection update.
            adapter.notifyDataSetChanged();
        });
        adp.setNewData(list);
    }
}
