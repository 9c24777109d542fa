/*
 * Holds one game record as it arrives in a server response and as a row in the local game table,
 * and exposes it to list code through IEntity. The all-argument constructor and the _ID,
 * start_type, game_url, createTime, modifyTime and collect fields serve the table. The two nested
 * PropertyConverter classes turn a List<String> or a ControlTypeBean into JSON text for a single
 * column and back. For display, getImageUrl() reads the imageType field, maps it to one image
 * field through getImageUrl(ImageType) and falls back to tp_common_img. getName() and
 * getFlagResID() supply the title and a value from EntityUtils.
 */
package com.callera.tvthumb.bean.resp.game;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

import game.entity.EntityUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.Serializable;
import java.util.List;

/**
 * Response bean for one game entry. It must stay Serializable, so every field's runtime value must
 * be serializable too. That includes the nested ControlTypeBean and the lists. getImageUrl()
 * picks one of several image fields according to imageType.
 */
public class GameEntity implements IEntity, Serializable {

    /**
     * Neither constructor takes this value, so an entity built either way starts at TYPE_COMMON
     * until setImageType or a direct assignment changes it; as an enum constant it serializes
     * along with the object.
     */
    public ImageType imageType = ImageType.TYPE_COMMON;

    /**
     * Plain longs with no conversion in this class; they are read and written only through their
     * accessors and the all-argument constructor.
     */
    public long activity_end_time;
    public long activity_start_time;
    public int cloud_game_id;
    public String cloud_type;
    public int content_id;
    /**
     * Stays null when the response or row has no value, and ControlTypeBeanPropertyConvert keeps
     * that null as a null column rather than writing a bean of zeros.
     */
    public ControlTypeBean control_type;
    public String description;
    public int free_game;
    public String game_class;
    public String game_desc;
    public String game_device_type;
    /**
     * Held as an int although the all-argument constructor takes a long for it; see the narrowing
     * there.
     */
    public int game_id;
    public int game_screen;
    public String img_horizontal_480_270;
    public String img_vertical_300_400;
    public String img_logo;
    public String link;
    public String lst_time;
    public int member_type;
    public int model_id;
    public String open_img_handle;
    public String open_img_icon;
    public String open_video;
    public String pkg_name;
    public int position;
    public String score;
    public int status;
    public String terminal_name;
    public String title;
    public int total_time;
    public String tp_common_img;
    public String tp_hot_active_img;
    public String tp_img_banner;
    public String tp_img_horizontal;
    public String tp_img_vertical;
    public String tp_ip_img;
    public String user_play_identity_status;
    /**
     * These lists may be null and no accessor substitutes an empty list, so callers must check
     * before iterating.
     */
    public List<String> img_1080p;
    public List<String> online_platform;
    public List<String> tags;

    /**
     * Local columns of the GAME_ENTITY table (GameEntityDao): row key, start types, game address,
     * record times and the collect flag.
     */
    public Long _ID;
    public List<String> start_type;
    public String game_url;
    /**
     * Nothing in this class fills these two times; they stay 0 unless a caller or the all-argument
     * constructor sets them.
     */
    public long createTime;
    public long modifyTime;
    public boolean collect;

    /**
     * Leaves every field at its Java default (0, false or null), except imageType, which is
     * TYPE_COMMON.
     */
    public GameEntity() {
    }

    /**
     * Fills every stored field from the matching argument. The order is positional, so reordering
     * parameters silently swaps values of the same type, such as the many String image fields.
     */
    public GameEntity(Long _ID, int model_id, int content_id, String title, String description,
                      List<String> tags, String score, int member_type, int free_game,
                      int cloud_game_id, String game_class, String game_desc, long game_id,
                      ControlTypeBean control_type, String game_device_type,
                      String user_play_identity_status, List<String> online_platform,
                      int game_screen, String cloud_type, String tp_img_banner,
                      String tp_img_horizontal, String tp_img_vertical, String tp_common_img,
                      String tp_ip_img, String tp_hot_active_img, String open_video,
                      String img_horizontal_480_270, String open_img_icon,
                      String img_vertical_300_400, List<String> img_1080p, String open_img_handle,
                      String img_logo, String pkg_name, String lst_time, String terminal_name,
                      int total_time, int position, List<String> start_type, String game_url,
                      long activity_end_time, String link, long activity_start_time, int status,
                      long createTime, long modifyTime, boolean collect) {
        this._ID = _ID;
        this.model_id = model_id;
        this.content_id = content_id;
        this.title = title;
        this.description = description;
        // Lists and the control bean are kept by reference, not copied, so later changes to the
        // caller's list show up in this entity and the reverse.
        this.tags = tags;
        this.score = score;
        this.member_type = member_type;
        this.free_game = free_game;
        this.cloud_game_id = cloud_game_id;
        this.game_class = game_class;
        this.game_desc = game_desc;
        // The cast keeps only the low 32 bits of the long: 2147483648L becomes -2147483648, while
        // any id from 0 to 2147483647 passes unchanged.
        this.game_id = (int) game_id;
        this.control_type = control_type;
        this.game_device_type = game_device_type;
        this.user_play_identity_status = user_play_identity_status;
        this.online_platform = online_platform;
        this.game_screen = game_screen;
        this.cloud_type = cloud_type;
        this.tp_img_banner = tp_img_banner;
        this.tp_img_horizontal = tp_img_horizontal;
        this.tp_img_vertical = tp_img_vertical;
        this.tp_common_img = tp_common_img;
        this.tp_ip_img = tp_ip_img;
        this.tp_hot_active_img = tp_hot_active_img;
        this.open_video = open_video;
        this.img_horizontal_480_270 = img_horizontal_480_270;
        this.open_img_icon = open_img_icon;
        this.img_vertical_300_400 = img_vertical_300_400;
        this.img_1080p = img_1080p;
        this.open_img_handle = open_img_handle;
        this.img_logo = img_logo;
        this.pkg_name = pkg_name;
        this.lst_time = lst_time;
        this.terminal_name = terminal_name;
        this.total_time = total_time;
        this.position = position;
        this.start_type = start_type;
        this.game_url = game_url;
        this.activity_end_time = activity_end_time;
        this.link = link;
        this.activity_start_time = activity_start_time;
        this.status = status;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        // imageType is not among the arguments and keeps its TYPE_COMMON default here.
        this.collect = collect;
    }

    /**
     * _ID is a boxed Long, so unlike the int ids it can be null.
     */
    public Long get_ID() {
        return _ID;
    }

    public void set_ID(Long _ID) {
        this._ID = _ID;
    }

    public List<String> getStart_type() {
        return start_type;
    }

    public void setStart_type(List<String> start_type) {
        this.start_type = start_type;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public long getActivity_end_time() {
        return activity_end_time;
    }

    public long getActivity_start_time() {
        return activity_start_time;
    }

    public int getCloud_game_id() {
        return cloud_game_id;
    }

    public String getCloud_type() {
        return cloud_type;
    }

    public int getContent_id() {
        return content_id;
    }

    public ControlTypeBean getControl_type() {
        return control_type;
    }

    public String getDescription() {
        return description;
    }

    public int getFree_game() {
        return free_game;
    }

    public String getGame_class() {
        return game_class;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public String getGame_device_type() {
        return game_device_type;
    }

    /**
     * Returns the stored int. For an entity built by the all-argument constructor, this is the
     * narrowed value of the long passed in.
     */
    public int getGame_id() {
        return game_id;
    }

    public int getGame_screen() {
        return game_screen;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public List<String> getImg_1080p() {
        return img_1080p;
    }

    public String getImg_horizontal_480_270() {
        return img_horizontal_480_270;
    }

    public String getImg_logo() {
        return img_logo;
    }

    public String getImg_vertical_300_400() {
        return img_vertical_300_400;
    }

    public String getLink() {
        return link;
    }

    public String getLst_time() {
        return lst_time;
    }

    public int getMember_type() {
        return member_type;
    }

    public int getModel_id() {
        return model_id;
    }

    public List<String> getOnline_platform() {
        return online_platform;
    }

    public String getOpen_img_handle() {
        return open_img_handle;
    }

    public String getOpen_img_icon() {
        return open_img_icon;
    }

    public String getOpen_video() {
        return open_video;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public int getPosition() {
        return position;
    }

    public String getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTerminal_name() {
        return terminal_name;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_time() {
        return total_time;
    }

    public String getTp_common_img() {
        return tp_common_img;
    }

    public String getTp_hot_active_img() {
        return tp_hot_active_img;
    }

    public String getTp_img_banner() {
        return tp_img_banner;
    }

    public String getTp_img_horizontal() {
        return tp_img_horizontal;
    }

    public String getTp_img_vertical() {
        return tp_img_vertical;
    }

    public String getTp_ip_img() {
        return tp_ip_img;
    }

    public String getUser_play_identity_status() {
        return user_play_identity_status;
    }

    public void setActivity_end_time(long activity_end_time) {
        this.activity_end_time = activity_end_time;
    }

    public void setActivity_start_time(long activity_start_time) {
        this.activity_start_time = activity_start_time;
    }

    public void setCloud_game_id(int cloud_game_id) {
        this.cloud_game_id = cloud_game_id;
    }

    public void setCloud_type(String cloud_type) {
        this.cloud_type = cloud_type;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setControl_type(ControlTypeBean control_type) {
        this.control_type = control_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFree_game(int free_game) {
        this.free_game = free_game;
    }

    public void setGame_class(String game_class) {
        this.game_class = game_class;
    }

    public void setGame_desc(String game_desc) {
        this.game_desc = game_desc;
    }

    public void setGame_device_type(String game_device_type) {
        this.game_device_type = game_device_type;
    }

    /**
     * Takes an int directly, so no narrowing happens on this path, unlike the all-argument
     * constructor.
     */
    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGame_screen(int game_screen) {
        this.game_screen = game_screen;
    }

    /**
     * Stores the given list itself; the entity and the caller then share one list instance.
     */
    public void setImg_1080p(List<String> img_1080p) {
        this.img_1080p = img_1080p;
    }

    public void setImg_horizontal_480_270(String img_horizontal_480_270) {
        this.img_horizontal_480_270 = img_horizontal_480_270;
    }

    public void setImg_logo(String img_logo) {
        this.img_logo = img_logo;
    }

    public void setImg_vertical_300_400(String img_vertical_300_400) {
        this.img_vertical_300_400 = img_vertical_300_400;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLst_time(String lst_time) {
        this.lst_time = lst_time;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public void setOnline_platform(List<String> online_platform) {
        this.online_platform = online_platform;
    }

    public void setOpen_img_handle(String open_img_handle) {
        this.open_img_handle = open_img_handle;
    }

    public void setOpen_img_icon(String open_img_icon) {
        this.open_img_icon = open_img_icon;
    }

    public void setOpen_video(String open_video) {
        this.open_video = open_video;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTerminal_name(String terminal_name) {
        this.terminal_name = terminal_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public void setTp_common_img(String tp_common_img) {
        this.tp_common_img = tp_common_img;
    }

    public void setTp_hot_active_img(String tp_hot_active_img) {
        this.tp_hot_active_img = tp_hot_active_img;
    }

    public void setTp_img_banner(String tp_img_banner) {
        this.tp_img_banner = tp_img_banner;
    }

    public void setTp_img_horizontal(String tp_img_horizontal) {
        this.tp_img_horizontal = tp_img_horizontal;
    }

    public void setTp_img_vertical(String tp_img_vertical) {
        this.tp_img_vertical = tp_img_vertical;
    }

    public void setTp_ip_img(String tp_ip_img) {
        this.tp_ip_img = tp_ip_img;
    }

    public void setUser_play_identity_status(String user_play_identity_status) {
        this.user_play_identity_status = user_play_identity_status;
    }

    /**
     * Changes which field getImageUrl() reads on its next call. Passing null makes that call
     * throw, because the switch in getImageUrl(ImageType) cannot take null.
     */
    public void setImageType(ImageType imageType) {
        this.imageType = imageType;
    }

    /**
     * Maps each of the nine ImageType constants to one image field and returns that field as it
     * is, which may be null or empty; no fallback happens here.
     */
    public String getImageUrl(ImageType type) {
        // A switch on a null enum reference throws NullPointerException before any case is tested.
        switch (type) {
            case TYPE_BANNER:
                return this.tp_img_banner;
            case TYPE_COMMON:
                return this.tp_common_img;
            case TYPE_HOT_ACTIVE:
                return this.tp_hot_active_img;
            case TYPE_HORIZONTAL:
                return this.tp_img_horizontal;
            case TYPE_VERTICAL:
                return this.tp_img_vertical;
            case TYPE_IP:
                return this.tp_ip_img;
            case TYPE_VERTICAL_300_400:
                return this.img_vertical_300_400;
            case TYPE_HORIZONTAL_480_270:
                return this.img_horizontal_480_270;
            case TYPE_HANDLE:
                return this.open_img_handle;
        }
        // Reached only for a constant with no case above. All nine current constants have one, so
        // only a constant added to ImageType without a matching case returns null here.
        return null;
    }

    @Override
    public String getImageUrl() {
        // Example: with imageType TYPE_BANNER and tp_img_banner null or "", TextUtils.isEmpty is
        // true and the result is tp_common_img. With TYPE_COMMON the fallback re-reads the same
        // field. If tp_common_img is empty too, that empty value or null comes back, so callers
        // still need to handle an empty URL.
        String imageUrl = getImageUrl(imageType);
        // fall back to the common image when the selected type has none
        if (TextUtils.isEmpty(imageUrl))
            imageUrl = tp_common_img;
        return imageUrl;
    }

    /**
     * Returns title directly, which is null when none was set.
     */
    @Override
    public String getName() {
        return title;
    }


    @Override
    public int getFlagResID() {
        // Passes the whole entity to EntityUtils.getType and returns its int unchanged, so
        // whatever fields that method reads decide the result.
        return EntityUtils.getType(this);
    }

    /**
     * Static nested, so it carries no reference to an enclosing GameEntity and serializes on its
     * own. Its ten int fields default to 0, and Gson leaves a field at 0 when its key is absent
     * from the JSON.
     */
    public static class ControlTypeBean implements Serializable {

        public int dance_rug;
        public int remote_controller;
        public int camera;
        public int sensory_gun;
        public int flying_bat;
        public int jiajia_flying_bat;
        public int game_table;
        public int handle;
        public int keyboard;
        public int touch_screen;

        public int getCamera() {
            return camera;
        }

        public int getDance_rug() {
            return dance_rug;
        }

        public int getFlying_bat() {
            return flying_bat;
        }

        public int getGame_table() {
            return game_table;
        }

        public int getHandle() {
            return handle;
        }

        public int getJiajia_flying_bat() {
            return jiajia_flying_bat;
        }

        public int getKeyboard() {
            return keyboard;
        }

        public int getRemote_controller() {
            return remote_controller;
        }

        public int getSensory_gun() {
            return sensory_gun;
        }

        public int getTouch_screen() {
            return touch_screen;
        }

        public void setCamera(int camera) {
            this.camera = camera;
        }

        public void setDance_rug(int dance_rug) {
            this.dance_rug = dance_rug;
        }

        public void setFlying_bat(int flying_bat) {
            this.flying_bat = flying_bat;
        }

        public void setGame_table(int game_table) {
            this.game_table = game_table;
        }

        public void setHandle(int handle) {
            this.handle = handle;
        }

        public void setJiajia_flying_bat(int jiajia_flying_bat) {
            this.jiajia_flying_bat = jiajia_flying_bat;
        }

        public void setKeyboard(int keyboard) {
            this.keyboard = keyboard;
        }

        public void setRemote_controller(int remote_controller) {
            this.remote_controller = remote_controller;
        }

        public void setSensory_gun(int sensory_gun) {
            this.sensory_gun = sensory_gun;
        }

        public void setTouch_screen(int touch_screen) {
            this.touch_screen = touch_screen;
        }
    }

    /**
     * Stores a string list in one TEXT column as a JSON array.
     */
    public static class StringListPropertyConvert implements PropertyConverter<List<String>, String> {
        /**
         * Called when a row is read. The text must be a JSON array of strings; for example
         * ["a","b"] gives a two-element list.
         */
        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            // A null column stays a null list, so a null value survives a write and a read
            // unchanged.
            if (databaseValue == null) {
                return null;
            }
            // getListType(String.class) supplies the List<String> type that Gson needs, because
            // the element type is erased at runtime.
            return GsonUtils.fromJson(databaseValue, GsonUtils.getListType(String.class));
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            // Mirrors the read side: null writes a null column, while an empty list writes [] and
            // reads back as an empty list, so null and empty stay distinct.
            if (entityProperty == null) {
                return null;
            }
            return GsonUtils.toJson(entityProperty);
        }
    }

    /**
     * Stores the controller kinds in one TEXT column as a JSON object.
     */
    public static class ControlTypeBeanPropertyConvert implements PropertyConverter<ControlTypeBean, String> {
        /**
         * Called when a row is read. The text must be a JSON object whose keys match
         * ControlTypeBean's field names, and any missing key leaves that field at 0.
         */
        @Override
        public ControlTypeBean convertToEntityProperty(String databaseValue) {
            // A null column gives a null bean rather than one with all zeros.
            if (databaseValue == null) {
                return null;
            }
            return GsonUtils.fromJson(databaseValue, ControlTypeBean.class);
        }

        @Override
        public String convertToDatabaseValue(ControlTypeBean entityProperty) {
            // A null bean writes a null column, while a bean with all ten fields at 0 still writes
            // a full JSON object, so the two cases read back differently.
            if (entityProperty == null) {
                return null;
            }
            return GsonUtils.toJson(entityProperty);
        }
    }
}
