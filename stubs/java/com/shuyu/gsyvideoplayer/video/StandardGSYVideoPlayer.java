// Stand-in for GSYVideoPlayer: com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer. A frame with the player's controls; video is not decoded.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Inflates getLayoutId() (when a subclass gives one) and adds a title, a back button and a
 * full-screen button. A tap on the player toggles the controls (the layout's layout_bottom bar
 * and the full-screen button) and reports onClickBlank.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private TextView titleTextView;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private View bottomContainer;
    private String url;
    private String title;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
            int id = getResources().getIdentifier("layout_bottom", "id", context.getPackageName());
            bottomContainer = id == 0 ? null : findViewById(id);
        }
        titleTextView = new TextView(context);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        addView(backButton, new LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        addView(titleTextView, new LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(fullscreenButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setOnClickListener(v -> {
            if (fullscreenButton.getVisibility() == View.VISIBLE) {
                hideAllWidget();
            } else {
                fullscreenButton.setVisibility(View.VISIBLE);
                if (bottomContainer != null) {
                    bottomContainer.setVisibility(View.VISIBLE);
                }
            }
            if (callBack != null) {
                callBack.onClickBlank(url, title, this);
            }
        });
    }

    /** The player's layout; 0 keeps only the built-in controls. */
    public int getLayoutId() {
        return 0;
    }

    protected void hideAllWidget() {
        fullscreenButton.setVisibility(View.INVISIBLE);
        if (bottomContainer != null) {
            bottomContainer.setVisibility(View.INVISIBLE);
        }
    }

    public void setUp(String url, String title, VideoAllCallBack callBack) {
        this.url = url;
        this.title = title;
        this.callBack = callBack;
        titleTextView.setText(title);
    }

    /** Makes this the current player; the source counts as prepared at once (nothing is decoded). */
    public void startPlayLogic() {
        GSYVideoManager.play(this);
        if (callBack != null) {
            post(() -> callBack.onPrepared(url, title, this));
        }
    }

    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYVideoManager.enterFull(context, this, statusBar);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }
}
