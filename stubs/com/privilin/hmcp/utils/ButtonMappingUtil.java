// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// parses the key mapping texts the instance sends in its meta infos.
// Keyboard mapping ("key_map_content"): {"keyboardMappings":[entry...], "gamepadMappings":[entry...]}
// (or a bare array of keyboard entries); entry = {"keyCode", "x", "y", "rx", "ry", "isFn",
// "fnKeyCode", "toKeyCode", "role" ("stick" | "fire" | "sight"), "points":[{"x","y"}...]}.
// A gamepad mapping ("key_map_content_tv") holds "mapping":[entry...].
package com.privilin.hmcp.utils;

import android.view.KeyEvent;

import com.privilin.hmcp.beans.PointCoord;
import com.privilin.hmcp.widgets.FPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class ButtonMappingUtil {
    public static final String TAG = "ButtonMappingUtil";
    /**
     * Key under which the WASD stick pad is stored.
     */
    public static final int KEY_STICK = 888;
    /**
     * keyCode of a fire entry that is bound to the left mouse button rather than to a key.
     */
    public static final int KEY_MOUSE_LEFT = -2;

    public PointCoord mFireCoord;
    public PointCoord mSightbBeadCoord;

    public final ConcurrentHashMap<Integer, PointCoord> keyboardEventMap = new ConcurrentHashMap<Integer, PointCoord>();
    public final ConcurrentHashMap<Integer, PointCoord> mappingEventMap = new ConcurrentHashMap<Integer, PointCoord>();
    public JSONArray keyboardMappings = new JSONArray();

    public ButtonMappingUtil() {
    }

    /**
     * type 0: the gamepad entries of mapping's "mapping" list; 1: its other (remote d-pad and
     * number key) entries; 2: the keyboard entries of the last keyboard mapping.
     */
    public JSONArray getKeymappingList(JSONObject mapping, int type) {
        if (type == 2) {
            return keyboardMappings;
        }
        JSONArray result = new JSONArray();
        if (mapping == null) {
            return result;
        }
        JSONArray entries = mapping.optJSONArray("mapping");
        if (entries == null) {
            return result;
        }
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry == null) {
                continue;
            }
            boolean gamepad = KeyEvent.isGamepadButton(entry.optInt("keyCode"));
            if ((type == 0) == gamepad) {
                result.put(entry);
            }
        }
        return result;
    }

    public void initKeyboardMappings(String content) {
        keyboardEventMap.clear();
        mappingEventMap.clear();
        mFireCoord = null;
        mSightbBeadCoord = null;
        try {
            String text = StringUtils.replaceSpecialStr(content).trim();
            JSONArray keyboard;
            JSONArray gamepad = null;
            if (text.startsWith("[")) {
                keyboard = new JSONArray(text);
            } else {
                JSONObject json = new JSONObject(text);
                keyboard = json.optJSONArray("keyboardMappings");
                gamepad = json.optJSONArray("gamepadMappings");
            }
            keyboardMappings = keyboard == null ? new JSONArray() : keyboard;
            for (int i = 0; i < keyboardMappings.length(); i++) {
                JSONObject entry = keyboardMappings.optJSONObject(i);
                if (entry == null) {
                    continue;
                }
                PointCoord coord = toPointCoord(entry);
                String role = entry.optString("role");
                if ("fire".equals(role)) {
                    mFireCoord = coord;
                    if (coord.keyCode == KEY_MOUSE_LEFT) {
                        continue;
                    }
                } else if ("sight".equals(role)) {
                    mSightbBeadCoord = coord;
                    continue;
                } else if ("stick".equals(role)) {
                    keyboardEventMap.put(KEY_STICK, coord);
                    continue;
                }
                int fnKeyCode = entry.optInt("fnKeyCode", 0);
                int key = fnKeyCode > 0 ? fnKeyCode * 1000 + coord.keyCode : coord.keyCode;
                keyboardEventMap.put(key, coord);
            }
            if (gamepad != null) {
                for (int i = 0; i < gamepad.length(); i++) {
                    JSONObject entry = gamepad.optJSONObject(i);
                    if (entry != null) {
                        PointCoord coord = toPointCoord(entry);
                        mappingEventMap.put(coord.keyCode, coord);
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "initKeyboardMappings: " + e.toString());
        }
    }

    public static PointCoord toPointCoord(JSONObject entry) {
        PointCoord coord = new PointCoord((float) entry.optDouble("x", 0), (float) entry.optDouble("y", 0));
        coord.rx = (float) entry.optDouble("rx", 0);
        coord.ry = (float) entry.optDouble("ry", 0);
        coord.keyCode = entry.optInt("keyCode", 0);
        coord.toKeyCode = entry.optInt("toKeyCode", 0);
        coord.isFn = entry.optBoolean("isFn", false);
        JSONArray points = entry.optJSONArray("points");
        if (points != null) {
            coord.pointList = new ArrayList<FPoint>();
            for (int i = 0; i < points.length(); i++) {
                JSONObject point = points.optJSONObject(i);
                if (point != null) {
                    coord.pointList.add(new FPoint((float) point.optDouble("x", 0), (float) point.optDouble("y", 0)));
                }
            }
        }
        return coord;
    }

    public ConcurrentHashMap<Integer, PointCoord> getKeyboardEventMap() {
        return keyboardEventMap;
    }

    public ConcurrentHashMap<Integer, PointCoord> getMappingEventMap() {
        return mappingEventMap;
    }
}
