/*
 * Sends analytics events to LogAgent, each carrying a fixed set of string parameters: the current
 * user's id, a constant version code, client and channel ids, and a scenes value of 0. An event is
 * named either by the code of an EventType constant or by a raw code string. reportEventType
 * forwards to reportEvent, while reportGameEvent builds the same map plus the game id. Every call
 * reads the user from UserSession at send time, so user info must be present.
 */
package app.dialog;

import com.blankj.utilcode.util.Utils;

import egame.log.LogAgent;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    /**
     * Only the constant's code reaches the log, and its name is not sent. Constants that share a
     * code, such as TYPE_PARENT_04 and TYPE_SETTING_08, therefore produce identical records.
     */
    public static void reportEventType(EventType eventType) {
        reportEvent(eventType.getCode());
    }

    /**
     * Builds its own copy of the parameter map rather than calling reportEvent, because this map
     * also carries game_id; a gameId of 7 is sent as the string "7". Any change to the common keys
     * has to be made in both methods.
     */
    public static void reportGameEvent(EventType eventType, int gameId) {
        Map<String, String> params = new HashMap<>();
        // getId is called on the result of getUserInfo with no null check, so reporting before
        // user info exists throws instead of sending.
        params.put("user_id", String.valueOf(UserSession.getUserInfo().getId()));
        params.put("version_code", String.valueOf(42152));
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("channel_id", "YOUR_CHANNEL_ID");
        params.put("scenes", String.valueOf(0));
        params.put("game_id", String.valueOf(gameId));
        LogAgent.recordEvent(Utils.getApp(), eventType.getCode(), params);
    }

    /**
     * Takes any code string, not only one from EventType. It records the code with the shared
     * parameters against the application context from Utils.getApp, so no activity is needed.
     */
    public static void reportEvent(String eventCode) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(UserSession.getUserInfo().getId()));
        params.put("version_code", String.valueOf(42152));
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("channel_id", "YOUR_CHANNEL_ID");
        params.put("scenes", String.valueOf(0));
        LogAgent.recordEvent(Utils.getApp(), eventCode, params);
    }

    /**
     * Event codes paired with a readable label. Codes are not unique, and the prefix groups (home,
     * parent, order, setting, collect) only organise the constants.
     */
    public enum EventType {
        TYPE_APP_START("client_startup", "客户端启动"),
        TYPE_APP_EXIT("g_quit_client", "客户端退出"),
        TYPE_HOME_01("g_homepage", "进入首页"),
        TYPE_HOME_02("out_homepage", "退出首页"),
        TYPE_HOME_03("g_banner", "进入轮播图（广告位）"),
        TYPE_HOME_04("g_game", "点击应用"),
        TYPE_HOME_05("g_game_record", "最近常玩模块"),
        TYPE_HOME_06("game_start", "启动游戏/进入游戏页面"),
        TYPE_HOME_07("e_trial_guide", "试玩提醒页面"),
        TYPE_HOME_08("e_trial_end", "试玩结束页面"),
        TYPE_HOME_09("out_trial_end", "试玩结束页面--退出按钮"),
        TYPE_HOME_10("g_trial_end_order", "试玩结束页面--订购按钮"),
        TYPE_HOME_11("out_banner", "退出轮播图"),
        TYPE_HOME_12("out_game", "退出应用"),
        TYPE_HOME_13("g_yybb", "进入悠优宝贝页面"),
        TYPE_HOME_14("out_yybb", "退出悠优宝贝页面"),
        TYPE_HOME_15("g_video", "点击视频"),
        TYPE_HOME_16("g_video", "退出视频"),
        TYPE_HOME_17("g_audio", "点击音频"),
        TYPE_HOME_18("g_audio", "退出音频"),
        TYPE_HOME_19("g_dmg", "进入大拇哥应用页面"),
        TYPE_HOME_20("out_dmg", "退出大拇哥应用页面"),
        TYPE_HOME_21("g_hot", "进入热门精选"),
        TYPE_HOME_22("out_hot", "退出热门精选"),
        TYPE_HOME_23("g_history_collect", "进入历史收藏页面"),

        TYPE_PARENT_01("g_parent", "进入家长中心"),
        TYPE_PARENT_02("out_parent", "退出家长中心"),
        TYPE_PARENT_03("g_renew", "点击立即续费"),
        TYPE_PARENT_04("g_vip", "点击立即开通会员"),
        TYPE_PARENT_05("g_help", "点击帮助中心"),
        TYPE_PARENT_06("g_settings", "点击账号设置"),
        TYPE_PARENT_07("g_about", "点击关于大拇哥"),
        TYPE_PARENT_08("g_security", "点击隐私与安全"),
        TYPE_PARENT_09("g_child_settings", "进入儿童设置页面"),
        TYPE_PARENT_10("out_child_settings", "退出儿童设置页面"),
        TYPE_PARENT_11("g_eye_protection", "开启保护眼睛"),

        TYPE_ORDER_01("g_order", "进入订购页面"),
        TYPE_ORDER_02("out_order", "退出订购页面"),
        TYPE_ORDER_03("g_pay_launch", "确认支付按钮"),
        TYPE_ORDER_04("pay_status", "支付状态监控"),

        TYPE_SETTING_01("g_help", "进入帮助中心页面"),
        TYPE_SETTING_02("out_help", "退出帮助中心页面"),
        TYPE_SETTING_03("g_feedback", "点击意见反馈"),
        TYPE_SETTING_04("g_refer", "点击意见反馈提交按钮"),
        TYPE_SETTING_05("g_mine", "进入我的账号页面"),
        TYPE_SETTING_06("g_binding", "绑定手机号"),
        TYPE_SETTING_07("g_renew", "点击续费"),
        TYPE_SETTING_08("g_vip", "点击立即开通"),
        TYPE_SETTING_09("g_about", "进入关于大拇哥页面"),
        TYPE_SETTING_10("g_share", "分享给好友"),
        TYPE_SETTING_11("g_detail", "点击关于大拇哥"),
        TYPE_SETTING_12("g_update", "检查更新"),
        TYPE_SETTING_13("g_security", "进入隐私与安全"),
        TYPE_SETTING_14("g_tips", "点击温馨提示"),
        TYPE_SETTING_15("g_monthly", "点击包月协议"),
        TYPE_SETTING_16("g_sla", "点击服务协议"),

        TYPE_COLLECT_01("g_history", "点击历史记录"),
        TYPE_COLLECT_02("g_history_video", "历史记录--动画"),
        TYPE_COLLECT_03("g_history_audio", "历史记录--听听"),
        TYPE_COLLECT_04("g_history_game", "历史记录--玩一玩"),
        TYPE_COLLECT_05("g_history_edit", "历史记录--编辑"),
        TYPE_COLLECT_06("g_collect", "点击我的收藏"),
        TYPE_COLLECT_07("g_collect_video", "我的收藏--动画"),
        TYPE_COLLECT_08("g_collect_audio", "我的收藏--听听"),
        TYPE_COLLECT_09("g_collect_game", "我的收藏--玩一玩"),
        TYPE_COLLECT_10("g_collect_edit", "我的收藏--编辑");

        /**
         * Both fields are public and non-final, so a caller can change a constant's code for every
         * later report.
         */
        public String code;
        public String name;

        EventType(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
