/*
 * Holds remaining-play-time values and turns duration, in milliseconds, into display text.
 * getRemainingDuration describes it for any user, while getDurationDes substitutes the VIP
 * description for VIP users or when nothing remains. Both methods treat a duration under ten
 * minutes (600,000 ms) as a fixed short message and otherwise format the span with TimeUtils.
 */
package com.callera.tvthumb.bean.resp.game;

import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;

import com.blankj.utilcode.util.TimeUtils;

import app.dialog.UserSession;

import java.text.MessageFormat;
import java.util.List;

/**
 * fun：剩余时长
 **/
public class RemainingTime {
    public long totalDurations;
    public long expendDuration;
    public long duration;
    public List<?> durations;


    public long getDuration() {
        return duration;
    }

    public CharSequence getDurationDes() {
        ThumbUserInfo info = UserSession.getUserInfo();
        // VIP status is checked together with the empty case, so a VIP with time left still gets
        // the VIP text.
        if (info.isVip() || this.duration <= 0L) {
            return info.getVipDescription();
        }
        StringBuilder build = new StringBuilder();
        long current = System.currentTimeMillis();
        // Exactly 600,000 ms fails this test and gets the formatted remaining time.
        if (duration - 10 * 60 * 1000L < 0) {
            build.append("免费体验时长不足10分钟");
        } else {
            // Passing current plus duration and current to getFitTimeSpan formats just the
            // duration, to at most three units; for example, 5,400,000 ms becomes one hour and
            // thirty minutes.
            build.append(MessageFormat.format("免费体验时长剩余{0}", TimeUtils.getFitTimeSpan(current + duration, current,  3)));
        }
        return build;
    }

    public List<?> getDurations() {
        return durations;
    }

    public long getExpendDuration() {
        return expendDuration;
    }

    /**
     * Checks three cases in order: zero or less, under ten minutes, then formatted. For example,
     * -1 gives the used-up text and 300,000 ms gives the under-ten-minutes text.
     */
    public CharSequence getRemainingDuration() {
        if (duration <= 0L) {
            return "已用完";
        } else if (duration - 10 * 60 * 1000L < 0) {
            return "剩余时长不足10分钟";
        } else {
            long current = System.currentTimeMillis();
            return MessageFormat.format("剩余{0}", TimeUtils.getFitTimeSpan(current + duration, current,  3));
        }
    }

    public long getTotalDurations() {
        return totalDurations;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurations(List<?> durations) {
        this.durations = durations;
    }

    public void setExpendDuration(long expendDuration) {
        this.expendDuration = expendDuration;
    }

    public void setTotalDurations(long totalDurations) {
        this.totalDurations = totalDurations;
    }
}
