package com.bralatro.platform.utils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a grouped grid: its view type, how many grid columns it spans, the position of the
 * group (left-hand list entry) it belongs to, and its content bean.
 */
public class MultipleItem2 implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    private int parentPos;
    private Object content;

    public MultipleItem2(int itemType, int spanSize, int parentPos, Object content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.parentPos = parentPos;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public int getParentPos() {
        return parentPos;
    }

    public Object getContent() {
        return content;
    }
}
