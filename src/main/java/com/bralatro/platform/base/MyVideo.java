/*
 * Video player that uses its own layout and calls an optional listener each time the player hides
 * its controls.
 */
package com.bralatro.platform.base;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.bralatro.platform.R;

public class MyVideo extends StandardGSYVideoPlayer {
    public interface hideAllWidgetListener{
        void onHideWidget();
    }
    public MyVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideo(Context context) {
        super(context);
    }

    public MyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // The listener is optional; when it is null only the base hiding runs.
        if (hideAllWidgetListener != null) {
            hideAllWidgetListener.onHideWidget();
        }
    }

    /**
     * Public, so it can be assigned directly as well as through the setter.
     */
    public hideAllWidgetListener hideAllWidgetListener;

    public void setHideAllWidgetListener(MyVideo.hideAllWidgetListener hideAllWidgetListener) {
        this.hideAllWidgetListener = hideAllWidgetListener;

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cus;
    }
}
