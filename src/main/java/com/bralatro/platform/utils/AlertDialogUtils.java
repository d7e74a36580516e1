/*
 * Shows a titled two-button dialog at once and reports which button was pressed through the
 * callback.
 */
package com.bralatro.platform.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A confirm dialog with 确定 and 取消 that reports the choice to a TwoChoiceInterface.
 */
public class AlertDialogUtils {

    public interface TwoChoiceInterface {
        void onPositiveButton();

        void onNegativeButton();
    }

    public static void twoChoiceDialog(Context context, String title, String message, TwoChoiceInterface choice) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Dismissed before the callback runs. Closing the dialog with Back or a tap
                    // outside calls neither method.
                    dialog.dismiss();
                    choice.onPositiveButton();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    choice.onNegativeButton();
                })
                .show();
    }
}
