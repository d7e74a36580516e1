/*
 * Shows spec groups, each with a title and a nested chip list of its options drawn by
 * GoodsGvGeSubAdp. Tapping an option clears every sel flag in that group, marks the tapped option,
 * redraws the nested list and then reports the group's row to the listener registered through
 * setOnSubitemClListener. Selection lives in the beans themselves, so it survives rebinding and
 * whoever holds the data can read it.
 */
package com.bralatro.platform.adapter;

import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.GoodsDetailBean;

public class GoodsGvgeAdp extends BaseQuickAdapter<GoodsDetailBean.ResultBean.FilterSpecBean, BaseViewHolder> {
    public GoodsGvgeAdp() {
        super(R.layout.item_goods_gvge);

    }

    /**
     * Receives the row of the group in which an option was picked; it must be set before any
     * option is tapped, because the click handler calls it directly.
     */
    private onSubitemClListener onSubitemClListener;

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.ResultBean.FilterSpecBean item) {

        helper.setText(R.id.tv, item.getTitle());
        RecyclerView rv2 = helper.getView(R.id.rv2);
        // A new nested adapter is built on every bind, so the chips always reflect this group's
        // current son list.
        GoodsGvGeSubAdp adp = new GoodsGvGeSubAdp();
        adp.setNewData(item.getSon());
        rv2.setAdapter(adp);

        // Wrapping chip layout with its own scrolling turned off, and the resolver centres every
        // chip.
        rv2.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)

                .setScrollingEnabled(false)
                //set gravity resolver where you can determine gravity for item in position.
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .build());
        adp.setOnItemClickListener((adapter, view, position) -> {
            // Single choice per group: with options [a, b, c], tapping position 2 leaves only c
            // selected, whatever was selected before.
            for (int i = 0; i < item.getSon().size(); i++) {
                item.getSon().get(i).setSel(false);
            }
            item.getSon().get(position).setSel(true);
            adp.notifyDataSetChanged();


            // getLayoutPosition is read at click time, so it gives the group's current row rather
            // than the row it had when bound.
            onSubitemClListener.onclic(helper.getLayoutPosition());


        });
    }

    public void setOnSubitemClListener(GoodsGvgeAdp.onSubitemClListener onSubitemClListener) {
        this.onSubitemClListener = onSubitemClListener;
    }

    public interface onSubitemClListener {
        void onclic(int ppo);
    }
}
