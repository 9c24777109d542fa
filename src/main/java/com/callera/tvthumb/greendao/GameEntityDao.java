/*
 * Maps GameEntity objects to rows of the SQLite table GAME_ENTITY for greenDAO's AbstractDao,
 * which calls these methods when it creates, inserts, updates and loads entities. The 46-column
 * layout appears in five places that must agree: the Properties ordinals 0 to 45, the column order
 * in createTable, the 1-based statement indexes 1 to 46 in both bindValues overloads, and the
 * cursor positions offset+0 to offset+45 in both readEntity methods. Five columns hold TEXT
 * produced by GameEntity's converter classes, which turn lists and a control-type object into
 * strings and back. The _id column is an autoincrement key: an unsaved entity has a null _ID,
 * SQLite assigns the row id on insert, and updateKeyAfterInsert copies it back into the entity.
 */
package com.callera.tvthumb.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.callera.tvthumb.bean.resp.game.GameEntity;

import app.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GAME_ENTITY".
*/
public class GameEntityDao extends AbstractDao<GameEntity, Long> {

    /**
     * Bare table name. The SQL in createTable and dropTable spells the name out again in quotes,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "GAME_ENTITY";

    /**
     * Properties of entity GameEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, property name, primary-key flag and column
         * name, in that order. The ordinal is the column's position in the table and in cursor
         * rows. This is the only primary-key property, and its column name is the lowercase "_id"
         * rather than an upper-case name like the others.
         */
        public final static Property _ID = new Property(0, Long.class, "_ID", true, "_id");
        /**
         * Properties declared with a primitive type (int, long, boolean) map to NOT NULL columns
         * in createTable and are always bound. Properties declared as String or through a
         * converter map to nullable TEXT columns.
         */
        public final static Property Model_id = new Property(1, int.class, "model_id", false, "MODEL_ID");
        public final static Property Content_id = new Property(2, int.class, "content_id", false, "CONTENT_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Tags = new Property(5, String.class, "tags", false, "TAGS");
        public final static Property Score = new Property(6, String.class, "score", false, "SCORE");
        public final static Property Member_type = new Property(7, int.class, "member_type", false, "MEMBER_TYPE");
        public final static Property Free_game = new Property(8, int.class, "free_game", false, "FREE_GAME");
        public final static Property Cloud_game_id = new Property(9, int.class, "cloud_game_id", false, "CLOUD_GAME_ID");
        public final static Property Game_class = new Property(10, String.class, "game_class", false, "GAME_CLASS");
        public final static Property Game_desc = new Property(11, String.class, "game_desc", false, "GAME_DESC");
        /**
         * game_id is declared UNIQUE in createTable. A plain insert of a second row with the same
         * game_id fails with a constraint error. greenDAO's insertOrReplace issues INSERT OR
         * REPLACE, so the existing row with that game_id is removed and the new one is written
         * instead.
         */
        public final static Property Game_id = new Property(12, long.class, "game_id", false, "GAME_ID");
        public final static Property Control_type = new Property(13, String.class, "control_type", false, "CONTROL_TYPE");
        public final static Property Game_device_type = new Property(14, String.class, "game_device_type", false, "GAME_DEVICE_TYPE");
        public final static Property User_play_identity_status = new Property(15, String.class, "user_play_identity_status", false, "USER_PLAY_IDENTITY_STATUS");
        public final static Property Online_platform = new Property(16, String.class, "online_platform", false, "ONLINE_PLATFORM");
        public final static Property Game_screen = new Property(17, int.class, "game_screen", false, "GAME_SCREEN");
        public final static Property Cloud_type = new Property(18, String.class, "cloud_type", false, "CLOUD_TYPE");
        public final static Property Tp_img_banner = new Property(19, String.class, "tp_img_banner", false, "TP_IMG_BANNER");
        public final static Property Tp_img_horizontal = new Property(20, String.class, "tp_img_horizontal", false, "TP_IMG_HORIZONTAL");
        public final static Property Tp_img_vertical = new Property(21, String.class, "tp_img_vertical", false, "TP_IMG_VERTICAL");
        public final static Property Tp_common_img = new Property(22, String.class, "tp_common_img", false, "TP_COMMON_IMG");
        public final static Property Tp_ip_img = new Property(23, String.class, "tp_ip_img", false, "TP_IP_IMG");
        public final static Property Tp_hot_active_img = new Property(24, String.class, "tp_hot_active_img", false, "TP_HOT_ACTIVE_IMG");
        public final static Property Open_video = new Property(25, String.class, "open_video", false, "OPEN_VIDEO");
        public final static Property Img_horizontal_480_270 = new Property(26, String.class, "img_horizontal_480_270", false, "IMG_HORIZONTAL_480_270");
        public final static Property Open_img_icon = new Property(27, String.class, "open_img_icon", false, "OPEN_IMG_ICON");
        public final static Property Img_vertical_300_400 = new Property(28, String.class, "img_vertical_300_400", false, "IMG_VERTICAL_300_400");
        public final static Property Img_1080p = new Property(29, String.class, "img_1080p", false, "IMG_1080P");
        public final static Property Open_img_handle = new Property(30, String.class, "open_img_handle", false, "OPEN_IMG_HANDLE");
        public final static Property Img_logo = new Property(31, String.class, "img_logo", false, "IMG_LOGO");
        public final static Property Pkg_name = new Property(32, String.class, "pkg_name", false, "PKG_NAME");
        public final static Property Lst_time = new Property(33, String.class, "lst_time", false, "LST_TIME");
        public final static Property Terminal_name = new Property(34, String.class, "terminal_name", false, "TERMINAL_NAME");
        public final static Property Total_time = new Property(35, int.class, "total_time", false, "TOTAL_TIME");
        public final static Property Position = new Property(36, int.class, "position", false, "POSITION");
        public final static Property Start_type = new Property(37, String.class, "start_type", false, "START_TYPE");
        public final static Property Game_url = new Property(38, String.class, "game_url", false, "GAME_URL");
        public final static Property Activity_end_time = new Property(39, long.class, "activity_end_time", false, "ACTIVITY_END_TIME");
        public final static Property Link = new Property(40, String.class, "link", false, "LINK");
        public final static Property Activity_start_time = new Property(41, long.class, "activity_start_time", false, "ACTIVITY_START_TIME");
        public final static Property Status = new Property(42, int.class, "status", false, "STATUS");
        public final static Property CreateTime = new Property(43, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(44, long.class, "modifyTime", false, "MODIFY_TIME");
        /**
         * The last ordinal is 45, so a row of this entity spans 46 cursor columns and 46 statement
         * parameters. A new property must take ordinal 46, bind index 47 and cursor position
         * offset+46, and createTable must add its column last.
         */
        public final static Property Collect = new Property(45, boolean.class, "collect", false, "COLLECT");
    };

    /**
     * One converter instance per converted column. Each instance is used in both bindValues
     * overloads (entity to TEXT) and in both readEntity methods (TEXT to entity), so a change to
     * how a column is stored has to go through its converter. Null values never reach a converter:
     * the callers check for null before converting.
     */
    public final GameEntity.StringListPropertyConvert tagsConverter = new GameEntity.StringListPropertyConvert();
    /**
     * control_type is the only converted column that is not a List of String. Its TEXT form comes
     * entirely from GameEntity.ControlTypeBeanPropertyConvert.
     */
    public final GameEntity.ControlTypeBeanPropertyConvert control_typeConverter = new GameEntity.ControlTypeBeanPropertyConvert();
    public final GameEntity.StringListPropertyConvert online_platformConverter = new GameEntity.StringListPropertyConvert();
    public final GameEntity.StringListPropertyConvert img_1080pConverter = new GameEntity.StringListPropertyConvert();
    public final GameEntity.StringListPropertyConvert start_typeConverter = new GameEntity.StringListPropertyConvert();

    /**
     * The DaoConfig carries the table and column metadata and statement cache that AbstractDao
     * works with. The DaoSession links this DAO to the session that created it.
     */
    public GameEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "GAME_ENTITY"
        // (...). Running it again is then a no-op rather than an error, which suits creating
        // tables on every database open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes each column's index. The trailing comments give the Properties
        // ordinal, e.g. GAME_ID is 12, so it is parameter 13 in bindValues and cursor position
        // offset+12 in readEntity. NOT NULL columns correspond to the primitive fields that
        // bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _ID
                "\"MODEL_ID\" INTEGER NOT NULL ," + // 1: model_id
                "\"CONTENT_ID\" INTEGER NOT NULL ," + // 2: content_id
                "\"TITLE\" TEXT," + // 3: title
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"TAGS\" TEXT," + // 5: tags
                "\"SCORE\" TEXT," + // 6: score
                "\"MEMBER_TYPE\" INTEGER NOT NULL ," + // 7: member_type
                "\"FREE_GAME\" INTEGER NOT NULL ," + // 8: free_game
                "\"CLOUD_GAME_ID\" INTEGER NOT NULL ," + // 9: cloud_game_id
                "\"GAME_CLASS\" TEXT," + // 10: game_class
                "\"GAME_DESC\" TEXT," + // 11: game_desc
                "\"GAME_ID\" INTEGER NOT NULL UNIQUE ," + // 12: game_id
                "\"CONTROL_TYPE\" TEXT," + // 13: control_type
                "\"GAME_DEVICE_TYPE\" TEXT," + // 14: game_device_type
                "\"USER_PLAY_IDENTITY_STATUS\" TEXT," + // 15: user_play_identity_status
                "\"ONLINE_PLATFORM\" TEXT," + // 16: online_platform
                "\"GAME_SCREEN\" INTEGER NOT NULL ," + // 17: game_screen
                "\"CLOUD_TYPE\" TEXT," + // 18: cloud_type
                "\"TP_IMG_BANNER\" TEXT," + // 19: tp_img_banner
                "\"TP_IMG_HORIZONTAL\" TEXT," + // 20: tp_img_horizontal
                "\"TP_IMG_VERTICAL\" TEXT," + // 21: tp_img_vertical
                "\"TP_COMMON_IMG\" TEXT," + // 22: tp_common_img
                "\"TP_IP_IMG\" TEXT," + // 23: tp_ip_img
                "\"TP_HOT_ACTIVE_IMG\" TEXT," + // 24: tp_hot_active_img
                "\"OPEN_VIDEO\" TEXT," + // 25: open_video
                "\"IMG_HORIZONTAL_480_270\" TEXT," + // 26: img_horizontal_480_270
                "\"OPEN_IMG_ICON\" TEXT," + // 27: open_img_icon
                "\"IMG_VERTICAL_300_400\" TEXT," + // 28: img_vertical_300_400
                "\"IMG_1080P\" TEXT," + // 29: img_1080p
                "\"OPEN_IMG_HANDLE\" TEXT," + // 30: open_img_handle
                "\"IMG_LOGO\" TEXT," + // 31: img_logo
                "\"PKG_NAME\" TEXT," + // 32: pkg_name
                "\"LST_TIME\" TEXT," + // 33: lst_time
                "\"TERMINAL_NAME\" TEXT," + // 34: terminal_name
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 35: total_time
                "\"POSITION\" INTEGER NOT NULL ," + // 36: position
                "\"START_TYPE\" TEXT," + // 37: start_type
                "\"GAME_URL\" TEXT," + // 38: game_url
                "\"ACTIVITY_END_TIME\" INTEGER NOT NULL ," + // 39: activity_end_time
                "\"LINK\" TEXT," + // 40: link
                "\"ACTIVITY_START_TIME\" INTEGER NOT NULL ," + // 41: activity_start_time
                "\"STATUS\" INTEGER NOT NULL ," + // 42: status
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 43: createTime
                "\"MODIFY_TIME\" INTEGER NOT NULL ," + // 44: modifyTime
                "\"COLLECT\" INTEGER NOT NULL );"); // 45: collect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this reads DROP TABLE IF EXISTS "GAME_ENTITY", so dropping a missing
        // table does not throw. Rows and the table are both removed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from an entity, using the Android
     * SQLiteStatement type. SQLite parameter indexes are 1-based, so each index here is the
     * Properties ordinal plus one, e.g. title (ordinal 3) is parameter 4.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GameEntity entity) {
        // Prepared statements are reused between entities, and SQLite keeps earlier bindings until
        // they are cleared. Without this call a null field would not be left unbound but would
        // silently keep the previous entity's value instead of writing NULL.
        stmt.clearBindings();
 
        // A null _ID is left unbound, so the parameter is NULL. For an INTEGER PRIMARY KEY
        // AUTOINCREMENT column SQLite then picks the next row id, which updateKeyAfterInsert
        // writes back into the entity.
        Long _ID = entity.get_ID();
        if (_ID != null) {
            stmt.bindLong(1, _ID);
        }
        // int getters are widened to long for bindLong. These columns are NOT NULL and are bound
        // unconditionally, so a default 0 is stored rather than NULL.
        stmt.bindLong(2, entity.getModel_id());
        stmt.bindLong(3, entity.getContent_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        // The list is converted to a single string only when it is non-null. A null list leaves
        // parameter 6 cleared, so TAGS is stored as NULL and readEntity turns it back into a null
        // list.
        List<String> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(6, tagsConverter.convertToDatabaseValue(tags));
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(7, score);
        }
        stmt.bindLong(8, entity.getMember_type());
        stmt.bindLong(9, entity.getFree_game());
        stmt.bindLong(10, entity.getCloud_game_id());
 
        String game_class = entity.getGame_class();
        if (game_class != null) {
            stmt.bindString(11, game_class);
        }
 
        String game_desc = entity.getGame_desc();
        if (game_desc != null) {
            stmt.bindString(12, game_desc);
        }
        // game_id is a primitive bound every time, so an entity never filled in stores 0. Two such
        // entities then collide on the UNIQUE constraint.
        stmt.bindLong(13, entity.getGame_id());
 
        // The ControlTypeBean is stored as the string returned by its converter, at parameter 14
        // for CONTROL_TYPE (ordinal 13).
        GameEntity.ControlTypeBean control_type = entity.getControl_type();
        if (control_type != null) {
            stmt.bindString(14, control_typeConverter.convertToDatabaseValue(control_type));
        }
 
        String game_device_type = entity.getGame_device_type();
        if (game_device_type != null) {
            stmt.bindString(15, game_device_type);
        }
 
        String user_play_identity_status = entity.getUser_play_identity_status();
        if (user_play_identity_status != null) {
            stmt.bindString(16, user_play_identity_status);
        }
 
        List<String> online_platform = entity.getOnline_platform();
        if (online_platform != null) {
            stmt.bindString(17, online_platformConverter.convertToDatabaseValue(online_platform));
        }
        // Primitive int bound to GAME_SCREEN (ordinal 17), which is NOT NULL in the schema.
        stmt.bindLong(18, entity.getGame_screen());
 
        String cloud_type = entity.getCloud_type();
        if (cloud_type != null) {
            stmt.bindString(19, cloud_type);
        }
 
        String tp_img_banner = entity.getTp_img_banner();
        if (tp_img_banner != null) {
            stmt.bindString(20, tp_img_banner);
        }
 
        String tp_img_horizontal = entity.getTp_img_horizontal();
        if (tp_img_horizontal != null) {
            stmt.bindString(21, tp_img_horizontal);
        }
 
        String tp_img_vertical = entity.getTp_img_vertical();
        if (tp_img_vertical != null) {
            stmt.bindString(22, tp_img_vertical);
        }
 
        String tp_common_img = entity.getTp_common_img();
        if (tp_common_img != null) {
            stmt.bindString(23, tp_common_img);
        }
 
        String tp_ip_img = entity.getTp_ip_img();
        if (tp_ip_img != null) {
            stmt.bindString(24, tp_ip_img);
        }
 
        String tp_hot_active_img = entity.getTp_hot_active_img();
        if (tp_hot_active_img != null) {
            stmt.bindString(25, tp_hot_active_img);
        }
 
        String open_video = entity.getOpen_video();
        if (open_video != null) {
            stmt.bindString(26, open_video);
        }
 
        String img_horizontal_480_270 = entity.getImg_horizontal_480_270();
        if (img_horizontal_480_270 != null) {
            stmt.bindString(27, img_horizontal_480_270);
        }
 
        String open_img_icon = entity.getOpen_img_icon();
        if (open_img_icon != null) {
            stmt.bindString(28, open_img_icon);
        }
 
        String img_vertical_300_400 = entity.getImg_vertical_300_400();
        if (img_vertical_300_400 != null) {
            stmt.bindString(29, img_vertical_300_400);
        }
 
        List<String> img_1080p = entity.getImg_1080p();
        if (img_1080p != null) {
            stmt.bindString(30, img_1080pConverter.convertToDatabaseValue(img_1080p));
        }
 
        String open_img_handle = entity.getOpen_img_handle();
        if (open_img_handle != null) {
            stmt.bindString(31, open_img_handle);
        }
 
        String img_logo = entity.getImg_logo();
        if (img_logo != null) {
            stmt.bindString(32, img_logo);
        }
 
        String pkg_name = entity.getPkg_name();
        if (pkg_name != null) {
            stmt.bindString(33, pkg_name);
        }
 
        String lst_time = entity.getLst_time();
        if (lst_time != null) {
            stmt.bindString(34, lst_time);
        }
 
        String terminal_name = entity.getTerminal_name();
        if (terminal_name != null) {
            stmt.bindString(35, terminal_name);
        }
        // total_time and position are primitives bound to parameters 36 and 37 (ordinals 35 and
        // 36), so they are never NULL.
        stmt.bindLong(36, entity.getTotal_time());
        stmt.bindLong(37, entity.getPosition());
 
        List<String> start_type = entity.getStart_type();
        if (start_type != null) {
            stmt.bindString(38, start_typeConverter.convertToDatabaseValue(start_type));
        }
 
        String game_url = entity.getGame_url();
        if (game_url != null) {
            stmt.bindString(39, game_url);
        }
        stmt.bindLong(40, entity.getActivity_end_time());
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(41, link);
        }
        stmt.bindLong(42, entity.getActivity_start_time());
        stmt.bindLong(43, entity.getStatus());
        stmt.bindLong(44, entity.getCreateTime());
        stmt.bindLong(45, entity.getModifyTime());
        // SQLite has no boolean type, so collect is stored as 1 for true and 0 for false in the
        // NOT NULL INTEGER column COLLECT. Both readEntity methods reverse this with a nonzero
        // test.
        stmt.bindLong(46, entity.getCollect() ? 1L: 0L);
    }

    /**
     * Same binding as the SQLiteStatement overload, but for greenDAO's DatabaseStatement wrapper.
     * AbstractDao may pass either statement type, so any change to indexes, null checks or
     * converters must be made in both overloads identically, or rows would differ depending on
     * which path wrote them.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, GameEntity entity) {
        // Clears values left from the previous entity bound to this reused statement, so unbound
        // nullable fields become NULL.
        stmt.clearBindings();
 
        // As in the other overload, a null key stays unbound so SQLite assigns the row id on
        // insert.
        Long _ID = entity.get_ID();
        if (_ID != null) {
            stmt.bindLong(1, _ID);
        }
        stmt.bindLong(2, entity.getModel_id());
        stmt.bindLong(3, entity.getContent_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        List<String> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(6, tagsConverter.convertToDatabaseValue(tags));
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(7, score);
        }
        stmt.bindLong(8, entity.getMember_type());
        stmt.bindLong(9, entity.getFree_game());
        stmt.bindLong(10, entity.getCloud_game_id());
 
        String game_class = entity.getGame_class();
        if (game_class != null) {
            stmt.bindString(11, game_class);
        }
 
        String game_desc = entity.getGame_desc();
        if (game_desc != null) {
            stmt.bindString(12, game_desc);
        }
        // GAME_ID is parameter 13 here as well; it must match the SQLiteStatement overload.
        stmt.bindLong(13, entity.getGame_id());
 
        GameEntity.ControlTypeBean control_type = entity.getControl_type();
        if (control_type != null) {
            stmt.bindString(14, control_typeConverter.convertToDatabaseValue(control_type));
        }
 
        String game_device_type = entity.getGame_device_type();
        if (game_device_type != null) {
            stmt.bindString(15, game_device_type);
        }
 
        String user_play_identity_status = entity.getUser_play_identity_status();
        if (user_play_identity_status != null) {
            stmt.bindString(16, user_play_identity_status);
        }
 
        List<String> online_platform = entity.getOnline_platform();
        if (online_platform != null) {
            stmt.bindString(17, online_platformConverter.convertToDatabaseValue(online_platform));
        }
        stmt.bindLong(18, entity.getGame_screen());
 
        String cloud_type = entity.getCloud_type();
        if (cloud_type != null) {
            stmt.bindString(19, cloud_type);
        }
 
        String tp_img_banner = entity.getTp_img_banner();
        if (tp_img_banner != null) {
            stmt.bindString(20, tp_img_banner);
        }
 
        String tp_img_horizontal = entity.getTp_img_horizontal();
        if (tp_img_horizontal != null) {
            stmt.bindString(21, tp_img_horizontal);
        }
 
        String tp_img_vertical = entity.getTp_img_vertical();
        if (tp_img_vertical != null) {
            stmt.bindString(22, tp_img_vertical);
        }
 
        String tp_common_img = entity.getTp_common_img();
        if (tp_common_img != null) {
            stmt.bindString(23, tp_common_img);
        }
 
        String tp_ip_img = entity.getTp_ip_img();
        if (tp_ip_img != null) {
            stmt.bindString(24, tp_ip_img);
        }
 
        String tp_hot_active_img = entity.getTp_hot_active_img();
        if (tp_hot_active_img != null) {
            stmt.bindString(25, tp_hot_active_img);
        }
 
        String open_video = entity.getOpen_video();
        if (open_video != null) {
            stmt.bindString(26, open_video);
        }
 
        String img_horizontal_480_270 = entity.getImg_horizontal_480_270();
        if (img_horizontal_480_270 != null) {
            stmt.bindString(27, img_horizontal_480_270);
        }
 
        String open_img_icon = entity.getOpen_img_icon();
        if (open_img_icon != null) {
            stmt.bindString(28, open_img_icon);
        }
 
        String img_vertical_300_400 = entity.getImg_vertical_300_400();
        if (img_vertical_300_400 != null) {
            stmt.bindString(29, img_vertical_300_400);
        }
 
        List<String> img_1080p = entity.getImg_1080p();
        if (img_1080p != null) {
            stmt.bindString(30, img_1080pConverter.convertToDatabaseValue(img_1080p));
        }
 
        String open_img_handle = entity.getOpen_img_handle();
        if (open_img_handle != null) {
            stmt.bindString(31, open_img_handle);
        }
 
        String img_logo = entity.getImg_logo();
        if (img_logo != null) {
            stmt.bindString(32, img_logo);
        }
 
        String pkg_name = entity.getPkg_name();
        if (pkg_name != null) {
            stmt.bindString(33, pkg_name);
        }
 
        String lst_time = entity.getLst_time();
        if (lst_time != null) {
            stmt.bindString(34, lst_time);
        }
 
        String terminal_name = entity.getTerminal_name();
        if (terminal_name != null) {
            stmt.bindString(35, terminal_name);
        }
        stmt.bindLong(36, entity.getTotal_time());
        stmt.bindLong(37, entity.getPosition());
 
        List<String> start_type = entity.getStart_type();
        if (start_type != null) {
            stmt.bindString(38, start_typeConverter.convertToDatabaseValue(start_type));
        }
 
        String game_url = entity.getGame_url();
        if (game_url != null) {
            stmt.bindString(39, game_url);
        }
        stmt.bindLong(40, entity.getActivity_end_time());
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(41, link);
        }
        stmt.bindLong(42, entity.getActivity_start_time());
        stmt.bindLong(43, entity.getStatus());
        stmt.bindLong(44, entity.getCreateTime());
        stmt.bindLong(45, entity.getModifyTime());
        // Boolean to 1 or 0, matching the other overload and the getShort check in readEntity.
        stmt.bindLong(46, entity.getCollect() ? 1L: 0L);
    }

    /**
     * Reads only the key column, at offset+0, so AbstractDao can look up an entity by key without
     * building the whole object. A NULL _id yields a null key rather than 0, because getLong would
     * return 0 for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new GameEntity from one cursor row. offset is the cursor position of this entity's
     * first column, which lets its columns start later in a wider row. With offset 0 the columns
     * are read at positions 0 to 45; with offset 10 they would be read at 10 to 55.
     */
    @Override
    public GameEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the GameEntity constructor's parameter order, which matches the column
        // order. Nullable columns are checked with isNull first because getString and the
        // converters are not given a NULL value. Columns holding primitives are read directly,
        // since the schema declares them NOT NULL.
        GameEntity entity = new GameEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _ID
            cursor.getInt(offset + 1), // model_id
            cursor.getInt(offset + 2), // content_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // tags
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // score
            cursor.getInt(offset + 7), // member_type
            cursor.getInt(offset + 8), // free_game
            cursor.getInt(offset + 9), // cloud_game_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // game_class
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // game_desc
            cursor.getLong(offset + 12), // game_id
            cursor.isNull(offset + 13) ? null : control_typeConverter.convertToEntityProperty(cursor.getString(offset + 13)), // control_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // game_device_type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // user_play_identity_status
            cursor.isNull(offset + 16) ? null : online_platformConverter.convertToEntityProperty(cursor.getString(offset + 16)), // online_platform
            cursor.getInt(offset + 17), // game_screen
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // cloud_type
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tp_img_banner
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tp_img_horizontal
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tp_img_vertical
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // tp_common_img
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // tp_ip_img
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // tp_hot_active_img
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // open_video
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // img_horizontal_480_270
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // open_img_icon
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // img_vertical_300_400
            cursor.isNull(offset + 29) ? null : img_1080pConverter.convertToEntityProperty(cursor.getString(offset + 29)), // img_1080p
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // open_img_handle
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // img_logo
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // pkg_name
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // lst_time
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // terminal_name
            cursor.getInt(offset + 35), // total_time
            cursor.getInt(offset + 36), // position
            cursor.isNull(offset + 37) ? null : start_typeConverter.convertToEntityProperty(cursor.getString(offset + 37)), // start_type
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // game_url
            cursor.getLong(offset + 39), // activity_end_time
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // link
            cursor.getLong(offset + 41), // activity_start_time
            cursor.getInt(offset + 42), // status
            cursor.getLong(offset + 43), // createTime
            cursor.getLong(offset + 44), // modifyTime
            cursor.getShort(offset + 45) != 0 // collect
        );
        // The entity comes back fully populated. AbstractDao decides whether to put it in its
        // identity scope.
        return entity;
    }
    
    /**
     * Called by AbstractDao after an insert with the row id SQLite returned. Setting _ID here
     * makes the in-memory entity match its row, so later updates and deletes find it by key.
     */
    @Override
    public final Long updateKeyAfterInsert(GameEntity entity, long rowId) {
        // For a table with an INTEGER PRIMARY KEY column, SQLite's row id is that column's value,
        // so rowId is the new _id, e.g. 1 for the first row of an empty table.
        entity.set_ID(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's primary key for lookups, updates and deletes. A null entity gives null
     * instead of throwing, and an unsaved entity also gives null.
     */
    @Override
    public Long getKey(GameEntity entity) {
        // Only the entity reference is checked here. A non-null entity with no key still returns
        // null from get_ID.
        if(entity != null) {
            return entity.get_ID();
        } else {
            return null;
        }
    }

    /**
     * Refreshes an existing entity in place from a cursor row at the given offset, for example
     * when a loaded entity is reloaded. It reads the same positions as the constructor-based
     * readEntity, so both must change together.
     */
    @Override
    public void readEntity(Cursor cursor, GameEntity entity, int offset) {
        // Each setter receives the same value the constructor-based readEntity would pass,
        // including null for NULL text and converted columns.
        entity.set_ID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModel_id(cursor.getInt(offset + 1));
        entity.setContent_id(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The converter runs only for non-NULL TAGS; a NULL column resets the entity's list to
        // null rather than leaving the old list in place.
        entity.setTags(cursor.isNull(offset + 5) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setScore(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMember_type(cursor.getInt(offset + 7));
        entity.setFree_game(cursor.getInt(offset + 8));
        entity.setCloud_game_id(cursor.getInt(offset + 9));
        entity.setGame_class(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGame_desc(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGame_id((int) cursor.getLong(offset + 12));
        entity.setControl_type(cursor.isNull(offset + 13) ? null : control_typeConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setGame_device_type(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUser_play_identity_status(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOnline_platform(cursor.isNull(offset + 16) ? null : online_platformConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setGame_screen(cursor.getInt(offset + 17));
        entity.setCloud_type(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTp_img_banner(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTp_img_horizontal(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTp_img_vertical(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTp_common_img(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTp_ip_img(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTp_hot_active_img(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOpen_video(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setImg_horizontal_480_270(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setOpen_img_icon(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setImg_vertical_300_400(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setImg_1080p(cursor.isNull(offset + 29) ? null : img_1080pConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setOpen_img_handle(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setImg_logo(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPkg_name(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLst_time(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTerminal_name(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTotal_time(cursor.getInt(offset + 35));
        entity.setPosition(cursor.getInt(offset + 36));
        entity.setStart_type(cursor.isNull(offset + 37) ? null : start_typeConverter.convertToEntityProperty(cursor.getString(offset + 37)));
        entity.setGame_url(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setActivity_end_time(cursor.getLong(offset + 39));
        entity.setLink(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setActivity_start_time(cursor.getLong(offset + 41));
        entity.setStatus(cursor.getInt(offset + 42));
        entity.setCreateTime(cursor.getLong(offset + 43));
        entity.setModifyTime(cursor.getLong(offset + 44));
        // Any nonzero value in COLLECT reads as true, so 1 (as written by bindValues) and other
        // nonzero integers all give true; 0 gives false.
        entity.setCollect(cursor.getShort(offset + 45) != 0);
    }

    /**
     * An entity counts as stored only once it has a non-null _ID. Entities created in memory
     * return false until an insert assigns the key through updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(GameEntity entity) {
        // Unlike getKey, this does not accept a null entity; calling get_ID on null throws
        // NullPointerException.
        return entity.get_ID() != null;
    }

    /**
     * Returning true lets AbstractDao write entity values back and refresh existing entities in
     * place, which is what the in-place readEntity overload and updateKeyAfterInsert rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant for this entity; the table has no read-only mode.
        return true;
    }

}
