/*
 * Request body that carries a score for a target identified by id and name.
 */
package com.callera.tvthumb.bean.req;

public class CommitCommentReq {
    public long targetId;
    public String targetName;
    public int targetScore;
}
