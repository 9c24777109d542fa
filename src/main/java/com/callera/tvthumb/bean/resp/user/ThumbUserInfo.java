/*
 * Holds a user profile as public fields with getters and setters, and answers the IUserInfo
 * questions. Login state and every VIP answer come from UserSession rather than from the profile
 * fields. isVip and isBaoYue fall back to false when the session's VIP info is null, while
 * isVipValid, getVipLevel and the date in getVipDescription expect it to be present.
 * getDisplayName is the only method that mixes profile fields with session state.
 */
package com.callera.tvthumb.bean.resp.user;

import com.callera.tvthumb.bean.resp.game.UserVipInfo;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import app.dialog.UserSession;

import java.text.MessageFormat;
import java.util.List;

/**
 * Getters and setters are plain field access; the logic sits in the IUserInfo methods,
 * getVipLevel, getVipValidTime, hasPhone and isBaoYue.
 */
public class ThumbUserInfo implements IUserInfo {

    public int account_valid;
    public String address;
    public int age;
    public int assistant;
    public Object assistant_channel_code;
    public Object assistant_phone;
    public String birthday;
    public String card_num;
    public String city;
    public String company;
    public String email;
    public int guest;
    public String head_url;
    public int id;
    public String interest;
    public int is_default_head;
    public int is_email_bind;
    public int is_phone_bind;
    public String linkedEmail;
    public String linkedPhone;
    public int login_type;
    public int marital_status;
    public String msn_code;
    public String name;
    public String nickname;
    public String phone;
    public String platitude;
    public String province;
    public String qq_code;
    public String real_name;
    public String school;
    public int sex;
    public int standing;
    public int status;
    public String third_part_info;
    public int third_type;
    public String user_headback_img;
    public List<?> user_images;
    public String wb_code;


    public int getAccount_valid() {
        return this.account_valid;
    }

    public String getAddress() {
        return this.address;
    }

    public int getAge() {
        return this.age;
    }

    public int getAssistant() {
        return this.assistant;
    }

    public Object getAssistant_channel_code() {
        return this.assistant_channel_code;
    }

    public Object getAssistant_phone() {
        return this.assistant_phone;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getCard_num() {
        return this.card_num;
    }

    public String getCity() {
        return this.city;
    }

    public String getCompany() {
        return this.company;
    }


    @Override
    public String getDisplayName() {

        // Picks the last non-empty value of nickname, name and real_name, so real_name wins over
        // name and name wins over nickname. If all three are empty, the result is the guest label
        // "游客".
        String result = nickname;
        if (ObjectUtils.isNotEmpty(result)) {
            result = nickname;
        } else {
            result = "游客";
        }

        if (ObjectUtils.isNotEmpty(name)) {
            result = this.name;
        }

        if (ObjectUtils.isNotEmpty(real_name)) {
            result = real_name;
        }

        //游客
        if (!isLogin()) {
            // When not logged in, any name is replaced by the guest label plus the id, so name
            // "Tom" with id 42 gives "游客42". A result that already starts with the label is kept,
            // so a guest with no names shows just "游客" without an id. The non-empty test always
            // passes here because every branch above leaves a non-empty string.
            if (ObjectUtils.isNotEmpty(result)
                    && !result.startsWith("游客")) {
                // String.valueOf keeps the id as plain digits; passing the int straight to
                // MessageFormat would group it, turning 12345 into "12,345" in many locales.
                result = MessageFormat.format("游客{0}", String.valueOf(getId()));
            }
        }
        return result;
    }

    public String getEmail() {
        return this.email;
    }

    public int getGuest() {
        return this.guest;
    }

    public String getHead_url() {
        return this.head_url;
    }

    public int getId() {
        return this.id;
    }

    public String getInterest() {
        return this.interest;
    }

    public int getIs_default_head() {
        return this.is_default_head;
    }

    public int getIs_email_bind() {
        return this.is_email_bind;
    }

    public int getIs_phone_bind() {
        return this.is_phone_bind;
    }

    public String getLinkedEmail() {
        return this.linkedEmail;
    }

    public String getLinkedPhone() {
        return this.linkedPhone;
    }

    public int getLogin_type() {
        return this.login_type;
    }

    public int getMarital_status() {
        return this.marital_status;
    }

    public String getMsn_code() {
        return this.msn_code;
    }

    public String getName() {
        return this.name;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPlatitude() {
        return this.platitude;
    }

    public String getProvince() {
        return this.province;
    }

    public String getQq_code() {
        return this.qq_code;
    }

    public String getReal_name() {
        return this.real_name;
    }

    public String getSchool() {
        return this.school;
    }

    public int getSex() {
        return this.sex;
    }

    public int getStanding() {
        return this.standing;
    }

    public int getStatus() {
        return this.status;
    }

    public String getThird_part_info() {
        return this.third_part_info;
    }

    public int getThird_type() {
        return this.third_type;
    }

    public String getUser_headback_img() {
        return this.user_headback_img;
    }

    public List<?> getUser_images() {
        return this.user_images;
    }

    @Override
    public String getVipDescription() {
        // There are three outcomes: not a member; a member whose end time is in the future, which
        // shows the formatted end date; or a member whose end time has passed.
        if (isVip()) {
            if (isVipValid()) {
                return "会员有效期：" + getVipValidTime();
            } else {
                return "大拇哥会员已过期";
            }
        }


        return "您还不是大拇哥会员";
    }


    public int getVipLevel() {
        // Reads the level from the session on each call and requires the VIP info to be present,
        // because the result is used without a check.
        return UserSession.getVipInfo().getLevel();
    }

    private String getVipValidTime() {

        // end_time is handled as epoch milliseconds, the same unit isVipValid compares with
        // System.currentTimeMillis. Only getVipDescription calls this, after both isVip and
        // isVipValid have passed.
        long endTime = UserSession.getVipInfo().getEnd_time();

        return TimeUtils.millis2String(endTime, "yyyy-MM-dd");

    }

    public boolean hasPhone() {
        // Checks only the phone field; linkedPhone and is_phone_bind are not consulted.
        return ObjectUtils.isNotEmpty(phone);
    }

    //是不是 是否为保月会员 true 是保月会员  false 不是保月会员
    public boolean isBaoYue() {
        boolean result = false;

        UserVipInfo vipInfo = UserSession.getVipInfo();
        if (vipInfo != null) {
            // Only a status of exactly 1 counts; any other status, or no VIP info, yields false.
            result = vipInfo.getStatus() == 1;
        }

        return result;
    }

    @Override
    public boolean isLogin() {
        // Login state comes from the session, not from the guest or login_type fields of this
        // object, so any profile instance reports what the current session says.
        return UserSession.isLoggedIn();
    }

    /**
     * 是否是大拇哥会员
     *
     * @return
     */
    @Override
    public boolean isVip() {
        boolean result = false;
        UserVipInfo vipInfo = UserSession.getVipInfo();
        if (vipInfo != null) {
            // Any level of 1 or more counts as membership, and level 0 or missing VIP info yields
            // false. Expiry is not part of this test; isVipValid checks it separately.
            result = vipInfo.getLevel() >= 1;
        }
        return result;
    }

    @Override
    public boolean isVipValid() {
        // Valid only while the end time is strictly in the future, so an end time equal to the
        // current millisecond already counts as expired. getVipDescription calls this only after
        // isVip has returned true.
        return (UserSession.getVipInfo().getEnd_time() - System.currentTimeMillis()) > 0;
    }

    public void setAccount_valid(int account_valid) {
        this.account_valid = account_valid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAssistant(int assistant) {
        this.assistant = assistant;
    }

    public void setAssistant_channel_code(Object assistant_channel_code) {
        this.assistant_channel_code = assistant_channel_code;
    }

    public void setAssistant_phone(Object assistant_phone) {
        this.assistant_phone = assistant_phone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGuest(int guest) {
        this.guest = guest;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setIs_default_head(int is_default_head) {
        this.is_default_head = is_default_head;
    }

    public void setIs_email_bind(int is_email_bind) {
        this.is_email_bind = is_email_bind;
    }

    public void setIs_phone_bind(int is_phone_bind) {
        this.is_phone_bind = is_phone_bind;
    }

    public void setLinkedEmail(String linkedEmail) {
        this.linkedEmail = linkedEmail;
    }

    public void setLinkedPhone(String linkedPhone) {
        this.linkedPhone = linkedPhone;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public void setMarital_status(int marital_status) {
        this.marital_status = marital_status;
    }

    public void setMsn_code(String msn_code) {
        this.msn_code = msn_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatitude(String platitude) {
        this.platitude = platitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQq_code(String qq_code) {
        this.qq_code = qq_code;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStanding(int standing) {
        this.standing = standing;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThird_part_info(String third_part_info) {
        this.third_part_info = third_part_info;
    }

    public void setThird_type(int third_type) {
        this.third_type = third_type;
    }

    public void setUser_headback_img(String user_headback_img) {
        this.user_headback_img = user_headback_img;
    }

    public void setUser_images(List<?> user_images) {
        this.user_images = user_images;
    }

    public void setWb_code(String wb_code) {
        this.wb_code = wb_code;
    }


    public String getWb_code() {
        return this.wb_code;
    }


}
