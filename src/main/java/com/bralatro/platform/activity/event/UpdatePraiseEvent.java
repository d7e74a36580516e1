package com.bralatro.platform.activity.event;

/**
 * A post's like state changed on its detail screen: the post id, praise (1 liked, 0 not) and the
 * new like count, so the feeds can update the same post.
 */
public class UpdatePraiseEvent {
    private int tieziId;
    private int praise;
    private int praiseNum;

    public UpdatePraiseEvent(int tieziId, int praise, int praiseNum) {
        this.tieziId = tieziId;
        this.praise = praise;
        this.praiseNum = praiseNum;
    }

    public int getTieziId() {
        return tieziId;
    }

    public int getPraise() {
        return praise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }
}
