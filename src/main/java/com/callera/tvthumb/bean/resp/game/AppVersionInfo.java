/*
 * Version record from the server, with flags that decide whether an update is offered and whether
 * it is forced.
 */
package com.callera.tvthumb.bean.resp.game;

import java.util.List;

/**
 * 软件版本信息
 */
public class AppVersionInfo {

    public String content_id;
    public long version;
    public String title;
    public String description;
    public String update_type;
    public int model_id;
    public String pkg_file;
    public String alert_msg;
    public String enable_type;
    public List<UpdateRange> updateRanges;

    public static class UpdateRange {
        public int begin_value;
        public boolean begin_open_interval;
        public int end_value;
        public boolean end_open_interval;
        public int strategy;
    }

    /**
     * Forced only when update_type is exactly "1"; null or any other value gives false.
     */
    public boolean isForceUpdate() {
        return "1".equals(update_type);
    }

    /**
     * True whenever version exceeds the fixed value 42152, whatever enable_type holds. For
     * example, 42153 gives true and 42152 gives false.
     */
    public boolean isNeedUpdate() {
        // 与当前应用版本号比较
        if (42152L < version) {
            if ("0".equals(enable_type)) {
                return true;
            } else if ("1".equals(enable_type)) {

            }
            return true;
        }
        return false;
    }
}
