package com.bralatro.platform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.library.utlis.ToastUtil;
import com.bralatro.platform.R;
import com.bralatro.platform.bean.VideoTopupBean;

/**
 * Video-membership tile. The beans carry no data and no top-up exists yet, so a tap only says so.
 */
public class VideoTopupAdp extends BaseQuickAdapter<VideoTopupBean, BaseViewHolder> {
    public VideoTopupAdp() {
        super(R.layout.item_video_topup);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTopupBean item) {
        helper.getView(R.id.item).setOnClickListener(v -> ToastUtil.show("功能开发中，敬请期待~"));
    }
}
