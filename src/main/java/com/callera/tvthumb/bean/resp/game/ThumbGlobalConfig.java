/*
 * Holds a list of menus, each with content entries that carry links. initURLConfig looks up five
 * entries by menu title and content title and copies their activity_link into static URL fields of
 * UrlConstants and H5Activity, so code that reads those fields afterwards sees the configured
 * value. An entry that is missing or has an empty link leaves the existing default in place and
 * logs a warning.
 */
package com.callera.tvthumb.bean.resp.game;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.activity.H5Activity;

import lib.app.base.config.UrlConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class ThumbGlobalConfig {
    public String title;
    public List<Menu> value;

    public class Menu {
        public String title;
        public String icon;
        public String link;
        public List<Content> contents;

        public class Content {
            public String title;
            public String icon;
            public String icon_active;
            public String link;
            public String activity_link;
        }
    }

    /**
     * Returns the first content whose title matches inside a menu whose title matches. If one
     * matching menu lacks the content, later menus with the same title are still searched. A null
     * value, null contents or no match give null.
     */
    private Menu.Content findContent(String title, String contentTitle) {
        if (this.value == null) {
            return null;
        }
        for (Menu menu : this.value) {
            if (ObjectUtils.equals(menu.title, title)) {
                if (menu.contents != null) {
                    for (Menu.Content content : menu.contents) {
                        if (ObjectUtils.equals(content.title, contentTitle)) {
                            return content;
                        }
                    }
                }
            }
        }
        return null;
    }

    private String findURL(String title, String contentTitle) {
        Menu.Content content = findContent(title, contentTitle);
        if (content != null) {
            // Returns activity_link, not link; the other link and icon fields are not read here.
            return content.activity_link;
        }
        return null;
    }

    /**
     * A null config only shows a toast and leaves every URL at its current value.
     */
    public static void initURLConfig(ThumbGlobalConfig thumbGlobalConfig) {
        if (thumbGlobalConfig == null) {
            ToastUtils.showShort("大拇哥全局助手配置初始化失败！");
        } else {
            String user_agreement_url = thumbGlobalConfig.findURL("隐私与安全", "用户协议");
            // isNotEmpty rejects both null and an empty string, so an empty link in the config
            // keeps the default.
            if (ObjectUtils.isNotEmpty(user_agreement_url)) {
                UrlConstants.THUMB_USER_AGREEMENT_URL = user_agreement_url;
            } else {
                LogUtils.wTag("initURLConfig", "THUMB_USER_AGREEMENT_URL is null !!! use default:" + UrlConstants.THUMB_USER_AGREEMENT_URL);
            }

            // Uses the same menu title as the agreement lookup, with a different content title.
            String user_privacy_url = thumbGlobalConfig.findURL("隐私与安全", "隐私政策");
            if (ObjectUtils.isNotEmpty(user_privacy_url)) {
                UrlConstants.THUMB_USER_PRIVACY_URL = user_privacy_url;
            } else {
                LogUtils.wTag("initURLConfig", "THUMB_USER_PRIVACY_URL is null !!! use default:" + UrlConstants.THUMB_USER_PRIVACY_URL);
            }

            String about_us_url = thumbGlobalConfig.findURL("关于大拇哥", "官网地址");
            if (ObjectUtils.isNotEmpty(about_us_url)) {
                UrlConstants.THUMB_ABOUT_US = about_us_url;
            } else {
                LogUtils.wTag("initURLConfig", "THUMB_ABOUT_US is null !!! use default:" + UrlConstants.THUMB_ABOUT_US);
            }

            String vip_pay_url = thumbGlobalConfig.findURL("计费页面", "计费地址");
            if (ObjectUtils.isNotEmpty(vip_pay_url)) {
                // Writes a static field on H5Activity, shared with any code that reads it there.
                H5Activity.VIP_PAY_URL = vip_pay_url;
            } else {
                LogUtils.wTag("initURLConfig", "VIP_PAY_URL is null !!! use default:" + H5Activity.VIP_PAY_URL);
            }

            String vip_exchange_url = thumbGlobalConfig.findURL("会员兑换", "会员兑换地址");
            if (ObjectUtils.isNotEmpty(vip_exchange_url)) {
                H5Activity.VIP_EXCHANGE_URL = vip_exchange_url;
            } else {
                LogUtils.wTag("initURLConfig", "VIP_EXCHANGE_URL is null !!! use default:" + H5Activity.VIP_EXCHANGE_URL);
            }

            // Logs the final value of each of the five URLs, whether configured or default.
            LogUtils.dTag("initURLConfig", "THUMB_USER_AGREEMENT_URL:" + UrlConstants.THUMB_USER_AGREEMENT_URL);
            LogUtils.dTag("initURLConfig", "THUMB_USER_PRIVACY_URL:" + UrlConstants.THUMB_USER_PRIVACY_URL);
            LogUtils.dTag("initURLConfig", "THUMB_ABOUT_US:" + UrlConstants.THUMB_ABOUT_US);
            LogUtils.dTag("initURLConfig", "VIP_PAY_URL:" + H5Activity.VIP_PAY_URL);
            LogUtils.dTag("initURLConfig", "VIP_EXCHANGE_URL:" + H5Activity.VIP_EXCHANGE_URL);
        }
    }
}
