// Stand-in for GSYVideoPlayer: com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder.
package com.shuyu.gsyvideoplayer.builder;

import android.graphics.drawable.Drawable;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Map;

/**
 * Player options applied by build(player). Nothing is decoded here, so the gesture, cache,
 * header, lock and progress-look options are accepted and have no effect.
 */
public class GSYVideoOptionBuilder {
    private String url;
    private String title;
    private int enlargeImageRes;
    private VideoAllCallBack callBack;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        this.title = title;
        return this;
    }

    public GSYVideoOptionBuilder setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) {
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) {
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String tag) {
        return this;
    }

    public GSYVideoOptionBuilder setDialogVolumeProgressBar(Drawable drawable) {
        return this;
    }

    public GSYVideoOptionBuilder setDialogProgressColor(int highLight, int normal) {
        return this;
    }

    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> headers) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean lock) {
        return this;
    }

    public GSYVideoOptionBuilder setBottomProgressBarDrawable(Drawable drawable) {
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, title, callBack);
        if (enlargeImageRes != 0) {
            player.getFullscreenButton().setImageResource(enlargeImageRes);
        }
    }
}
