/*
 * Inflates item_game_top_up for each entry and makes the row's item view open TopUpGame2Act on
 * click. No field of GameTopUpBean is read, so every row leads to the same screen with no extras.
 */
package com.bralatro.platform.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.activity.TopUpGame2Act;
import com.bralatro.platform.bean.GameTopUpBean;

public class GameTopUpAdp extends BaseQuickAdapter<GameTopUpBean,BaseViewHolder> {
    public GameTopUpAdp() {
        super(R.layout.item_game_top_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTopUpBean item) {
        helper.getView(R.id.item).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, TopUpGame2Act.class)));
    }
}
