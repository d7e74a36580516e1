/*
 * Hosts a GoodsCommentFra under the title 评价, passing it the goods id read from the intent extra
 * named by goodsId.
 */
package com.bralatro.platform.activity;

import androidx.fragment.app.Fragment;

import com.bralatro.platform.base.FraActivity;
import com.bralatro.platform.fragment.GoodsCommentFra;

/**
 * 商品评论
 */

public class GoodsCommentAct extends FraActivity {
    /**
     * Holds the extra key, not an id value; callers use it with putExtra.
     */
    public static String goodsId = "goodsId";
    @Override
    protected String setTvTitle() {
        return "评价";
    }

    @Override
    protected Fragment getRefreshFragment() {
        return GoodsCommentFra.newInstance(getIntent().getStringExtra(goodsId));
    }
}
