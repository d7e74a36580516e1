/*
 * Two-type grid for size selection. Type 1 rows hold a size label string and can be tapped; type 2
 * rows show a SizeBean name. Highlighting reads selection state kept on the hosting
 * DuanMaQingCAct.
 */
package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.DuanMaQingCAct;
import com.bralatro.platform.bean.DrMa2Bean;
import com.bralatro.platform.utils.MultipleItem2;

import java.util.List;

public class ChiMaAdp extends BaseMultiItemQuickAdapter<MultipleItem2, BaseViewHolder> {
    public ChiMaAdp(List<MultipleItem2> list) {
        super(list);
        addItemType(1, R.layout.item_goods_gv_ge_sub_match);
        addItemType(2, R.layout.item_chima);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem2 item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv, ((String) item.getContent()));
                helper.addOnClickListener(R.id.tv);

                // Both checks are needed: a label turns red only if it is in selLisSize and
                // belongs to the group at rightSelectPos, so the same size under another group
                // stays grey. The cast requires the context to be a DuanMaQingCAct.
                if (((DuanMaQingCAct) mContext).selLisSize.contains((String) item.getContent()) && item.getParentPos() == ((DuanMaQingCAct) mContext).rightSelectPos) {
                    helper.setBackgroundRes(R.id.tv, R.drawable.rad2_red_half);
                } else {
                    helper.setBackgroundRes(R.id.tv, R.drawable.rad2_grey3);
                }
                break;
            case 2:
                helper.setText(R.id.tv2, ((DrMa2Bean.ResultBean.SizeBean) item.getContent()).getName());
                break;
        }
    }
}
