package com.ralnoren.library.indexlib.IndexBar.bean;

/**
 * Entry of an index-bar list. baseIndexTag is the index letter of the entry and
 * getSuspensionTag() the text of its group header. When isNeedToPinyin() is true the IndexBar
 * derives the letter from getTarget(); otherwise the tag set by setBaseIndexTag is used as is.
 */
public abstract class BaseIndexPinyinBean {

    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public boolean isNeedToPinyin() {
        return true;
    }

    /**
     * The text the index letter is taken from.
     */
    public abstract String getTarget();

    /**
     * Header text of the group this entry belongs to; entries with equal tags form one group.
     */
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
