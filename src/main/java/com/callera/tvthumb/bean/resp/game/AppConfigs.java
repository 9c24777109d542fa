/*
 * Gson target for the remote app configuration, with one nested class per config key. Each field
 * name matches its JSON key, so renaming a field breaks parsing unless a @SerializedName is added.
 * A block that is absent from the response stays null, and code that reads it must check for that.
 */
package com.callera.tvthumb.bean.resp.game;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigs  {

    /**
     * tp_privilin_sdk_args 海马云游戏参数
     * tp_helpcenter 配置服务中心跳转链接地址
     * tp_privacy_agreement 隐私协议
     * tp_recently_channels_filter_switch 最近玩过表
     * tp_recommended_conversion tp 器件转向方式
     * tp_youth_mode tp青少年模式
     */
    public TPPriviLinSDKArgs tp_privilin_sdk_args;
    public TPHelperCenter tp_helpcenter;
    public TPPrivacyAgreement tp_privacy_agreement;
    public TPRecentlyChannelsFilterSwitch tp_recently_channels_filter_switch;
    public TPRecommendedConversion tp_recommended_conversion;
    public TPYouthMode tp_youth_mode;


    /**
     * Streaming options block; archive, orientaion and protoData are kept as strings, and the rest
     * as ints.
     */
    public static class TPPriviLinSDKArgs {
        public String archive;        // "1",是否开通存档功能, 0-不开通,1-开通
        public int fpsPeriod;         // "1000",fps统计周期 单位ms
        public int bandWidthPeriod;   // "1000",码率统计周期 单位ms
        public int decodeTimePeriod;  // "1000",解码时间统计周期 单位ms,目前位1秒
        public int noInputLimitTime;  // "-1",无输入时间上限,单位 s
        public int isEnableIpv6;      // "0",是否使用云端DNS,0 不使用. 1使用
        public int bandWidthPeak;     // "0"  所需的起始码率
        public int decodeType;        // "2", 解码方式, 0 软，1 硬，2 软硬
        public int streamType;        // "1“
        public int speed;             // "0" 拉流速度 0,1.
        public String orientaion;     // "0"渲染布局 "0" 横屏
        public int isShowTime;        // "1" 是否开场动画（0关闭，1打开）. 默认打开
        public String protoData;      // "0" 0或空:不使用protobuf压缩 1：使用protobuf压缩
    }

    public static class TPHelperCenter{
        public String url_value;
    }

    public static class TPPrivacyAgreement{
        public String agreement_code;
        public String service_url;
        public String privacy_url;
    }
    public static class TPRecentlyChannelsFilterSwitch{
        /**
         * List of channel strings; it is null if the JSON omits it.
         */
        public List<String> channels;
    }
    public static class  TPRecommendedConversion{
        public String conversion_method;
    }
    public static class TPYouthMode{
        /**
         * switch is a Java keyword, so the JSON key "switch" is bound to switchState here.
         */
        @SerializedName("switch")
        public String switchState;
    }

}
