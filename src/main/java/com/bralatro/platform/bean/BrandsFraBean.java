/*
 * Holds one index-bar group: a suspension header tag, an index tag and the brand list shown under
 * it. Both constructors pass the index tag to setBaseIndexTag and pinyin conversion is switched
 * off, so the caller supplies tags ready-made.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class BrandsFraBean extends BaseIndexPinyinBean {

    List<DrMa2Bean.ResultBean.BrandlistBean.BrandBean> list;


    public List<DrMa2Bean.ResultBean.BrandlistBean.BrandBean> getList() {
        return list;
    }

    public void setList(List<DrMa2Bean.ResultBean.BrandlistBean.BrandBean> list) {
        this.list = list;
    }

    private String suspensionTag;

    /**
     * Leaves list null, so setList must be called before getList is read.
     */
    public BrandsFraBean(String suspensionTag,String baseIndexTag) {
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(baseIndexTag);
    }

    public BrandsFraBean(String suspensionTag,String baseIndexTag, List<DrMa2Bean.ResultBean.BrandlistBean.BrandBean> list) {
        this.suspensionTag = suspensionTag;
        this.list = list;
        setBaseIndexTag(baseIndexTag);
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    @Override
    public String getTarget() {
        return null;
    }
}
