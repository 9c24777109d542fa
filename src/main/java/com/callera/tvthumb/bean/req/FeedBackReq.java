/*
 * Request body for a feedback report: text, type, phone, image address, user and a list of content
 * ids that describe app state. Text and phone start as the placeholder 暂无 and the type starts as
 * 2, so a report built without setters still carries those values. Image, user and contents stay
 * null until set.
 */
package com.callera.tvthumb.bean.req;

import java.util.List;

/** brief include those infomation:
 reportImg oss图片地址
 reportInfo 反馈信息（字符串）
 reportType 意见反馈类型，2 必须
 reportPhone 联系电话（手机号等，字符串）
 reportContents == app 状态
 */
public class FeedBackReq {
    public String reportInfo = "暂无";
    public int reportType = 2; //意见反馈类型, 2=意见反馈
    public String reportPhone = "暂无";
    public String reportImg;
    public String reportUser;


    /**
     * Each entry wraps one content id; the list is null until setReportContents is called.
     */
    public List<Content> reportContents;

    public List<Content> getReportContents() {
        return reportContents;
    }

    public String getReportImg() {
        return reportImg;
    }

    public String getReportInfo() {
        return reportInfo;
    }

    public String getReportPhone() {
        return reportPhone;
    }

    public int getReportType() {
        return reportType;
    }

    public String getReportUser() {
        return reportUser;
    }

    public void setReportContents(List<Content> reportContents) {
        this.reportContents = reportContents;
    }

    public void setReportImg(String reportImg) {
        this.reportImg = reportImg;
    }

    public void setReportInfo(String reportInfo) {
        this.reportInfo = reportInfo;
    }

    public void setReportPhone(String reportPhone) {
        this.reportPhone = reportPhone;
    }

    /**
     * Overwrites the default 2, and no range is checked.
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportUser(String reportUser) {
        this.reportUser = reportUser;
    }

    public static class Content {
        public String contentId;

        /**
         * The argument is stored unchanged as contentId.
         */
        public Content(String apkId) {
            this.contentId = apkId;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }
    }
}
