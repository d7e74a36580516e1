package com.ralnoren.library.utlis;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of a multi-type list: its view type, its width in grid spans (1 by default) and its data,
 * of type T (raw lists cast it back to the type they put in).
 */
public class MultipleItem<T> implements MultiItemEntity {

    private final int itemType;
    private int spanSize = 1;
    private T content;

    public MultipleItem(int itemType, T content) {
        this.itemType = itemType;
        this.content = content;
    }

    public MultipleItem(int itemType, int spanSize, T content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    public MultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public T getContent() {
        return content;
    }
}
