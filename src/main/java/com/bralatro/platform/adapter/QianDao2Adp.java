/*
 * Renders a row of numbered step markers, one per QianDao2Bean, whose look depends on the adapter
 * position while the item supplies only its selected flag. convert first picks the connector
 * lines, image, label and marker size from the position, then shows or hides the check view from
 * isSel(). Positions 0, 2 and 6 each get their own fixed layout, and every other position shares a
 * default one.
 */
package com.bralatro.platform.adapter;

import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.QianDao2Bean;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class QianDao2Adp extends BaseQuickAdapter<QianDao2Bean, BaseViewHolder> {
    public QianDao2Adp() {
        super(R.layout.item_qian_dao2);
    }

    @Override
    protected void convert(BaseViewHolder helper, QianDao2Bean item) {
        // Each branch below gives this view fresh width/height layout params, so the marker size
        // is set here rather than taken from the XML.
        FrameLayout layout = helper.getView(R.id.fl);
        // The label is the 1-based position, e.g. position 2 shows "3"; it is visible only where
        // the branch below shows tv.
        helper.setText(R.id.tv, "" + (helper.getLayoutPosition() + 1));
        switch (helper.getLayoutPosition()) {
            // First marker: the right connector is hidden, the middle line and label are shown,
            // the image is hidden, and the size is 16dp.
            case 0:
                helper.setGone(R.id.v_line_left, true);
                helper.setGone(R.id.v_line_right, false);
                helper.setGone(R.id.v_line, true);
                helper.setGone(R.id.iv_hsbk, false);
                helper.setGone(R.id.tv, true);
                // dip2px converts dp to pixels for the screen density, e.g. 16dp at density 2.0
                // gives 32px.
                layout.setLayoutParams(new FrameLayout.LayoutParams(UIUtil.dip2px(mContext, 16), UIUtil.dip2px(mContext, 16)));
                break;
            // Third marker: the image replaces the label and the marker grows to 24dp.
            case 2:
                helper.setGone(R.id.v_line, true);
                helper.setGone(R.id.iv_hsbk, true);
                helper.setGone(R.id.tv, false);
                layout.setLayoutParams(new FrameLayout.LayoutParams(UIUtil.dip2px(mContext, 24), UIUtil.dip2px(mContext, 24)));
                break;
            // Seventh marker: only the right connector remains, the image replaces the label, and
            // the size is 24dp.
            case 6:
                helper.setGone(R.id.v_line, false);
                helper.setGone(R.id.v_line_left, false);
                helper.setGone(R.id.v_line_right, true);
                helper.setGone(R.id.iv_hsbk, true);
                helper.setGone(R.id.tv, false);
                layout.setLayoutParams(new FrameLayout.LayoutParams(UIUtil.dip2px(mContext, 24), UIUtil.dip2px(mContext, 24)));
                break;
            // Every other position: both side connectors are hidden, the middle line and number
            // label are shown, and the size is 16dp.
            default:
                helper.setGone(R.id.v_line_left, false);
                helper.setGone(R.id.v_line_right, false);
                helper.setGone(R.id.v_line, true);
                helper.setGone(R.id.iv_hsbk, false);
                helper.setGone(R.id.tv, true);
                layout.setLayoutParams(new FrameLayout.LayoutParams(UIUtil.dip2px(mContext, 16), UIUtil.dip2px(mContext, 16)));
                break;
        }

        // Both branches set the check view, so a recycled holder does not keep the previous item's
        // selection mark.
        if (item.isSel()) {
            helper.setGone(R.id.vi_checkd, true);
        } else {
            helper.setGone(R.id.vi_checkd, false);
        }
    }
}
