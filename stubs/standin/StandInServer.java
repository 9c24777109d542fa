// Stand-in for the app's API servers (the album/video server behind AlbumApi, the game, config and
// membership server behind GameApi, and the user/login server behind UserApi), which cannot be had:
// a small com.sun.net.httpserver server on 127.0.0.1 with a free port. It answers every endpoint
// of those interfaces with the envelope the app expects ({"code":0,"msg":"success","data":...},
// or the odd shapes AlbumApi declares) from the JSON files in stubs/standin/data/. What the
// requests change (favourites, users, tokens, SMS codes, feedback) stays changed in memory until
// stop() or reset(). It also serves the images the data names (/images/, files in
// stubs/standin/images/) and a page per H5 game it lists (/h5/, the game's "link" made absolute).
// Other areas add their own contexts through server().
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** The gameid the album server is asked with. */
    private static final int GAME_ID = 38;
    private static final int LOGIN_SMS = 1;
    private static final int LOGIN_THIRD_PARTY = 2;
    private static final int LOGIN_GUEST = 3;
    private static final int TOKEN_EXPIRES_IN = 7200;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern CONTENT_PAGE = Pattern.compile("/api/v03/contents/([^/]+)");
    private static final Pattern GAME_DETAIL = Pattern.compile("/api/v03/contents/games/([^/]+)");
    private static final Pattern GAME_COMMENTS = Pattern.compile("/api/v03/contents/games/([^/]+)/comments");
    private static final Pattern GAME_RELATED = Pattern.compile("/api/v03/contents/games/([^/]+)/related");

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    /** A restarted server binds the port it had, so clients built earlier reach it again. */
    private static int lastPort;
    private static State state;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, AtomicInteger> REQUEST_COUNTS = new ConcurrentHashMap<>();

    private StandInServer() {
    }

    /**
     * Starts the server once and returns its base URL, "http://127.0.0.1:<port>/". Later calls
     * return the same URL.
     */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            // With lastPort still 0 the socket takes any free port. After stop(), the next start()
            // asks for the port it had before, and fails with the IllegalStateException below if
            // that port has been taken.
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0);
            state = new State();
            // HttpServer hands each request to the context with the longest matching path prefix,
            // so "/" only gets what /images/, /h5/ and the other handlers' paths do not claim.
            s.createContext("/", StandInServer::handle);
            s.createContext("/images/", StandInServer::image);
            s.createContext("/h5/", StandInServer::h5Page);
            LogHandler.register(s);
            DnsHandler.register(s);
            PortalHandler.register(s);
            ApkHandler.register(s);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.start();
            server = s;
            lastPort = s.getAddress().getPort();
            baseUrl = "http://127.0.0.1:" + lastPort + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** Stops the server; the next start() begins with the data files' state again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            baseUrl = null;
            state = null;
            REQUEST_COUNTS.clear();
        }
    }

    /** The running server (started if needed), so other areas can add their contexts. */
    public static synchronized HttpServer server() {
        start();
        return server;
    }

    /** Throws away every change made by requests and reloads the data files. */
    public static synchronized void reset() {
        start();
        synchronized (state) {
            state.load();
        }
        REQUEST_COUNTS.clear();
    }

    /** The last SMS code issued for the phone (login, bind or cancellation), or null. */
    public static String lastSmsCode(String phone) {
        State s = requireState();
        synchronized (s) {
            SmsCode code = s.smsCodes.get(phone);
            return code == null ? null : code.code;
        }
    }

    /**
     * Sets the version the update check answers with ("1" forces the update); its package is
     * served by ApkHandler.
     */
    public static void setAppVersion(long version, String updateType) {
        State s = requireState();
        synchronized (s) {
            s.version.addProperty("version", version);
            s.version.addProperty("update_type", updateType);
            s.version.addProperty("pkg_file", "apk/thumb-" + version + ".apk");
        }
    }

    /** Sets a user's membership: level 1 or more is a member, end_time in milliseconds. */
    public static void setVipInfo(int userId, int level, int status, long endTime) {
        State s = requireState();
        synchronized (s) {
            User user = s.users.get(userId);
            if (user == null) {
                throw new IllegalArgumentException("no user " + userId);
            }
            user.vipLevel = level;
            user.vipStatus = status;
            user.vipEndTime = endTime;
        }
    }

    /** Id of the user the phone belongs to, or 0. */
    public static int userIdOfPhone(String phone) {
        State s = requireState();
        synchronized (s) {
            for (User user : s.users.values()) {
                if (phone.equals(user.phone)) {
                    return user.id;
                }
            }
            return 0;
        }
    }

    /** Album ids the user has collected, in the order they were added. */
    public static List<Integer> favourites(int userId) {
        State s = requireState();
        synchronized (s) {
            Set<Integer> set = s.favourites.get(userId);
            return set == null ? new ArrayList<>() : new ArrayList<>(set);
        }
    }

    /** The feedback reports received, as JSON texts. */
    public static List<String> feedbackReports() {
        State s = requireState();
        synchronized (s) {
            List<String> list = new ArrayList<>();
            for (JsonObject report : s.reports) {
                list.add(report.toString());
            }
            return list;
        }
    }

    /** How many requests reached the path (for example "/api/v03/index"). */
    public static int requestCount(String path) {
        AtomicInteger count = REQUEST_COUNTS.get(path);
        return count == null ? 0 : count.get();
    }

    private static State requireState() {
        State s = state;
        if (s == null) {
            throw new IllegalStateException("stand-in server is not running");
        }
        return s;
    }

    // ------------------------------------------------------------------ dispatch

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            // Every path is counted, including unknown ones and those answered 503.
            REQUEST_COUNTS.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
            Request request = new Request(exchange);
            State s = state;
            if (s == null) {
                send(exchange, 503, error(503, "服务未启动"));
                return;
            }
            JsonElement body;
            // Routing runs under the State lock, so requests that change users, tokens or
            // favourites never interleave.
            synchronized (s) {
                body = route(s, request);
            }
            if (body == null) {
                send(exchange, 404, error(404, "接口不存在: " + path));
            } else {
                send(exchange, 200, body);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error(500, "服务器错误: " + e));
        } finally {
            exchange.close();
        }
    }

    /**
     * An image the data names: its own file under stubs/standin/images/ (tab icons, game posters
     * that carry the item's word) or else the shared plain placeholder.
     */
    private static void image(HttpExchange exchange) throws IOException {
        try {
            // The images folder sits beside the data folder. Unlike readData(), this does not look
            // on the classpath, so images need that folder on disk.
            File dir = new File(dataDir().getParentFile(), "images");
            File file = new File(dir, exchange.getRequestURI().getPath().substring("/images/".length()));
            if (!file.isFile()) {
                file = new File(dir, "placeholder.png");
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    /** The page of an H5 game the data lists under that link: its name; other paths get 404. */
    private static void h5Page(HttpExchange exchange) throws IOException {
        try {
            String link = exchange.getRequestURI().getPath().substring(1);
            String title = null;
            State s = state;
            if (s != null) {
                synchronized (s) {
                    for (JsonElement e : s.games) {
                        if (link.equals(string(e.getAsJsonObject(), "link"))) {
                            title = string(e.getAsJsonObject(), "title");
                        }
                    }
                }
            }
            byte[] bytes = PortalHandler.page(title == null ? "404" : title,
                    title == null ? "<p>页面不存在</p>" : "<p>" + title + "</p>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(title == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static JsonElement route(State s, Request r) {
        String p = r.path;
        switch (p) {
            // ---- album server (AlbumApi)
            case "/lvyou-ssm1/uussmsj":
                // The album list comes as a one-element array holding the whole envelope, not as
                // the envelope itself.
                return array(ok(s.albums.deepCopy()));
            case "/lvyou-ssm1/sccxx":
                return array(ok(s.favouriteAlbums(r.intParam("userid"))));
            case "/lvyou-ssm1/wdshoucang":
                return s.collect(r);
            case "/lvyou-ssm01/youyou/youy_search":
                return s.searchAlbumsByCode(r.param("code"));
            case "/lvyou-ssm1/scsshoucang":
                return array(s.uncollect(r));
            case "/lvyou-ssm01/youyou/dmg_isok":
                // This answers a bare true or false with no envelope, and does not check that the
                // user or album exists.
                return new JsonPrimitive(s.isCollected(r.intParam("userid"), r.intParam("id")));
            case "/lvyou-ssm01/youyou/dmg_album":
                return s.albumGuide(r.param("album_id"));
            case "/lvyou-ssm01/youyou/dmg_page01":
                return ok(s.groups.deepCopy());
            case "/lvyou-ssm01/cs/db_token":
                // Each call gives new random credentials, and no endpoint here checks them.
                return playConfig();
            case "/lvyou-ssm1/uusousuo":
                return array(s.searchAlbumsByName(r.param("zjname")));
            case "/lvyou-ssm01/youyou/dmg_pageip":
                return s.ipAlbum(r.param("album_id"));
            // ---- game server (GameApi)
            case "/api/v03/channels/63/contents":
                return ok(page(s.index.getAsJsonArray("contents").deepCopy(), 1, 0));
            case "/api/v03/channels/64/contents":
                return ok(page(s.dialogBlocks(), 1, 0));
            case "/api/v03/index":
                return ok(s.index.deepCopy());
            // The fixed paths under /api/v03/contents/games are matched in this switch first,
            // because GAME_DETAIL below would otherwise take "search" or "filter" as a game id.
            case "/api/v03/contents/games/search":
                return ok(page(s.searchGames(r.param("keyword")), r.intParam("page"), r.intParam("rows")));
            case "/api/v03/games/notes":
                return ok(s.notes.deepCopy());
            case "/api/v03/contents/games/filter":
                // Filter and related add 1 to the page, so the caller's page=0 asks for the first
                // page. Search passes its page on as given, where 0 and 1 both give the first
                // page.
                return ok(page(s.filterGames(r.param("tag_ids")), r.intParam("page") + 1, r.intParam("rows")));
            case "/api/v03/versions/info":
                return ok(s.versionInfo());
            case "/api/v03/terminal/configs":
                return ok(s.configs.deepCopy());
            case "/api/v2/channels/38/contents":
                return ok(page(s.questions.deepCopy(), 1, 0));
            case "/api/v1/reports":
                return s.report(r);
            case "/api/v1/users/mobile/members/info":
                return s.vipInfo(r);
            // ---- user server (UserApi)
            case "/api/v1/users/oauth/token":
                return s.deviceToken(r);
            case "/api/v1/users/login/guest":
                return s.guestLogin(r);
            case "/api/v1/users/sms/code":
                return s.sendSmsCode(r.param("phone"), r.intParam("type"));
            case "/api/v1/users/sms/verify":
                return s.verifySmsCode(r);
            case "/api/v1/users/login/sms":
                return s.smsLogin(r);
            case "/api/v1/users/login/changhong":
                return s.changhongLogin(r);
            case "/api/v1/users/info":
                return s.userInfo(r);
            case "/api/v1/users/phone/pre_bind":
                return s.preBindPhone(r);
            case "/api/v1/users/phone/bind":
                return s.bindPhone(r);
            case "/api/v1/users/logout":
                return s.logout(r);
            case "/api/v1/users/cancel":
                return s.cancelAccount(r);
            default:
                break;
        }
        Matcher m = GAME_DETAIL.matcher(p);
        if (m.matches()) {
            JsonObject game = s.game(m.group(1));
            // Unknown games and missing comments still come back with HTTP 200; only the
            // envelope's code 1001 shows the failure.
            return game == null ? error(1001, "游戏不存在") : ok(game);
        }
        m = GAME_COMMENTS.matcher(p);
        if (m.matches()) {
            JsonElement comment = s.comments.get(m.group(1));
            return comment == null ? error(1001, "暂无评论") : ok(comment.deepCopy());
        }
        m = GAME_RELATED.matcher(p);
        if (m.matches()) {
            JsonArray related = s.relatedGames(m.group(1));
            return related == null ? error(1001, "游戏不存在") : ok(page(related, r.intParam("page") + 1, r.intParam("rows")));
        }
        m = CONTENT_PAGE.matcher(p);
        if (m.matches()) {
            return s.contentPage(m.group(1), r.intParam("page"), r.intParam("rows"));
        }
        return null;
    }

    // ------------------------------------------------------------------ state

    private static final class State {
        JsonArray games;
        JsonObject index;
        JsonObject blocks;
        JsonObject dialogs;
        /** Tags by group name: {"类型": [{"id": 1, "name": "racing"}, ...], ...}. */
        JsonObject notes;
        JsonObject comments;
        JsonArray groups;
        JsonArray albums;
        JsonObject guides;
        JsonObject ipAlbums;
        JsonArray questions;
        JsonObject version;
        JsonObject configs;
        JsonObject vipDefault;

        final Map<Integer, User> users = new LinkedHashMap<>();
        /** token -> user id, 0 while a device token is not yet bound to a user. */
        final Map<String, Integer> tokens = new HashMap<>();
        final Map<String, String> tokenTerminals = new HashMap<>();
        final Map<String, SmsCode> smsCodes = new HashMap<>();
        final Map<Integer, Set<Integer>> favourites = new HashMap<>();
        final List<JsonObject> reports = new ArrayList<>();
        int nextUserId;

        State() {
            load();
        }

        void load() {
            JsonObject g = readData("games.json");
            games = g.getAsJsonArray("games");
            index = g.getAsJsonObject("index");
            blocks = g.getAsJsonObject("blocks");
            dialogs = g.getAsJsonObject("dialogs");
            notes = g.getAsJsonObject("notes");
            comments = g.getAsJsonObject("comments");
            JsonObject a = readData("albums.json");
            groups = a.getAsJsonArray("groups");
            albums = a.getAsJsonArray("albums");
            guides = a.getAsJsonObject("guides");
            ipAlbums = a.getAsJsonObject("ip_albums");
            questions = readData("feedback.json").getAsJsonArray("questions");
            JsonObject app = readData("app.json");
            version = app.getAsJsonObject("version");
            configs = app.getAsJsonObject("configs");
            vipDefault = app.getAsJsonObject("vip");
            users.clear();
            tokens.clear();
            tokenTerminals.clear();
            smsCodes.clear();
            favourites.clear();
            reports.clear();
            // Ids of users created by requests start again at 10001 after every load().
            nextUserId = 10001;
        }

        /** The version info, its pkg_file made a URL of this server's ApkHandler. */
        JsonObject versionInfo() {
            JsonObject info = version.deepCopy();
            String file = string(info, "pkg_file");
            if (file != null && !file.startsWith("http")) {
                info.addProperty("pkg_file", baseUrl + file);
            }
            return info;
        }

        // ---- albums

        JsonObject album(int id) {
            for (JsonElement e : albums) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }

        JsonArray favouriteAlbums(int userId) {
            JsonArray list = new JsonArray();
            Set<Integer> ids = favourites.get(userId);
            if (ids != null) {
                for (int id : ids) {
                    JsonObject album = album(id);
                    if (album != null) {
                        list.add(album.deepCopy());
                    }
                }
            }
            return list;
        }

        JsonElement collect(Request r) {
            int userId = r.intParam("userid");
            int albumId = r.intParam("id");
            // The user is taken from the userid parameter alone, and no token is asked for.
            if (userId == 0 || users.get(userId) == null) {
                return error(401, "用户不存在");
            }
            if (album(albumId) == null) {
                return error(1001, "专辑不存在");
            }
            favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(albumId);
            return ok(new JsonPrimitive(true));
        }

        JsonElement uncollect(Request r) {
            int userId = r.intParam("userid");
            if (userId == 0 || users.get(userId) == null) {
                return error(401, "用户不存在");
            }
            Set<Integer> set = favourites.get(userId);
            String ids = r.param("zjid");
            if (ids == null || ids.trim().isEmpty()) {
                return error(400, "缺少专辑id");
            }
            for (String id : ids.split(",")) {
                if (set != null && !id.trim().isEmpty()) {
                    // When the user has favourites, a non-numeric id in zjid throws
                    // NumberFormatException, which handle() turns into a 500. Ids not in the set
                    // are ignored.
                    set.remove(Integer.parseInt(id.trim()));
                }
            }
            return ok(new JsonPrimitive(true));
        }

        boolean isCollected(int userId, int albumId) {
            Set<Integer> set = favourites.get(userId);
            return set != null && set.contains(albumId);
        }

        JsonElement searchAlbumsByCode(String code) {
            JsonObject result = new JsonObject();
            JsonArray music = new JsonArray();
            JsonArray video = new JsonArray();
            for (JsonElement e : albums) {
                JsonObject album = e.getAsJsonObject();
                if (matches(album, code)) {
                    if ("2".equals(string(album, "type"))) {
                        music.add(album.deepCopy());
                    } else if ("1".equals(string(album, "type"))) {
                        video.add(album.deepCopy());
                    }
                }
            }
            result.add("music", music);
            result.add("video", video);
            return ok(result);
        }

        JsonElement searchAlbumsByName(String name) {
            JsonArray found = new JsonArray();
            for (JsonElement e : albums) {
                if (matches(e.getAsJsonObject(), name)) {
                    found.add(e.getAsJsonObject().deepCopy());
                }
            }
            JsonObject result = new JsonObject();
            // xString is "yyy" when at least one title matches and "nnn" otherwise. An empty or
            // missing zjname matches every album.
            result.addProperty("xString", found.size() > 0 ? "yyy" : "nnn");
            result.add("zhuanjs", found);
            return ok(result);
        }

        JsonElement albumGuide(String albumId) {
            if (albumId == null || !guides.has(albumId)) {
                return error(1001, "专辑不存在");
            }
            return ok(guides.get(albumId).deepCopy());
        }

        JsonElement ipAlbum(String albumId) {
            if (albumId == null || !ipAlbums.has(albumId)) {
                return error(1001, "专辑不存在");
            }
            return ok(ipAlbums.get(albumId).deepCopy());
        }

        // ---- games

        JsonObject game(String gameId) {
            for (JsonElement e : games) {
                if (e.getAsJsonObject().get("game_id").getAsString().equals(gameId)) {
                    return served(e);
                }
            }
            return null;
        }

        /** A copy of the game, its H5 link made a URL of this server's H5 pages. */
        JsonObject served(JsonElement e) {
            JsonObject game = e.getAsJsonObject().deepCopy();
            String link = string(game, "link");
            if (link != null && !link.startsWith("http")) {
                game.addProperty("link", baseUrl + link);
            }
            return game;
        }

        JsonArray gamesOf(JsonArray ids) {
            JsonArray list = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject game = game(id.getAsString());
                if (game != null) {
                    list.add(game);
                }
            }
            return list;
        }

        JsonElement contentPage(String contentId, int page, int rows) {
            if (!blocks.has(contentId)) {
                return error(1001, "区块不存在");
            }
            JsonObject type = null;
            for (JsonElement e : index.getAsJsonArray("contents")) {
                if (e.getAsJsonObject().get("content_id").getAsString().equals(contentId)) {
                    type = e.getAsJsonObject();
                }
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("content_id", Integer.parseInt(contentId));
            resp.addProperty("title", type == null ? "" : string(type, "title"));
            resp.addProperty("description", type == null ? "" : string(type, "description"));
            resp.addProperty("title_icon", type == null ? "" : string(type, "title_icon"));
            resp.addProperty("is_self_starting", "0");
            resp.addProperty("model_id", type == null ? 0 : type.get("model_id").getAsInt());
            resp.add("contents", page(gamesOf(blocks.getAsJsonArray(contentId)), page, rows));
            return ok(resp);
        }

        JsonArray searchGames(String keyword) {
            JsonArray list = new JsonArray();
            for (JsonElement e : games) {
                if (matches(e.getAsJsonObject(), keyword)) {
                    list.add(served(e));
                }
            }
            return list;
        }

        /** Games that carry every tag of the comma-separated ids; unknown ids match nothing. */
        JsonArray filterGames(String tagIds) {
            // Example: tag_ids "1,2" collects the names of tags 1 and 2 and keeps only games whose
            // tags hold both. "1,999" gives an empty list at once, and an empty tag_ids keeps
            // every game.
            Set<String> names = new LinkedHashSet<>();
            for (String id : (tagIds == null ? "" : tagIds).split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                String name = null;
                for (Map.Entry<String, JsonElement> group : notes.entrySet()) {
                    for (JsonElement note : group.getValue().getAsJsonArray()) {
                        if (note.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                            name = string(note.getAsJsonObject(), "name");
                        }
                    }
                }
                if (name == null) {
                    return new JsonArray();
                }
                names.add(name);
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : games) {
                if (tagsOf(e.getAsJsonObject()).containsAll(names)) {
                    list.add(served(e));
                }
            }
            return list;
        }

        /** Other games sharing a tag with the game, or null when there is no such game. */
        JsonArray relatedGames(String gameId) {
            JsonObject game = game(gameId);
            if (game == null) {
                return null;
            }
            Set<String> tags = tagsOf(game);
            JsonArray list = new JsonArray();
            for (JsonElement e : games) {
                JsonObject other = e.getAsJsonObject();
                Set<String> shared = tagsOf(other);
                // retainAll leaves only the tags the two games share, so a game with no tags is
                // never related to any other.
                shared.retainAll(tags);
                if (!string(other, "game_id").equals(gameId) && !shared.isEmpty()) {
                    list.add(served(other));
                }
            }
            return list;
        }

        Set<String> tagsOf(JsonObject game) {
            Set<String> tags = new LinkedHashSet<>();
            JsonElement array = game.get("tags");
            if (array != null && array.isJsonArray()) {
                for (JsonElement tag : array.getAsJsonArray()) {
                    tags.add(tag.getAsString());
                }
            }
            return tags;
        }

        JsonArray dialogBlocks() {
            JsonArray list = new JsonArray();
            // Ids count up from 6401 in the order the dialogs appear in the data file.
            int id = 6400;
            for (Map.Entry<String, JsonElement> entry : dialogs.entrySet()) {
                JsonObject block = new JsonObject();
                block.addProperty("content_id", String.valueOf(++id));
                block.addProperty("title", entry.getKey());
                block.addProperty("model_id", 64);
                block.addProperty("status", 1);
                block.add("contents", gamesOf(entry.getValue().getAsJsonArray()));
                list.add(block);
            }
            return list;
        }

        JsonElement report(Request r) {
            JsonObject body = r.json();
            if (body == null) {
                return error(400, "请求体不是JSON");
            }
            JsonElement contents = body.get("reportContents");
            if (contents == null || !contents.isJsonArray() || contents.getAsJsonArray().size() == 0) {
                return error(400, "请选择反馈问题");
            }
            // Only reportType 2 is taken. A non-numeric reportType throws, which gives a 500.
            if (!body.has("reportType") || body.get("reportType").getAsInt() != 2) {
                return error(400, "反馈类型错误");
            }
            reports.add(body);
            JsonObject data = new JsonObject();
            // report_id is the report's 1-based position in the list, so it starts again at 1
            // after reset().
            data.addProperty("report_id", reports.size());
            return ok(data);
        }

        JsonElement vipInfo(Request r) {
            User user = currentUser(r);
            if (user == null) {
                return error(401, "未登录");
            }
            JsonObject vip = new JsonObject();
            vip.addProperty("level", user.vipLevel);
            vip.addProperty("status", user.vipStatus);
            vip.addProperty("end_time", user.vipEndTime);
            return ok(vip);
        }

        // ---- users

        User currentUser(Request r) {
            // A present access_token decides alone: an unknown token, or a device token not yet
            // bound to a user, gives null even when a user_id header is also sent.
            String token = r.header("access_token");
            if (token != null) {
                Integer id = tokens.get(token);
                return id == null || id == 0 ? null : users.get(id);
            }
            String userId = r.header("user_id");
            if (userId != null && !userId.isEmpty()) {
                try {
                    return users.get(Integer.parseInt(userId));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }

        User newUser(boolean guest) {
            User user = new User();
            user.id = nextUserId++;
            user.guest = guest;
            user.vipLevel = vipDefault.get("level").getAsInt();
            user.vipStatus = vipDefault.get("status").getAsInt();
            user.vipEndTime = vipDefault.get("end_time").getAsLong();
            users.put(user.id, user);
            return user;
        }

        String newToken(int userId, String terminal) {
            String token = randomHex(16);
            tokens.put(token, userId);
            if (terminal != null) {
                tokenTerminals.put(token, terminal);
            }
            return token;
        }

        JsonObject tokenResp(String token, User user, int loginType) {
            JsonObject resp = new JsonObject();
            resp.addProperty("access_token", token);
            // The refresh_token is random and is not stored, so no request can use it.
            resp.addProperty("refresh_token", randomHex(16));
            resp.addProperty("expires_in", TOKEN_EXPIRES_IN);
            resp.addProperty("login_type", loginType);
            resp.addProperty("sope", "all");
            resp.addProperty("third_type", loginType == LOGIN_THIRD_PARTY ? 1 : 0);
            resp.addProperty("user_id", user == null ? 0 : user.id);
            return resp;
        }

        JsonElement deviceToken(Request r) {
            String terminal = r.header("terminal_id");
            if (terminal == null || terminal.isEmpty()) {
                return error(400, "缺少终端标识");
            }
            return ok(tokenResp(newToken(0, terminal), null, 0));
        }

        JsonElement guestLogin(Request r) {
            String token = r.header("access_token");
            if (token == null || !tokens.containsKey(token)) {
                return error(401, "令牌无效");
            }
            String terminal = tokenTerminals.get(token);
            if (terminal == null) {
                terminal = r.header("terminal_id");
            }
            User guest = null;
            for (User user : users.values()) {
                // A guest account is tied to its terminal, so a second guest login from the same
                // terminal gets the same user id. Without any terminal, a new guest is made each
                // time.
                if (user.guest && user.terminal != null && user.terminal.equals(terminal)) {
                    guest = user;
                }
            }
            if (guest == null) {
                guest = newUser(true);
                guest.terminal = terminal;
                guest.nickname = "游客" + guest.id;
                guest.loginType = LOGIN_GUEST;
            }
            tokens.put(token, guest.id);
            JsonObject auth = new JsonObject();
            auth.addProperty("access_token", token);
            auth.addProperty("expires_in", TOKEN_EXPIRES_IN);
            auth.addProperty("login_type", LOGIN_GUEST);
            auth.addProperty("user_id", guest.id);
            return ok(auth);
        }

        JsonElement sendSmsCode(String phone, int type) {
            if (phone == null || !PHONE.matcher(phone).matches()) {
                return error(1003, "手机号格式错误");
            }
            SmsCode code = new SmsCode();
            // The code is never sent anywhere; callers read it through lastSmsCode(). A new
            // request for the same phone replaces the old code, and codes do not expire.
            code.code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
            code.type = type;
            smsCodes.put(phone, code);
            JsonObject data = new JsonObject();
            data.addProperty("success", true);
            return ok(data);
        }

        boolean codeMatches(String phone, String code) {
            SmsCode issued = phone == null ? null : smsCodes.get(phone);
            return issued != null && code != null && issued.code.equals(code.trim());
        }

        JsonElement verifySmsCode(Request r) {
            String phone = r.param("phone");
            SmsCode issued = phone == null ? null : smsCodes.get(phone);
            int type = r.intParam("type");
            // When codeMatches is true, issued is non-null. Type 0 skips the type check. Verifying
            // does not use up the code, whereas smsLogin and bindPhone remove it.
            if (!codeMatches(phone, r.param("code")) || (type != 0 && issued.type != type)) {
                return error(1002, "验证码错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("main", true);
            return ok(data);
        }

        JsonElement smsLogin(Request r) {
            String phone = r.param("phone");
            if (!codeMatches(phone, r.param("code"))) {
                return error(1002, "验证码错误");
            }
            smsCodes.remove(phone);
            User user = null;
            for (User u : users.values()) {
                if (phone.equals(u.phone)) {
                    user = u;
                }
            }
            if (user == null) {
                user = newUser(false);
                user.phone = phone;
                user.nickname = "用户" + phone.substring(phone.length() - 4);
            }
            user.loginType = LOGIN_SMS;
            return ok(tokenResp(newToken(user.id, r.header("terminal_id")), user, LOGIN_SMS));
        }

        JsonElement changhongLogin(Request r) {
            // These five parameters are only checked for being present: sign is never verified,
            // and open_id alone picks the account.
            String[] names = {"ch_token", "open_id", "client_id", "channel_code", "sign"};
            for (String name : names) {
                String value = r.param(name);
                if (value == null || value.isEmpty()) {
                    return error(400, "缺少参数 " + name);
                }
            }
            String openId = r.param("open_id");
            User user = null;
            for (User u : users.values()) {
                if (openId.equals(u.openId)) {
                    user = u;
                }
            }
            if (user == null) {
                user = newUser(false);
                user.openId = openId;
                user.nickname = "长虹用户" + user.id;
            }
            user.loginType = LOGIN_THIRD_PARTY;
            return ok(tokenResp(newToken(user.id, r.header("terminal_id")), user, LOGIN_THIRD_PARTY));
        }

        JsonElement userInfo(Request r) {
            User user = currentUser(r);
            if (user == null) {
                return error(401, "未登录");
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", user.id);
            info.addProperty("nickname", user.nickname);
            info.addProperty("name", user.nickname);
            info.addProperty("phone", user.phone == null ? "" : user.phone);
            info.addProperty("guest", user.guest ? 1 : 0);
            info.addProperty("login_type", user.loginType);
            info.addProperty("is_phone_bind", user.phone == null ? 0 : 1);
            info.addProperty("is_default_head", 1);
            info.addProperty("head_url", "users/default_head.png");
            info.addProperty("account_valid", 1);
            info.addProperty("status", 1);
            return ok(info);
        }

        JsonElement preBindPhone(Request r) {
            if (currentUser(r) == null) {
                return error(401, "未登录");
            }
            // Bind codes carry type 301, so verifySmsCode accepts them with type 301 or 0.
            return sendSmsCode(r.param("phone"), 301);
        }

        JsonElement bindPhone(Request r) {
            User user = currentUser(r);
            if (user == null) {
                return error(401, "未登录");
            }
            String phone = r.param("phone");
            if (!codeMatches(phone, r.param("code"))) {
                return error(1002, "验证码错误");
            }
            for (User u : users.values()) {
                if (u != user && phone.equals(u.phone)) {
                    return error(1004, "该手机号已绑定其他帐号");
                }
            }
            smsCodes.remove(phone);
            user.phone = phone;
            user.guest = false;
            String token = r.header("access_token");
            if (token == null) {
                token = newToken(user.id, r.header("terminal_id"));
            }
            return ok(tokenResp(token, user, user.loginType));
        }

        JsonElement logout(Request r) {
            String token = r.header("access_token");
            if (token == null || tokens.remove(token) == null) {
                return error(401, "未登录");
            }
            tokenTerminals.remove(token);
            return ok(new JsonObject());
        }

        JsonElement cancelAccount(Request r) {
            User user = currentUser(r);
            if (user == null) {
                return error(401, "未登录");
            }
            users.remove(user.id);
            favourites.remove(user.id);
            tokens.values().removeAll(Collections.singleton(user.id));
            JsonObject data = new JsonObject();
            data.addProperty("return_value", true);
            return ok(data);
        }
    }

    private static final class User {
        int id;
        boolean guest;
        String terminal;
        String phone;
        String openId;
        String nickname;
        int loginType;
        int vipLevel;
        int vipStatus;
        long vipEndTime;
    }

    private static final class SmsCode {
        String code;
        int type;
    }

    // ------------------------------------------------------------------ requests

    private static final class Request {
        final String path;
        final Headers headers;
        final Map<String, String> params = new HashMap<>();
        final String body;
        final String contentType;

        Request(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            contentType = headers.getFirst("Content-Type");
            body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            // Form or JSON body fields are put in after the query, so a body field wins over a
            // query parameter of the same name.
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(body, params);
            } else if (contentType != null && contentType.startsWith("application/json")) {
                JsonObject json = json();
                if (json != null) {
                    for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                        JsonElement value = entry.getValue();
                        if (value.isJsonPrimitive()) {
                            // Nested objects and arrays are left out of params; they can still be
                            // read through json().
                            params.put(entry.getKey(), value.getAsString());
                        }
                    }
                }
            }
        }

        String param(String name) {
            return params.get(name);
        }

        /**
         * Missing, blank and non-numeric values all give 0.
         */
        int intParam(String name) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                return 0;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String header(String name) {
            String value = headers.getFirst(name);
            return value == null || value.isEmpty() ? null : value;
        }

        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                return element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        private static void parseQuery(String query, Map<String, String> into) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("msg", "success");
        envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        return envelope;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", JsonNull.INSTANCE);
        return envelope;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /** A ModelPageMode of the items: page is 1-based, rows 0 means all on one page. */
    private static JsonObject page(JsonArray items, int page, int rows) {
        int total = items.size();
        int size = rows <= 0 ? Math.max(total, 1) : rows;
        int current = Math.max(page, 1);
        JsonArray content = new JsonArray();
        // Example: 5 items, rows 2, page 3 take index 4 only, and total_page is (5+1)/2 = 3. A
        // page past the end gives an empty channel_content. With rows 0 and no items, size is 1
        // and total_page is 0.
        for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) {
            content.add(items.get(i));
        }
        JsonObject mode = new JsonObject();
        mode.addProperty("current_page", current);
        mode.addProperty("random_x", 0);
        mode.addProperty("rows_of_page", size);
        mode.addProperty("total_elements", total);
        mode.addProperty("total_page", (total + size - 1) / size);
        mode.add("channel_content", content);
        return mode;
    }

    /** Fresh STS-shaped credentials for the player; they open nothing outside this machine. */
    private static JsonObject playConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("accessKeyId", "STS.standin" + randomHex(8));
        config.addProperty("keySecret", randomHex(16));
        config.addProperty("securityToken", randomHex(32));
        return config;
    }

    private static boolean matches(JsonObject item, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String title = string(item, "title");
        return title != null && title.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x));
        }
        return sb.toString();
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Reads a data file from the classpath (standin/data/) or, failing that, from the folder named
     * by the standin.data.dir property or stubs/standin/data found above the working directory.
     */
    private static JsonObject readData(String name) {
        try {
            // The classpath copy wins over the folder, so a data file packed on the classpath
            // hides edits made under stubs/standin/data.
            InputStream in = StandInServer.class.getResourceAsStream("/standin/data/" + name);
            if (in != null) {
                try {
                    return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
                } finally {
                    in.close();
                }
            }
            File file = new File(dataDir(), name);
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file " + name + " not readable", e);
        }
    }

    private static File dataDir() {
        String configured = System.getProperty("standin.data.dir");
        if (configured != null) {
            return new File(configured);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        // Walks up from the working directory through each parent until a stubs/standin/data
        // folder turns up.
        while (dir != null) {
            File candidate = new File(dir, "stubs/standin/data");
            if (candidate.isDirectory()) {
                return candidate;
            }
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("stubs/standin/data not found; set -Dstandin.data.dir");
    }
}
