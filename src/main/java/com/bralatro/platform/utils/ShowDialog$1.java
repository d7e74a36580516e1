/*
 * Click listener that flips the selected state of the image passed to its constructor, so each tap
 * toggles between selected and not selected.
 */
package com.bralatro.platform.utils;

import android.view.View;
import android.widget.ImageView;

class ShowDialog$1 implements View.OnClickListener {
    ImageView img_share_dialog_grounding;

    /**
     * The dialog argument is not stored; only the image is kept.
     */
    ShowDialog$1(ShowDialog dialog, ImageView imgGrounding) {
        this.img_share_dialog_grounding = imgGrounding;
    }

    @Override
    public void onClick(View view) {
        if (img_share_dialog_grounding.isSelected()) {
            img_share_dialog_grounding.setSelected(false);
        } else {
            img_share_dialog_grounding.setSelected(true);
        }
    }
}
