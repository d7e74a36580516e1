// Stand-in for GSYVideoPlayer: com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack.
package com.shuyu.gsyvideoplayer.listener;

/** A VideoAllCallBack with empty methods, to override selectively. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }
}
