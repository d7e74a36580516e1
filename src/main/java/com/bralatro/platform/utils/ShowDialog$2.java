/*
 * Save-success callback for SavePics whose handler does nothing.
 */
package com.bralatro.platform.utils;

class ShowDialog$2 implements SavePics.saveSuc {
    ShowDialog$2(ShowDialog dialog) {

    }

    @Override
    public void onSaveSuc() {

    }
}
