/*
 * Plain response holder for one comment: ids, content, target and score, timestamps, status flags
 * and like and reply counts. It has no behaviour.
 */
package com.callera.tvthumb.bean.resp.game;

public class CommentEntity {
    public int commentId;
    public int clientId;
    public long userId;
    public String content;
    public int targetType;
    public int targetId;
    public int targetScore;
    public long insertTime;
    public long updateTime;
    public int highQuality;
    public int fakeChannel;
    public long publishTime;
    public int operatorId;
    public long verifyTime;
    public long likeTimes;
    public long replyTimes;
    public int commentStatus;
}
