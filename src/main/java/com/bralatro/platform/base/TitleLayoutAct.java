/*
 * Base activity that sets up a shared title bar from overridable hooks: title text, right icon,
 * right text, back button and a status-bar spacer. The hooks are called during onCreate, so
 * overrides must not depend on subclass fields set later. A right icon also prepares a share
 * dialog. Clicking the icon fetches a list of share URLs, picks the entry at getUrlPos and fills
 * the dialog from shareData. Two helpers tie a button's enabled look to whether text fields are
 * filled.
 */
package com.bralatro.platform.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.shinichi.library.tool.device.SDKUtil;

import com.ralnoren.library.base.BaseActivity;
import com.ralnoren.library.http.BaseHandleObserver2;
import com.ralnoren.library.kprogresshud.KProgressHUD;
import com.ralnoren.library.utlis.AppManager;
import com.ralnoren.library.utlis.RxUtils;
import com.ralnoren.library.utlis.ScreenUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.ShareUrlBean;
import com.bralatro.platform.http.HttpManger;
import com.bralatro.platform.utils.PreferenceUtil;
import com.bralatro.platform.utils.ShowDialog;

import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

public abstract class TitleLayoutAct extends BaseActivity {

    protected LinearLayout llyback;
    protected TextView tvtitle;
    protected FrameLayout flRight;
    protected ImageView righIv;
    public TextView rightv;
    /**
     * Created only when setRightIv returns something other than -1; it is null otherwise.
     */
    protected BaseBottomDialog baseBottomDialog;
    protected ShowDialog showDialog;
    public KProgressHUD progress;
    /**
     * Filled by subclasses under the keys "shareTitle", "shareDesc" and "shareBitmap". It is read
     * when the share reply arrives, not when the icon is clicked.
     */
    protected Map<String, Object> shareData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llyback = findViewById(R.id.lly_back);
        flRight = findViewById(R.id.fl_right);
        progress = KProgressHUD.create(mContext)
                .setSize(65, 65)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        // When setTvTitle returns null, the title view is never looked up and tvtitle stays null.
        if (setTvTitle() != null) {
            tvtitle = findViewById(R.id.tv_title);
            tvtitle.setText(setTvTitle());
        }
        // -1 means no right icon. The share dialog is built here whenever any icon is set, even
        // one that is not the share icon.
        if (setRightIv() != -1) {
            showDialog = new ShowDialog();
            baseBottomDialog = showDialog.showShareDia(2, getSupportFragmentManager(), mContext);
            righIv = findViewById(R.id.iv_right);
            righIv.setVisibility(View.VISIBLE);
            righIv.setImageResource(setRightIv());
            flRight.setOnClickListener(v -> rightIvClick());
        }
        // If both an icon and a text are set, this listener replaces the icon's listener on
        // flRight, so rightIvClick is never reached.
        if (setRightTv() != null) {
            rightv = findViewById(R.id.right_tv);
            rightv.setVisibility(View.VISIBLE);
            rightv.setText(setRightTv());
            flRight.setOnClickListener(v -> rightTvClick());
        }
        if (llyback != null) {
            llyback.setOnClickListener(v -> AppManager.getAppManager().finishActivity());
        }
        //透明状态栏占位
        if (findViewById(R.id.view_status_bar)!=null){
            View statusBar=findViewById(R.id.view_status_bar);
            statusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.captureStausBarHeight(this)));
            if (!SDKUtil.haveMarshmallow23()){
                statusBar.setBackgroundColor(Color.parseColor("#757575"));
            }

        }

    }


    protected void rightIvClick() {
        // Only the share_black icon starts sharing; any other icon does nothing here unless a
        // subclass overrides this method.
        if (setRightIv()==R.mipmap.share_black) {
            // The index is taken at click time, before the network reply.
            int pos = getUrlPos();
            addSubscription(HttpManger.getApiCommon().getGetshareurlhtml(PreferenceUtil.getString("user_id", "-1")).compose(RxUtils.rxSchedulerHelper())
                    , new BaseHandleObserver2<ShareUrlBean>() {
                        @Override
                        protected void onSuccess(ShareUrlBean shareUrlBean) {
                            // The dialog is shown before its data is filled in.
                            baseBottomDialog.show(getSupportFragmentManager());
                            String shareTile = "";
                            String shareDesc = "";
                            Bitmap shareBitm = null;
                            if (shareData != null) {
                                shareTile = (String) shareData.get("shareTitle");
                                shareDesc = (String) shareData.get("shareDesc");
                                shareBitm = (Bitmap) shareData.get("shareBitmap");
                            }
                            // The bitmap form is used only when the index fits the list; otherwise
                            // the text form is used, and the bitmap is dropped. For example, pos 2
                            // with a list of size 2 falls back to the fixed URL.
                            if (shareBitm != null&&pos<shareUrlBean.getResult().size()) {
                                showDialog.setData(shareBitm, shareUrlBean.getResult().get(pos), shareDesc, shareTile, "", "", "");
                            } else {
                                showDialog.setData(pos < shareUrlBean.getResult().size() ? shareUrlBean.getResult().get(pos) : "https://shop.example", shareDesc, shareTile);
                            }

                        }
                    });

        }
    }

    protected void rightTvClick() {

    }


    /**
     * -1 is the "no icon" value checked in onCreate.
     */
    protected int setRightIv() {
        return -1;
    }

    protected String setRightTv() {
        return null;
    }

    protected String setTvTitle() {
        return null;
    }

    /**
     * 监听控件
     * @param et1 最外依赖
     * @param button 被设置依赖
     * @param clear 清空按钮
     * @param editText et1和et可以依赖多个被设置控件依赖
     */
    protected void setEtListner(EditText et1, View button, View clear, EditText... editText){
        // Clearing et1 also triggers the text watcher below, which greys out the button.
        clear.setOnClickListener(v -> {
            et1.setText("");
            clear.setVisibility(View.GONE);
        });
        et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear button is visible only while et1 has focus and holds text.
                if (hasFocus && et1.getText().toString().length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
            }
        });
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reacts only to changes in et1; editing one of the other fields does not re-check
                // the button here.
                if (et1.getText().toString().length() > 0
                ) {
                    clear.setVisibility(View.VISIBLE);

                    // The button is enabled only if every extra field has text. The loop returns
                    // at the first empty field. For example, with fields "x" and "", the first
                    // pass enables the button and the second disables it and stops. With no extra
                    // fields the button's state is left as it was.
                    for (int i3 = 0; i3 < editText.length; i3++) {
                        if (editText[i3].getText().toString().length() > 0) {
                            button.setClickable(true);
                            button.setBackgroundResource(R.drawable.rad4_red);
                        } else {
                            button.setClickable(false);
                            button.setBackgroundResource(R.drawable.rad4_red_half);
                            return;
                        }
                    }
                } else {
                    button.setBackgroundResource(R.drawable.rad4_red_half);
                    clear.setVisibility(View.GONE);
                    button.setClickable(false);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Single-field form: the button follows et1 alone.
     */
    protected void setEtListner2(EditText et1, View button, View clear){
        clear.setOnClickListener(v -> {
            et1.setText("");
            clear.setVisibility(View.GONE);
        });
        et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && et1.getText().toString().length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
            }
        });
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (et1.getText().toString().length() > 0
                ) {
                    clear.setVisibility(View.VISIBLE);
                    button.setClickable(true);
                    button.setBackgroundResource(R.drawable.rad4_red);
                } else {
                    button.setBackgroundResource(R.drawable.rad4_red_half);
                    clear.setVisibility(View.GONE);
                    button.setClickable(false);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Index into the share URL list from the server; 0 by default.
     */
    protected int getUrlPos() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // showDialog exists only when a right icon was set, hence the null check.
        if (showDialog != null) {
            showDialog.release();
        }
    }

}
