/*
 * Turns TV-side input (remote and keyboard keys, gamepad buttons and sticks, USB mouse motion)
 * into messages for the remote instance, choosing the path by mCurrentInputMode: mode 1 forwards
 * raw gamepad axes as text, mode 2 drives an on-screen cursor through mMouseManager, mode 4 maps
 * keys and sticks onto touch points through sendMotionEvent, and mode 5 turns the hat into virtual
 * keys looked up in the mapping. The key and motion callbacks branch on that mode, and
 * setButtonMappingMode changes it and then calls clearAllKeyDown to release held input. Mapping
 * data arrives in onReceiveMetaInfos, which fills keyboardEventMap and mappingEventMap and can
 * switch to mode 4. A USB mouse can instead run a hover drag, where relative motion moves a held
 * touch around mMouseDown and recentres it when it leaves a box. mTVHandler and
 * KeyboardDirectionTimer repeat cursor steps and ramp WASD drags, and a USB receiver registered
 * while attached announces gamepad connect and disconnect.
 */
package com.privilin.hmcp.widgets;

import androidx.core.view.MotionEventCompat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSONObject;
import com.privilin.hmcp.Constants;
import com.privilin.hmcp.R;
import com.privilin.hmcp.beans.IntroImageInfo;
import com.privilin.hmcp.beans.PointCoord;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.TipsInfo;
import com.privilin.hmcp.business.WebSocketManager;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.utils.ButtonMappingUtil;
import com.privilin.hmcp.utils.ConfigUtil;
import com.privilin.hmcp.utils.CountlyUtil;
import com.privilin.hmcp.utils.KeyMapUtil;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.StringUtils;
import com.privilin.hmcp.utils.TrackBallUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Desc: 电视版本对应的videoview
 */
public class TelevisionVideoView extends HmcpVideoView {
    public static final String TAG = "TelevisionVideoView";
    /* 键盘模式 */
    public int mCurrentKeyboardMode = KEYBOARDPAD_MODE_MAP;
    /* 按键map模式 */
    public static final int KEYBOARDPAD_MODE_MAP = 0;
    /* 输入框模式 */
    public static final int KEYBOARDPAD_MODE_INPUT = 1;

    /* 相对移动鼠标类型 */

    public static final int MOUSE_OPERATION_LOCKED = 0;
    /**
     * getMouseOperation reports LOCKED (0) while hover dragging is off and UNLOCKED (1) while
     * isListenHover is true.
     */
    public static final int MOUSE_OPERATION_UNLOCKED = 1;

    /**
     * Cursor used in input mode 2; init builds it through initMouseMrg, and it is only shown while
     * mode 2 is active.
     */
    public TcMouseManager mMouseManager;


    public static final int MSG_INIT_BUTTON_MAPPING = 0;
    /**
     * What codes handled by TVHandler: show the cursor, hide it, or step it and post the step
     * again after 50 ms.
     */
    public static final int MSG_SHOW_MOUSE = 1;
    public static final int MSG_HIDE_MOUSE = 2;
    public static final int MSG_MOVE_MOUSE = 3;
    /**
     * In mode 2 processJoystickInput stores the left stick's AXIS_X here and its AXIS_Y in mRZ;
     * moveMouse reads both on each repeat.
     */
    public float mZ;
    public float mRZ;
    /* 分辨率 */
    public Point screenDisplay;


    /**
     * 按键业务处理handler
     */
    public Handler mTVHandler;

    /**
     * Maps a keyboard key code to its touch point, taken from the key_map_content meta info; fn
     * combinations are stored under fnKey * 1000 + key, and null or empty means no keyboard
     * mapping, which makes processKeyboard ignore keys.
     */
    public ConcurrentHashMap<Integer, PointCoord> keyboardEventMap;


    /**
     * Each constructor runs init after the superclass constructor, so the handler, mapping helper,
     * cursor and screen size exist however the view is built.
     */
    public TelevisionVideoView(Context context) {
        super(context);
        init(context);
    }

    public TelevisionVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TelevisionVideoView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {

        // Created first because setButtonMappingMode and processJoystickInput post cursor messages
        // to it.
        mTVHandler = new TVHandler(this);
        // Starts in mode 1, raw gamepad forwarding; onReceiveMetaInfos moves to mode 4 when a
        // keyboard mapping arrives.
        mCurrentInputMode = 1;
        buttonMappingUtil = new ButtonMappingUtil();
        initMouse();
        /* 获取屏幕分辨率 */
        screenDisplay = new Point();
        // Pixel size of the display, used by processMouseMove to turn pixel deltas into screen
        // fractions and to detect the screen edges.
        ConfigUtil.getScreenSize(getContext(), screenDisplay);

    }

    public void initMouse() {
        initMouseMrg();
    }

    public void initMouseMrg() {
        // A fresh manager is built each call; showMouseView runs before hideMouse, so the cursor
        // starts hidden until mode 2 shows it.
        mMouseManager = new TcMouseManager();
        mMouseManager.init(this, 0);
        mMouseManager.showMouseView();
        hideMouse();
    }

    /**
     * 解析本地按键
     *
     * @return
     */
    public List getButtonMappings() {
        // Builds a one-element list describing the current mapping from two meta infos, the TV
        // gamepad mapping (key_map_content_tv) and the keyboard mapping (key_map_content); null is
        // returned only when both are empty. Only the first entry of buttonMappingsList is read.
        // With no mappingVersion the joy and dpad lists are built by ButtonMappingUtil with types
        // 0 and 1; with a version the raw mapping array is copied. A JSONException skips the add,
        // so the caller then gets an empty list rather than null.
        String mappingInfo = getMetaInfoByKey("key_map_content_tv");
        String keyboardInfo = getMetaInfoByKey("key_map_content");
        if (TextUtils.isEmpty(mappingInfo) && TextUtils.isEmpty(keyboardInfo)) {
            LogUtils.e(TAG, "getButtonMappings:mButtonMappingsList数据为空");
            return null;
        }
        List<org.json.JSONObject> buttonMappingList = new ArrayList<>();
        LogUtils.e(TAG, "getButtonMappings:" + mappingInfo);
        org.json.JSONObject mappingInfoJson = new org.json.JSONObject();
        try {

            if(!TextUtils.isEmpty(mappingInfo)) {
                String replaceStr = StringUtils.replaceSpecialStr(mappingInfo);
                org.json.JSONObject mappingObject = new org.json.JSONObject(replaceStr);
                JSONArray buttonMappingsList = mappingObject.getJSONArray("buttonMappingsList");
                org.json.JSONObject mappingToObject = buttonMappingsList.getJSONObject(0);
                mappingInfoJson.put("mappingName", mappingToObject.getString("mappingName"));
                if (TextUtils.isEmpty(mappingVersion)) {
                    mappingInfoJson.put("joyKeymappingList", buttonMappingUtil.getKeymappingList(mappingToObject, 0));
                    mappingInfoJson.put("dpadKeymappingList", buttonMappingUtil.getKeymappingList(mappingToObject, 1));
                } else {
                    JSONArray buttonMappings = mappingToObject.getJSONArray("mapping");
                    mappingInfoJson.put("joyKeymappingList", buttonMappings);
                }
            }
            if(!TextUtils.isEmpty(keyboardInfo)){
                // No JSON is passed for type 2, so ButtonMappingUtil builds this list without
                // keyboardInfo; the string only decides whether the entry is added.
                mappingInfoJson.put("keyboardKeymappingList", buttonMappingUtil.getKeymappingList(null,2));
            }
            buttonMappingList.add(mappingInfoJson);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
        }
        return buttonMappingList;


    }

    /**
     * Switches mCurrentInputMode and returns whether the switch happened. It refuses while a
     * multi-point sequence runs before the game has started, refuses mode 4 when there is no
     * mapping data or the joypad is set to act as a dpad, and refuses mode 5 in the opposite case,
     * so isJoypad2Dpad decides which of 4 and 5 is allowed. Other modes are accepted without
     * checks. After switching it shows or hides the cursor and releases held input for the new
     * mode.
     */
    @Override
    public boolean setButtonMappingMode(int mode) {
        if (!isGameStart && morePointIsRun) {
            return false;
        }
        LogUtils.d(TAG, "set button mapping mode: " + mode);
        if (mode == 4) {
            if ((mCurrentButtonMappings == null && MappingEventMapIsEmpty() && KeyboardEventMapIsEmpty()) || isJoypad2Dpad) {
                /* 解析本地按键数据为空，返回 */
                LogUtils.i("setButtonMappingMode", "set button mapping mode: " + mode + "fail");
                return false;
            }
        } else if (mode == 5) {
            if ((mCurrentButtonMappings == null && MappingEventMapIsEmpty()) || !isJoypad2Dpad) {
                /* 解析本地按键数据为空，返回 */
                LogUtils.i("setButtonMappingMode", "set button mapping mode: " + mode + "fail");
                return false;
            }
        }

        /* 第一步：切换手柄模式 */
        mCurrentInputMode = mode;
        /* 鼠标模式显示鼠标，其他模式隐藏鼠标 */
        if (mCurrentInputMode == 2) {
            // Entering mode 2 places the cursor at the fractional start point from
            // setInitMousePoint before showing it.
            mMouseManager.setMousePoint(mouseX, mouseY);
            // Show and hide go through mTVHandler, so they take effect after this call returns.
            mTVHandler.sendEmptyMessage(MSG_SHOW_MOUSE);
        } else {
            // Leaving mouse mode stops the 50 ms move loop; clearing mMouseMoving lets
            // processJoystickInput start it again later.
            mTVHandler.sendEmptyMessage(MSG_HIDE_MOUSE);
            mMouseMoving = false;
            mTVHandler.removeMessages(MSG_MOVE_MOUSE);
        }

        /* 第二步：清空所有按下事件，up处理 */
        clearAllKeyDown();

        LogUtils.i("setButtonMappingMode", "set button mapping mode: " + mCurrentInputMode + "success");

        return true;
    }

    /**
     * 清空所有按下事件，特殊up处理
     */
    private void clearAllKeyDown() {
        // Runs after mCurrentInputMode has been changed, so it branches on the new mode. Entering
        // mode 2 with no mapping sends every stored release message from downEventMap; with a
        // mapping it releases each held mapped touch and fn combination and resets the fn state.
        // Any other mode only clears the cursor manager's pressed point. Without a socket nothing
        // is done.
        if (mWebSocketManager == null) {
            return;
        }
        if (mCurrentInputMode == 2) {
            if (mCurrentButtonMappings == null && MappingEventMapIsEmpty() && KeyboardEventMapIsEmpty()) {
                for (String key : downEventMap.keySet()) {
                    // The hat entry stores an empty string, so its release is rebuilt as two zero
                    // hat messages instead of sending the stored value.
                    if ("gamePadABS".equals(key)) {
                        String content = String.format(Locale.US, "gamePad:ABS_HAT0X:%.4f", 0.0F);
                        mWebSocketManager.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE, content);
                        content = String.format(Locale.US, "gamePad:ABS_HAT0Y:%.4f", 0.0F);
                        mWebSocketManager.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE, content);
                    } else {
                        mWebSocketManager.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE, downEventMap.get(key));
                    }
                }
                downEventMap.clear();

            } else if ((mCurrentButtonMappings != null || !MappingEventMapIsEmpty() || !KeyboardEventMapIsEmpty())) {
                // Mapped touches are released one by one before the maps are cleared, so no touch
                // point stays down on the remote side.
                for (String key : mapModeEventMap.keySet()) {
                    LogUtils.e(TAG, "clearAllKeyDown: " + key);
                    clearMapModeEvent(key);

                }
                mapModeEventMap.clear();

                for (Integer key : mapFnModeEventMap.keySet()) {
                    clearMapModeEvent2(key);
                }
                mapFnModeEventMap.clear();
                fnList.clear();
                mFnDown = false;

            }

        } else {
            if (mMouseManager != null) {
                mMouseManager.clearFPoint();
            }
        }
    }

    /**
     * 鼠标显示
     */
    private void showMouse() {
        if (mMouseManager != null) {
            mMouseManager.setShowMouse(true);
        }
    }

    /**
     * 鼠标隐藏
     */
    private void hideMouse() {
        if (mMouseManager != null) {
            mMouseManager.setShowMouse(false);
        }
    }

    /**
     * 主动移动鼠标
     */
    public void moveMouse() {
        // Called every 50 ms by TVHandler while a stick is deflected. Each axis beyond a 0.1 dead
        // zone becomes a dpad key for the cursor with a step of abs(value) * 3 truncated: 0.5
        // gives 1, 0.9 gives 2 and 0.3 gives 0. Both axes are applied on the same tick, so a
        // diagonal moves in two steps.
        final int z = (int) (Math.abs(mZ) * 3.0F);
        final int rz = (int) (Math.abs(mRZ) * 3.0F);
        if (mZ > 0.1) {
            // 左右摇杆,使用Left，Right按键
            mMouseManager.dispatchKeyCodeToMouse(KeyEvent.KEYCODE_DPAD_RIGHT, z);
        } else if (mZ < -0.1) {
            mMouseManager.dispatchKeyCodeToMouse(KeyEvent.KEYCODE_DPAD_LEFT, z);
        }

        if (mRZ > 0.1) {
            // 上下摇杆,使用Down，Up按键
            mMouseManager.dispatchKeyCodeToMouse(KeyEvent.KEYCODE_DPAD_DOWN, rz);
        } else if (mRZ < -0.1) {
            mMouseManager.dispatchKeyCodeToMouse(KeyEvent.KEYCODE_DPAD_UP, rz);
        }
    }

    /**
     * In mode 4 a dpad key drags a touch from buttonDirection: down (1) presses there, records it
     * and starts the dpad timer for the key; up (2) cancels the timer, moves the touch to
     * dpadPoint and lifts it there. Without buttonDirection nothing is sent.
     */
    @Override
    public void processDpadInput(int keyCode, int action) {
        if (buttonDirection == null) {
            return;
        }
        // Action 1 comes from onKeyDown and 2 from onKeyUp, both only in mode 4.
        if (action == 1) {
            sendMotionEvent(action, buttonDirection);
            cacheModeMapEvent(action, 0F, 0F, buttonDirection);
            cleanDpadTimer();
            startDpadTimer(keyCode, buttonDirection);
        } else if (action == 2) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    cleanDpadTimer();
                    // The move to dpadPoint comes before the up, so the release happens at
                    // dpadPoint.
                    sendMotionEvent(3, dpadPoint);
                    sendMotionEvent(action, dpadPoint);
                    cacheModeMapEvent(action, 0F, 0F, buttonDirection);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void processJoystickInput(MotionEvent event, int historyPos) {
        // Handles one sample of a joystick motion event; historyPos -1 reads the current values,
        // other values read batched history. Six centred axes are read: left stick X/Y, right
        // stick Z/RZ, and hat X/Y held in RX and RY. The branch depends on mCurrentInputMode;
        // modes other than 1, 2, 4 and 5 ignore the sample, and mode 1 also needs a socket.
        InputDevice mInputDevice = event.getDevice();
        if (mInputDevice == null) {
            return;
        }
        final float LX = getCenteredAxis(event, mInputDevice,
                MotionEvent.AXIS_X, historyPos);
        final float RX = getCenteredAxis(event, mInputDevice,
                MotionEvent.AXIS_HAT_X, historyPos);
        final float LZ = getCenteredAxis(event, mInputDevice,
                MotionEvent.AXIS_Z, historyPos);
        final float LY = getCenteredAxis(event, mInputDevice,
                MotionEvent.AXIS_Y, historyPos);
        final float RY = getCenteredAxis(event, mInputDevice,
                MotionEvent.AXIS_HAT_Y, historyPos);
        final float RZ = getCenteredAxis(event, mInputDevice,
                MotionEvent.AXIS_RZ, historyPos);

        if (mCurrentInputMode == 2) {
            mZ = LX;
            mRZ = LY;

            LogUtils.d(TAG, "processJoystickInput mRZ ---" + mZ + ", " + mRZ);

            // 不在移动状态中，启动移动指令
            if (mZ == 0 && mRZ == 0) {
                // A centred stick stops the repeat loop; the first deflection starts it once, and
                // later samples only update mZ and mRZ, which the loop reads.
                mMouseMoving = false;
                mTVHandler.removeMessages(MSG_MOVE_MOUSE);
            } else {
                if (!mMouseMoving) {
                    mMouseMoving = true;
                    mTVHandler.sendEmptyMessage(MSG_MOVE_MOUSE);
                }
            }
        } else if (mCurrentInputMode == 4) {

            String content = String.format("mode map:%.4f:%.4f:%.4f:%.4f", LX, LY, RX, RY);
            LogUtils.d("ButtonMapp", "processJoystickInput: " + content);
            // In mode 4 the left stick drags a touch around mTrackBallL, the right stick around
            // mTrackBallR, mTrackBallRZ follows the right stick with moves only, and the hat goes
            // to mappingProcessDpad.
            float tx;
            float ty;
            // mAxisStatus tracks the left drag: 0 idle, 1 dragging, 2 back at centre with
            // TrackBallTask running. A neutral sample while dragging moves the touch back to the
            // centre and restarts the task; leaving the centre from 0 sends a new down, while from
            // 2 the drag resumes without one.
            if (mTrackBallL != null) {
                if (LX == 0F && LY == 0F) {
                    // neutral
                    if (mAxisStatus == 1) {
                        mAxisStatus = 2;
                        sendMotionEvent(3, mTrackBallL);
                        cancelTimer(mTrackBallTask);
                        mTrackBallTask = new TrackBallTask(Constants.TRACK_BALL_TASK_TIMER, Constants.TRACK_BALL_TASK_TIMER);
                        mTrackBallTask.start();
                    }
                } else {
                    if (mAxisStatus != 1) {
                        if (mAxisStatus == 0) {
                            sendMotionEvent(1, mTrackBallL);
                            cacheModeMapEvent(1, 0F, 0F, mTrackBallL);
                        }
                        // 状态变为滑动
                        mAxisStatus = 1;
                    } else if (mAxisStatus == 1) {
                        LogUtils.d("ButtonMapp", "mAxisStatus == ACTION_DOWN_TYPE: " + content);
                        // The offset is radius times stick value: x 0.3, rx 0.1 and LX 0.5 give tx
                        // 0.35. When distencePC rejects the raw pair, the string pair from
                        // getPCdistence is used instead.
                        if (TrackBallUtil.distencePC(LX, LY)) {
                            tx = mTrackBallL.x + mTrackBallL.rx * LX;
                            ty = mTrackBallL.y + mTrackBallL.ry * LY;
                            sendMotionEvent(3, new FPoint(tx, ty));
                        } else {
                            String[] str = TrackBallUtil.getPCdistence(LX, LY);
                            float rX = Float.parseFloat(str[0]);
                            float rY = Float.parseFloat(str[1]);
                            tx = mTrackBallL.x + mTrackBallL.rx * rX;
                            ty = mTrackBallL.y + mTrackBallL.ry * rY;
                            sendMotionEvent(3, new FPoint(tx, ty));

                        }
                    }
                }

            }

            if (mTrackBallR != null) {
                // mAxisStatusR follows the same states for the right stick, but on return to
                // centre it lifts the touch at once, or hands the end to sendTrackBallRMove when
                // mTrackBallRMove is set, instead of starting a timer.
                if (LZ == 0F && RZ == 0F) {
                    if (mAxisStatusR == 1) {
                        mAxisStatusR = 2;
                        if (mTrackBallRMove) {
                            sendTrackBallRMove(false, LZ, RZ);
                        } else {
                            sendMotionEvent(3, mTrackBallR);
                            sendMotionEvent(2, mTrackBallR);
                            cacheModeMapEvent(2, 0F, 0F, mTrackBallR);
                        }
                    }
                } else {
                    if (mAxisStatusR != 1) {
                        mAxisStatusR = 1;
                        if (!mTrackBallRMove) {
                            sendMotionEvent(1, mTrackBallR);
                            cacheModeMapEvent(1, 0F, 0F, mTrackBallR);
                        } else {
                            sendMotionEvent(1, mTrackBallR);
                            sendTrackBallRMove(true, LZ, RZ);
                            cacheModeMapEvent(1, 0F, 0F, mTrackBallR);
                        }
                    } else if (mAxisStatusR == 1) {
                        // With a zero radius tx would equal x, so 0.18 is filled in and kept on
                        // the point: with x 0.7 and LZ 0.5 the touch goes to 0.79.
                        if (mTrackBallR.rx == 0F) {
                            LogUtils.d(TAG, "init mTrackBallR.rx");
                            mTrackBallR.rx = 0.18F;
                        }
                        if (mTrackBallR.ry == 0F) {
                            LogUtils.d(TAG, "init mTrackBallR.ry");
                            mTrackBallR.ry = 0.18F;
                        }

                        if (mTrackBallRMove) {
                            sendTrackBallRMove(true, LZ, RZ);
                        } else {
                            tx = mTrackBallR.x + mTrackBallR.rx * LZ;
                            ty = mTrackBallR.y + mTrackBallR.ry * RZ;
                            sendMotionEvent(3, new FPoint(tx, ty));
                        }
                    }
                }

            }

            // Needs a non-zero keyCode and some right-stick deflection. The point is offset from
            // its origin oX, oY by 0.06 per unit across and 0.11 down, so an accepted pair (1, 0)
            // moves x from oX to oX + 0.06; the result is written back into mTrackBallRZ.
            if (mTrackBallRZ != null && mTrackBallRZ.keyCode != 0 && (RZ != 0 || LZ != 0)) {
                float x1;
                float y1;
                if (TrackBallUtil.distencePC(LZ, RZ)) {
                    x1 = LZ;
                    y1 = RZ;

                } else {
                    String[] str = TrackBallUtil.getPCdistence(LZ, RZ);
                    x1 = Float.parseFloat(str[0]);
                    y1 = Float.parseFloat(str[1]);
                }
                mTrackBallRZ.x = mTrackBallRZ.oX + x1 * 0.06f;
                mTrackBallRZ.y = mTrackBallRZ.oY + y1 * 0.11f;
                sendMotionEvent(3, new FPoint(mTrackBallRZ.x, mTrackBallRZ.y));

            }

            // The hat (RX, RY) is passed on for every mode 4 sample, even when it has not changed.
            mappingProcessDpad(RX, RY);

        } else if (mCurrentInputMode == 1 && mWebSocketManager != null) {

            // Sends a MOVE_EVENT only when one of the four stick axes differs from the last sent
            // value, so repeated history samples do not flood the socket; Locale.US keeps a dot as
            // the decimal separator. downEventMap keeps, per stick, a message that zeroes that
            // stick while keeping the other, so clearAllKeyDown can release it later; a stick back
            // at 0, 0 drops its entry.
            boolean isChange = false;

            boolean isTrackBallL = false;
            boolean isTrackBallR = false;

            if (mLastX != LX) {
                mLastX = LX;
                isChange = true;

                isTrackBallL = true;
            }
            if (mLastY != LY) {
                mLastY = LY;
                isChange = true;
                isTrackBallL = true;
            }
            if (mLastZ != LZ) {
                mLastZ = LZ;
                isChange = true;
                isTrackBallR = true;
            }
            if (mLastRZ != RZ) {
                mLastRZ = RZ;
                isChange = true;
                isTrackBallR = true;
            }
            if (isChange) {

                String content = String.format(Locale.US, "gamePad:MOVE_EVENT:%.4f:%.4f:%.4f:%.4f", LX, LY, LZ, RZ);
                mWebSocketManager.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE, content);

                if (isTrackBallL && LX == 0F && LY == 0F) {
                    downEventMap.remove("gamePadTrackBallL");
                } else if (isTrackBallL) {
                    // Example: left at (0.5, 0) and right at (0.2, 0.1) stores MOVE_EVENT
                    // 0.0000:0.0000:0.2000:0.1000, which centres only the left stick.
                    content = String.format(Locale.US, "gamePad:MOVE_EVENT:%.4f:%.4f:%.4f:%.4f", 0.0F, 0.0F, LZ, RZ);
                    downEventMap.put("gamePadTrackBallL", content);
                }

                if (isTrackBallR && LZ == 0F && RZ == 0F) {
                    downEventMap.remove("gamePadTrackBallR");
                } else if (isTrackBallR) {
                    content = String.format(Locale.US, "gamePad:MOVE_EVENT:%.4f:%.4f:%.4f:%.4f", LX, LY, 0.0F, 0.0F);
                    downEventMap.put("gamePadTrackBallR", content);
                }
            }

            // The hat is tracked on its own; both hat axes are sent again whenever either changes,
            // and the gamePadABS marker exists only while the hat is off centre.
            isChange = false;
            if (mLastHatX != RX) {
                mLastHatX = RX;
                isChange = true;

            }
            if (mLastHatY != RY) {
                mLastHatY = RY;
                isChange = true;

            }
            if (isChange) {
                String content = String.format(Locale.US, "gamePad:ABS_HAT0X:%.4f", RX);
                mWebSocketManager.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE, content);
                content = String.format(Locale.US, "gamePad:ABS_HAT0Y:%.4f", RY);
                mWebSocketManager.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE, content);

                if (RY == 0F && RX == 0F) {
                    downEventMap.remove("gamePadABS");
                } else {
                    downEventMap.put("gamePadABS", "");
                }
            }
        } else if (mCurrentInputMode == 5) {
            // Hat values become the virtual keys 994 to 997 and go through processDpadKey like
            // real keys. A press needs more than 0.5 on an axis; a release is sent only when the
            // axis returns to exactly 0, and if both flags of an axis were set the right or down
            // key is released first.
            boolean isChange = false;
            if (mLastHatX != RX) {
                mLastHatX = RX;
                isChange = true;
            }
            if (mLastHatY != RY) {
                mLastHatY = RY;
                isChange = true;
            }
            // Example: RX 1.0 sends a down for 994; a later RX 0 sends its up and clears
            // rightIsDown. RX 0.3 sends nothing and leaves any held key down.
            KeyEvent keyboardEventX = null;
            KeyEvent keyboardEventY = null;
            if (isChange) {

                LogUtils.d(TAG, " mCurrentInputMode == GAMEPAD_MODE_DPAD---" + RX + "   " + RY);
                // 994右 995左 996下 997上，对应getMapPointCoord中的方向键映射
                if (RX > 0.5) {
                    rightIsDown = true;
                    keyboardEventX = new KeyEvent(KeyEvent.ACTION_DOWN, 994);
                } else if (RX < -0.5) {
                    leftIsDown = true;
                    keyboardEventX = new KeyEvent(KeyEvent.ACTION_DOWN, 995);
                } else if (RX == 0) {
                    if (rightIsDown) {
                        rightIsDown = false;
                        keyboardEventX = new KeyEvent(KeyEvent.ACTION_UP, 994);
                    } else if (leftIsDown) {
                        leftIsDown = false;
                        keyboardEventX = new KeyEvent(KeyEvent.ACTION_UP, 995);

                    }

                }

                if (keyboardEventX != null) {
                    processDpadKey(keyboardEventX);
                }

                if (RY > 0.5) {
                    downIsDown = true;
                    keyboardEventY = new KeyEvent(KeyEvent.ACTION_DOWN, 996);
                } else if (RY < -0.5) {
                    upIsDown = true;
                    keyboardEventY = new KeyEvent(KeyEvent.ACTION_DOWN, 997);
                } else if (RY == 0) {
                    if (downIsDown) {
                        downIsDown = false;
                        keyboardEventY = new KeyEvent(KeyEvent.ACTION_UP, 996);
                    } else if (upIsDown) {
                        upIsDown = false;
                        keyboardEventY = new KeyEvent(KeyEvent.ACTION_UP, 997);

                    }

                }
                if (keyboardEventY != null) {
                    processDpadKey(keyboardEventY);
                }
            }
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Any mouse-source event reports input type 2, even before the early return for a running
        // multi-point sequence. Hover moves are consumed only while isListenHover is on; joystick
        // moves are always consumed and announce startGamePad once, the flag being set only after
        // a successful send so a failed send is tried again. Batched history samples are handled
        // oldest first, then the current one (-1). Everything else goes to the superclass.
        LogUtils.d(TAG, " onGenericMotionEvent");


        if ((event.getSource() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
            sendInputDevice(2, 1);
        }

        if (morePointIsRun) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_HOVER_MOVE && isListenHover) {
            LogUtils.d(TAG, "=============onGenericMotionEvent--------processMouseMove");
            int historySize = event.getHistorySize();
            for (int i = 0; i < historySize; i++) {
                processMouseMove(event, i);

            }
            processMouseMove(event, -1);
            return true;
        } else if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK &&
                event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!gamepadEventDetected && sendMessageToInstance("startGamePad:")) {
                gamepadEventDetected = true;
            }

            sendInputDevice(3, 1);

            int historySize = event.getHistorySize();
            for (int i = 0; i < historySize; i++) {
                processJoystickInput(event, i);

            }
            processJoystickInput(event, -1);
            return true;
        }

        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only mouse-source events in hover mode are handled here. A left press or any up becomes
        // a press or release of the fire point, unless a custom fire key is mapped (keyCode other
        // than -2); then the click is consumed and nothing is sent. A move with a button held
        // feeds processMouseMove like a hover move.
        if ((event.getSource() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE && isListenHover) {
            // 鼠标左键按下
            if (event.getButtonState() == MotionEvent.BUTTON_PRIMARY && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                PointCoord fireCoord = buttonMappingUtil.mFireCoord;
                if (fireCoord != null && fireCoord.keyCode != -2) {
                    LogUtils.d(TAG, "==sendEventContent = 自定义开火键 down");
                } else {
                    LogUtils.d(TAG, "==sendEventContent = 鼠标左键映射开火键---down");
                    sendInputDevice(2, 1);
                    // clickFireButton sends nothing when mFireCoord is null, but the event is
                    // still consumed.
                    clickFireButton(1, buttonMappingUtil.mFireCoord);
                }
                return true;
            }
            // 鼠标左键抬起
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP) {
                PointCoord fireCoord = buttonMappingUtil.mFireCoord;
                if (fireCoord != null && fireCoord.keyCode != -2) {
                    LogUtils.d(TAG, "==sendEventContent = 自定义开火键 up");
                } else {
                    LogUtils.d(TAG, "==sendEventContent = 鼠标左键映射开火键----up");
                    clickFireButton(2, buttonMappingUtil.mFireCoord);
                }
                return true;
            }
            // 按住左键移动
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                sendInputDevice(2, 1);
                LogUtils.d(TAG, "==processMouseMove = left mouse----down move");
                processMouseMove(event, -1);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onInputMessage(String message) {
        // startIM switches keyboard keys from touch mapping to plain key codes; stopIM clears the
        // WASD drag state before switching back, so a key pressed during input mode and released
        // after it does not shift the drag.
        if (message.startsWith("startIM")) {
            mCurrentKeyboardMode = KEYBOARDPAD_MODE_INPUT;
        } else if (message.startsWith("stopIM")) {
            setKeyboardDirectionDefault();
            mCurrentKeyboardMode = KEYBOARDPAD_MODE_MAP;
        }

    }

    @Override
    public void onInputMessageWsServer(String message) {

        // Expects JSON with an integer orientation field; a parse error or missing field is only
        // printed and the view keeps its orientation.
        LogUtils.i(TAG, "====onInputMessageWsServer=====" + message);
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(message);
            int orientation = jsonObject.getInt("orientation");
            switchOrientation(orientation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换屏幕显示方向
     *
     * @param orientation 屏幕显示方向 0 正常 3 90度
     */
    public void switchOrientation(int orientation) {
        // The meaning of each value depends on the base orientation: for a landscape view 3
        // rotates and 0 restores, for any other base 0 rotates and 3 restores. Any other value is
        // ignored.
        LogUtils.i(TAG, "====switchOrientation=====");
        if (mOrientation == ScreenOrientation.LANDSCAPE) {
            if (orientation == 3) {
                switchOrientationInternal();
            } else if (orientation == 0) {
                returnToInitialState();
            }
        } else {
            if (orientation == 0) {
                switchOrientationInternal();
            } else if (orientation == 3) {
                returnToInitialState();
            }

        }
    }

    /**
     * Sends startGamePad on a USB attach when a joystick is present and stopGamePad on detach when
     * none is left. gamepadEventDetected changes only when the send succeeds, so a failed send is
     * tried again on the next USB event, and repeated attaches send start once.
     */
    public BroadcastReceiver usbDetectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.e(TAG, action);
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // 插入游戏手柄时发送startGamePad给服务器，并设置发送标志
                LogUtils.d(TAG, "BroadcastReceiver GAMEPAD_CONNECTED:" + joyStickInsert());
                if (!gamepadEventDetected && joyStickInsert()) {
                    if (sendMessageToInstance("startGamePad:")) {
                        gamepadEventDetected = true;
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                /* 手柄全部断开时发手柄断开命令 */
                LogUtils.d(TAG, "BroadcastReceiver GAMEPAD_DISCONNECTED:" + !joyStickInsert() + " :" + gamepadEventDetected);
                if (gamepadEventDetected && !joyStickInsert()) {
                    if (sendMessageToInstance("stopGamePad:")) {
                        gamepadEventDetected = false;
                    }
                }
            }
        }
    };

    private void usbDeviceInserted(UsbDevice device) {
        if (device == null) {
            LogUtils.e(TAG, "_usbDeviceInserted got device is null");
            return;
        }
        LogUtils.i(TAG, String.format("_usbDeviceInserted got inserted device: %s", device.toString()));
        if (isGamePad(device) && sendMessageToInstance("startGamePad:")) {
            gamepadEventDetected = true;
        }
    }

    private void usbDeviceRemoved(UsbDevice device) {
        if (device == null) {
            LogUtils.e(TAG, "_usbDeviceRemoved got device is null");
            return;
        }
        LogUtils.i(TAG, String.format("_usbDeviceRemoved got removed device: %s", device.toString()));
        if (isGamePad(device) && !hidDeviceInsert() && sendMessageToInstance("stopGamePad:")) {
            gamepadEventDetected = false;
        }
    }

    /**
     * Registers the USB receiver on each attach; onDetachedFromWindow unregisters it, so the two
     * calls stay paired.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.i(TAG, "=====onAttachedToWindow===========");
        registerReceiver();
    }

    private void registerReceiver() {
        if (usbDetectReceiver != null) {
            /* 注册usB监听 */
            IntentFilter intent = new IntentFilter();
            intent.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            intent.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            getContext().registerReceiver(usbDetectReceiver, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.i(TAG, "=====onDetachedFromWindow===========");
        unregisterReceiver();


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The receiver field is kept after unregistering, so a later attach registers it again.
     */
    private void unregisterReceiver() {
        if (usbDetectReceiver != null) {
            try {
                LogUtils.i(TAG, "=====unregisterReceiver======usbDetectReceiver=====");
                // Unregistering a receiver that is not registered throws IllegalArgumentException;
                // the catch logs it so detaching does not fail.
                getContext().unregisterReceiver(usbDetectReceiver);
            } catch (Exception e) {
                LogUtils.e(TAG, "==unregisterReceiver usbDetectReceiver==" + e.toString());
            }
        }
    }

    /**
     * Reports the input device type, handles back and direction keys, then routes by mode: mode 4
     * maps gamepad buttons, dpad or number keys and keyboard keys onto touch points or key codes,
     * mode 2 feeds direction keys and A to the cursor, mode 5 looks keys up in the dpad mapping,
     * and any other mode sends the translated key code, or the key name when there is none. It
     * returns false except for a mouse back press, so the framework may still act on the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d(TAG, "onKeyDown -----------: " + keyCode + ", " +
                event.getKeyCode() + "\n event: " + event.getKeyCharacterMap() + "\n characters: " + event.getCharacters() +
                "\n unicode: " + event.getUnicodeChar() + "\n source: " + event.getSource() + "\n string: " + event.toString() + "\n scan: " +
                event.getScanCode() + "\n number: " + event.getNumber());
        LogUtils.d(TAG, "onKeyDown -----------: " + keyCode + " mCurrentInputMode, " + mCurrentInputMode);


        // 上报当前输入设备类型
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Device type reported: mouse source 2, joystick source 3, else 1. Gamepad buttons
            // report 3. Codes 29 to 95 and 111 to 163 report 2, the value also used for mouse;
            // codes up to 28 and MENU report 1, and other codes report nothing.
            if ((event.getSource() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
                sendInputDevice(2, 1);
            } else if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK) {
                sendInputDevice(3, 1);
            } else {
                sendInputDevice(1, 1);
            }
        } else if (KeyEvent.isGamepadButton(keyCode)) {
            sendInputDevice(3, 1);

        } else if (keyCode != KeyEvent.KEYCODE_MENU && keyCode > 28) {
            if (keyCode <= 95 && keyCode >= 29 || keyCode <= 163 && keyCode >= 111) {
                sendInputDevice(2, 1);
            }
        } else {
            sendInputDevice(1, 1);
        }



        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A mouse back button toggles hover dragging when no sight-bead key is mapped, and
                // when the player state is not 3 it also turns hover off and lifts the held touch;
                // the press is consumed. Any other back press falls through to the direction
                // handling.
                if ((event.getSource() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
                    if (buttonMappingUtil != null && buttonMappingUtil.mSightbBeadCoord == null) {
                        clickSightbeadButton();
                    }
                    /* 非播放状态时复位鼠标 */
                    if (mPlayerState != 3) {
                        isListenHover = false;
                        upAndResetMouse();
                    }
                    return true;
                }
                // 非鼠标返回键继续按方向键处理
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (mCurrentInputMode == 4) {
                    // Auto-repeat presses are skipped so a held key sends one down; the break only
                    // leaves the switch, so the routing below still runs.
                    if (event.getRepeatCount() > 0) {
                        /* 防止长按多次触发 */
                        break;
                    }

                    if (KeyMapUtil.isDirectionKey(keyCode)) {
                        processDpadInput(keyCode, 1);
                    }
                }
                break;
            case KeyEvent.KEYCODE_ESCAPE:
                // Escape returns before any routing, so it is never sent to the instance.
                return false;
            default:
                break;
        }
        // 0 means the key has no remote code; the branches below then send the key name or skip
        // the key.
        int keyCodeToSend = KeyMapUtil.androidKeyCode2PASSKey(keyCode);


        LogUtils.d(TAG, "keyCodeToSend:" + keyCodeToSend + " mCurrentInputMode: " + mCurrentInputMode);
        if (mCurrentInputMode == 4) {
            if (KeyEvent.isGamepadButton(keyCode)) {
                // A gamepad button in mode 4 also announces the gamepad if no stick or USB event
                // has done so yet.
                if (!gamepadEventDetected && sendMessageToInstance("startGamePad:")) {
                    gamepadEventDetected = true;
                }
                LogUtils.e(TAG, "onKeyDown -----------:KeyEvent.isGamepadButton(keyCode) " + keyCode);
                mappingProcessKey(event, 1);
                // 键盘和功能键处理
            } else if (KeyMapUtil.isDpadNumKey(event) || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (KeyMapUtil.isKeyboardEvent(event)) {
                    if (mCurrentKeyboardMode == KEYBOARDPAD_MODE_MAP) {
                        processKeyboard(event, 1);
                    } else if (mCurrentKeyboardMode == KEYBOARDPAD_MODE_INPUT) {
                        if (keyCodeToSend != 0) {
                            sendKeyboardEvent("keyDown", keyCodeToSend);
                        }
                    }
                } else {
                    mappingProcessKey(event, 1);
                }
            } else {
                if (mCurrentKeyboardMode == KEYBOARDPAD_MODE_MAP) {
                    processKeyboard(event, 1);
                } else if (mCurrentKeyboardMode == KEYBOARDPAD_MODE_INPUT) {
                    if (keyCodeToSend != 0) {
                        sendKeyboardEvent("keyDown", keyCodeToSend);
                    }
                }
            }
        } else if (mCurrentInputMode == 2) {
            if (KeyEvent.isGamepadButton(keyCode)) {
                LogUtils.e(TAG, "onKeyDown -----------:KeyEvent.GAMEPAD_MODE_MOUSE(keyCode) " + keyCode);
                // In mode 2, A clicks once per press with repeats ignored, while direction keys
                // repeat to keep the cursor moving; centre also ignores repeats.
                if (keyCode == KeyEvent.KEYCODE_BUTTON_A && event.getRepeatCount() == 0) {
                    processMouseMove(event);
                }
            } else if (KeyMapUtil.isDirectionKey(keyCode) &&
                    (keyCode != KeyEvent.KEYCODE_DPAD_CENTER || event.getRepeatCount() == 0)) {
                processMouseMove(event);
            }
        } else if (mCurrentInputMode == 5) {
            if (KeyEvent.isGamepadButton(keyCode)) {
                if (!gamepadEventDetected && sendMessageToInstance("startGamePad:")) {
                    gamepadEventDetected = true;
                }
            }
            processDpadKey(event);
        } else {
            if (keyCodeToSend != 0) {
                sendKeyboardEvent("keyDown", keyCodeToSend);
            } else {
                // Keys with no remote code are sent by name with 1 for down and 0 for up, for
                // example KEYCODE_F13 with 1.
                sendKeyboardEvent("1", KeyEvent.keyCodeToString(event.getKeyCode()));
            }
        }
        return false;
    }

    /**
     * Mirrors onKeyDown with release values (action 2, keyUp, 0), but reports no device type, does
     * not special-case back, and filters repeats only inside processKeyboard. In mode 2, A and
     * every direction key reach the cursor on release.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogUtils.d(TAG, "onKeyUp -----------: " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (mCurrentInputMode == 4) {
                    processDpadInput(keyCode, 2);
                }
                break;
            default:
                break;
        }
        int keyCodeToSend = KeyMapUtil.androidKeyCode2PASSKey(keyCode);

        if (mCurrentInputMode == 4) {
            if (KeyEvent.isGamepadButton(keyCode)) {
                if (!gamepadEventDetected && sendMessageToInstance("startGamePad:")) {
                    gamepadEventDetected = true;
                }
                LogUtils.e(TAG, "onKeyup -----------:KeyEvent.isGamepadButton(keyCode) " + keyCode);
                mappingProcessKey(event, 2);
            } else if (KeyMapUtil.isDpadNumKey(event) || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                LogUtils.e(TAG, "onKeyup  isNumKey(keyCode) -----------: mCurrentInputMode == GAMEPAD_MODE_MAP");
                if (KeyMapUtil.isKeyboardEvent(event)) {
                    if (mCurrentKeyboardMode == KEYBOARDPAD_MODE_MAP) {
                        processKeyboard(event, 2);
                    } else if (mCurrentKeyboardMode == KEYBOARDPAD_MODE_INPUT) {
                        if (keyCodeToSend != 0) {
                            sendKeyboardEvent("keyUp", keyCodeToSend);
                        }
                    }
                } else {
                    mappingProcessKey(event, 2);
                }
            } else {
                if (mCurrentKeyboardMode == KEYBOARDPAD_MODE_MAP) {
                    processKeyboard(event, 2);
                } else if (mCurrentKeyboardMode == KEYBOARDPAD_MODE_INPUT) {
                    if (keyCodeToSend != 0) {
                        sendKeyboardEvent("keyUp", keyCodeToSend);
                    }
                }
            }
        } else if (mCurrentInputMode == 2) {
            if (KeyEvent.isGamepadButton(keyCode)) {
                LogUtils.e(TAG, "onKeyup -----------:KeyEvent.GAMEPAD_MODE_MOUSE(keyCode) " + keyCode);
                if (keyCode == KeyEvent.KEYCODE_BUTTON_A) {
                    processMouseMove(event);
                }
            } else if (KeyMapUtil.isDirectionKey(keyCode)) {
                processMouseMove(event);
            }
        } else if (mCurrentInputMode == 5) {
            if (KeyEvent.isGamepadButton(keyCode)) {
                if (!gamepadEventDetected && sendMessageToInstance("startGamePad:")) {
                    gamepadEventDetected = true;
                }
            }
            processDpadKey(event);
        } else {
            if (keyCodeToSend != 0) {
                sendKeyboardEvent("keyUp", keyCodeToSend);
            } else {
                sendKeyboardEvent("0", KeyEvent.keyCodeToString(event.getKeyCode()));
            }
        }
        return false;
    }

    /**
     * 处理按键Map
     */
    private void processDpadKey(KeyEvent keyEvent) {
        // Looks the key up in the fixed gamepad layout when mappingVersion is empty, otherwise in
        // mappingEventMap, then sends its target key (toKeyCode) down or up according to the
        // event's action. A target of 0 or less sends nothing; a target with no remote code sends
        // the original key's name instead.
        int keyCode = keyEvent.getKeyCode();
        PointCoord coord = null;

        if (TextUtils.isEmpty(mappingVersion)) {
            coord = getMapPointCoord(keyCode);
        } else {
            coord = mappingEventMap.get(keyCode);
        }
        if (coord == null) {
            return;
        }

        int hmcpCode = coord.toKeyCode;

        if (hmcpCode > 0) {
            hmcpCode = KeyMapUtil.androidKeyCode2PASSKey(hmcpCode);
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (hmcpCode != 0) {
                    sendKeyboardEvent("keyDown", hmcpCode);
                } else {
                    //键盘未做映射处理，将键值透传从输入框输入
                    sendKeyboardEvent("1", KeyEvent.keyCodeToString(keyEvent.getKeyCode()));
                }

            } else {
                if (hmcpCode != 0) {
                    sendKeyboardEvent("keyUp", hmcpCode);
                } else {
                    sendKeyboardEvent("0", KeyEvent.keyCodeToString(keyEvent.getKeyCode()));
                }
            }
        }
    }

    /**
     * Maps a key to its point in mCurrentButtonMappings, which must be set before this is called.
     * Gamepad face and shoulder buttons, centre, digits 0 to 9 and the virtual hat keys 994 to 997
     * are covered; any other code gives null, which callers treat as unmapped.
     */
    @Override
    public PointCoord getMapPointCoord(int keycode) {

        PointCoord coord = null;
        switch (keycode) {
            case KeyEvent.KEYCODE_BUTTON_A:
                coord = mCurrentButtonMappings.buttonA;
                break;
            case KeyEvent.KEYCODE_BUTTON_B:
                coord = mCurrentButtonMappings.buttonB;
                break;
            case KeyEvent.KEYCODE_BUTTON_X:
                coord = mCurrentButtonMappings.buttonX;
                break;
            case KeyEvent.KEYCODE_BUTTON_Y:
                coord = mCurrentButtonMappings.buttonY;
                break;
            // 994右 995左 996下 997上，由十字键摇杆转换而来
            case 995:
                coord = mCurrentButtonMappings.buttonLeft;
                break;
            case 994:
                coord = mCurrentButtonMappings.buttonRight;
                break;
            case 997:
                coord = mCurrentButtonMappings.buttonUp;
                break;
            case 996:
                coord = mCurrentButtonMappings.buttonDown;
                break;
            case KeyEvent.KEYCODE_BUTTON_L1:
                coord = mCurrentButtonMappings.buttonL1;
                break;
            case KeyEvent.KEYCODE_BUTTON_R1:
                coord = mCurrentButtonMappings.buttonR1;
                break;
            case KeyEvent.KEYCODE_BUTTON_L2:
                coord = mCurrentButtonMappings.buttonL2;
                break;
            case KeyEvent.KEYCODE_BUTTON_R2:
                coord = mCurrentButtonMappings.buttonR2;
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                coord = mCurrentButtonMappings.buttonCenter;
                break;
            case KeyEvent.KEYCODE_0:
                coord = mCurrentButtonMappings.buttonNum0;
                break;
            case KeyEvent.KEYCODE_1:
                coord = mCurrentButtonMappings.buttonNum1;
                break;
            case KeyEvent.KEYCODE_2:
                coord = mCurrentButtonMappings.buttonNum2;
                break;
            case KeyEvent.KEYCODE_3:
                coord = mCurrentButtonMappings.buttonNum3;
                break;
            case KeyEvent.KEYCODE_4:
                coord = mCurrentButtonMappings.buttonNum4;
                break;
            case KeyEvent.KEYCODE_5:
                coord = mCurrentButtonMappings.buttonNum5;
                break;
            case KeyEvent.KEYCODE_6:
                coord = mCurrentButtonMappings.buttonNum6;
                break;
            case KeyEvent.KEYCODE_7:
                coord = mCurrentButtonMappings.buttonNum7;
                break;
            case KeyEvent.KEYCODE_8:
                coord = mCurrentButtonMappings.buttonNum8;
                break;
            case KeyEvent.KEYCODE_9:
                coord = mCurrentButtonMappings.buttonNum9;
                break;

            default:
                break;
        }
        return coord;
    }

    public float getSensitivityMouse() {
        return sensitivityMouse;
    }

    public int getMouseOperation() {
        int operation = MOUSE_OPERATION_LOCKED;
        if (isListenHover) {
            operation = MOUSE_OPERATION_UNLOCKED;
        }
        return operation;
    }

    /**
     * Passes the step to the cursor and sets sensitivity to step / 10, so step 6 gives 0.6 and a
     * factor of 1.0. A step outside 0 to 10 leaves the sensitivity unchanged but still reaches the
     * cursor and returns true; false only means there is no cursor.
     */
    public boolean setMouseMoveStep(int step) {
        if (mMouseManager == null) {
            return false;
        }

        mMouseManager.setMouseMoveStep(step);
        LogUtils.d(TAG, "progress step:" + step);
        setSensitivityMouse((float) (step * 1.0 / 10));
        return true;
    }

    public void setSensitivityMouse(float sensitivityMouse) {
        // Only 0 to 1 is accepted. The factor used by processMouseMove is 1.4 * s + 0.16, so 0
        // gives 0.16, 0.6 gives 1.0 and 1 gives 1.56.
        if (!(sensitivityMouse < 0.0F) && !(sensitivityMouse > 1.0F)) {
            this.sensitivityMouse = sensitivityMouse;
            sensitivityMouseResult = (float) (sensitivityMouse * 1.4 + 0.16);
            LogUtils.d(TAG, "sensitivityMouseResult:" + sensitivityMouseResult);
        }
    }

    public boolean setInitMousePoint(float initMouseX, float initMouseY) {
        // Start point as fractions of the screen, 0 to 1 inclusive; it is applied the next time
        // mode 2 is entered.
        if (initMouseX < 0 || initMouseY < 0 || initMouseX > 1 || initMouseY > 1) {
            return false;
        }
        this.mouseX = initMouseX;
        this.mouseY = initMouseY;
        return true;
    }

    public void setMouseIcon(String path, int type) {
        // Only types 0 and 1 are passed on; any other type or an empty path is dropped with a log
        // line.
        if (TextUtils.isEmpty(path) || (type != 0 && type != 1)) {
            LogUtils.d("MouseIcon", "param invalid");
            return;
        }
        if (mMouseManager != null) {
            mMouseManager.setMouseIcon(path, type);
        }
    }

    /**
     * If hover dragging is already on, the anchor touch is pressed as soon as video arrives, so
     * the first mouse move drags instead of only pressing.
     */
    @Override
    public void onFirstFrameArrival() {
        if (isListenHover) {
            sendMotionEvent(1, mMouseDown);
            mAxisStatusMouse = 1;
        }

        super.onFirstFrameArrival();
    }

    /**
     * The scene message is built from the current isListenHover and sensitivity before hover is
     * turned off and the anchor touch is lifted and recentred.
     */
    @Override
    public void stopPlay() {
        sendSceneUSBMouseMessage();
        isListenHover = false;
        upAndResetMouse();
        super.stopPlay();
    }

    //  ====================鼠标部分代码==========================

    public float mLastMouseX;
    /**
     * Last pointer position seen by processMouseMove, used for the next delta and for edge
     * detection.
     */
    public float mLastMouseY;
    /**
     * True while the 50 ms MSG_MOVE_MOUSE loop is scheduled.
     */
    public boolean mMouseMoving;


    // 鼠标中心点坐标
    public PointCoord mMouseDown = new PointCoord();
    /**
     * The hover drag anchor starts at (0.6, 0.4) in screen fractions and may wander within 0.3
     * across and 0.2 down, so x in (0.3, 0.9) and y in (0.2, 0.6), before it is lifted and
     * recentred.
     */
    public float mMouseDownX = 0.6f;
    public float mMouseDownY = 0.4f;
    public float mMouseDownRX = 0.3f;
    public float mMouseDownRY = 0.2f;
    /**
     * 0 means no anchor touch is held, 1 means it is pressed.
     */
    public int mAxisStatusMouse = 0;

    /**
     * Step per event, in screen fractions before the sensitivity factor, while the pointer rests
     * on a screen edge.
     */
    public float edgeSpeed = 0.001f;
    /**
     * True while the mouse drives the hover drag; toggled by the sight-bead key.
     */
    public boolean isListenHover = false;

    // 初始值0.6，手动调节，百分比
    public float sensitivityMouse = 0.6f;
    /**
     * Multiplier derived in setSensitivityMouse; 1.0 matches the default 0.6.
     */
    public float sensitivityMouseResult = 1.0f;
    /**
     * Last position sent by the WASD drag timer; 0, 0 marks the drag as at rest, which selects the
     * timer's first formula.
     */
    public float fX = 0.0f;
    public float fY = 0.0f;


    /**
     * reset mouse position
     */
    private void upAndResetMouse() {
        // Lifts the anchor touch where it is, then moves it back to the centre and marks it as not
        // pressed; callers that keep dragging send a new down right after.
        sendMotionEvent(2, mMouseDown);

        mMouseDown.x = mMouseDownX;
        mMouseDown.y = mMouseDownY;
        mAxisStatusMouse = 0;
    }

    /**
     * 鼠标中心大矩形区域
     *
     * @return
     */
    private boolean withinScope(float x, float y) {
        // Tests the current mMouseDown position, strictly inside the box around (mMouseDownX,
        // mMouseDownY); a point exactly on the border counts as outside.
        boolean ret = false;
        if (mMouseDown.x > (mMouseDownX - mMouseDownRX) && mMouseDown.x < (mMouseDownX + mMouseDownRX)
                && mMouseDown.y > (mMouseDownY - mMouseDownRY) && mMouseDown.y < (mMouseDownY + mMouseDownRY)) {
            ret = true;
        }
        return ret;
    }

    /**
     * 发送鼠标移动事件
     *
     * @param action
     * @param coord
     */
    public void sendMouseMotionEvent(int action, FPoint coord) {

        // Sends mouse:action:x,y with four decimals in Locale.US, so action 3 at (0.6, 0.4) gives
        // mouse:3:0.6000,0.4000. Without a socket it records an error event with the current state
        // and a stack trace.
        if (mWebSocketManager != null) {
            String content = String.format(Locale.US, "mouse:%d:%.4f,%.4f", action, coord.x, coord.y);
            LogUtils.d(TAG, "==sendEventContent = " + content);
            mWebSocketManager.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE, content);
        } else {
            CountlyUtil.recordErrorEvent("sendMotionEvent() mWebSocketManager == null; " +
                    currentStatusInfo() + Log.getStackTraceString(new Throwable()));
        }
    }

    /**
     * 鼠标移动响应
     */
    private void processMouseMove(MotionEvent event, int historyPos) {
        // Turns mouse motion into a drag of the anchor touch. The first event only presses the
        // anchor and stores the pointer position. After that, an axis that did not change while
        // the pointer sits on a screen edge keeps moving the anchor by edgeSpeed; otherwise the
        // pixel delta is divided by the screen size and scaled by the sensitivity. Either way, if
        // the anchor has left its box it is lifted, recentred and pressed again first.
        final InputDevice mInputDevice = event.getDevice();
        if (mInputDevice == null) {
            return;
        }

        if (mAxisStatusMouse != 1) {//非按下状态
            if (mMouseDown != null) {
                sendMotionEvent(1, mMouseDown);
                mAxisStatusMouse = 1;
                mLastMouseX = event.getX();
                mLastMouseY = event.getY();
            }
            return;
        }

        final float axisX = getCenteredAxis(event, mInputDevice, MotionEvent.AXIS_X, historyPos);
        final float axisY = getCenteredAxis(event, mInputDevice, MotionEvent.AXIS_Y, historyPos);

        LogUtils.d(TAG, "processMouseMove event AXIS_X:" + axisX + " AXIS_Y:" + axisY + " last x: " + mLastMouseX + " last y: " + mLastMouseY + " mAxisStatusMouse:" + mAxisStatusMouse);

        float spX = 0.0f;
        float spY = 0.0f;

        // 位置未变化且处于屏幕边缘时，按边缘速度继续移动
        if (axisX - mLastMouseX != 0) {
        } else {

            // Example on a 1920 px wide screen: an unchanged x of 0 or 1919 gives spX of -0.001 or
            // +0.001.
            if (axisX <= 1) {
                //left
                LogUtils.d(TAG, "left----------- axisX:" + axisX + " axisY:" + axisY);
                LogUtils.d(TAG, "left----------- speed to left:");
                spX = -edgeSpeed;
            }
            if (axisX >= (screenDisplay.x - 1)) {
                //right
                LogUtils.d(TAG, "right----------- axisX:" + axisX + " axisY:" + axisY);
                LogUtils.d(TAG, "right----------- speed to right:");
                spX = edgeSpeed;
            }
        }
        if (axisY - mLastMouseY != 0) {
        } else {
            if (axisY <= 1) {
                //top
                LogUtils.d(TAG, "top----------- axisX:" + axisX + " axisY:" + axisY);
                LogUtils.d(TAG, "top----------- speed to  top:");
                spY = -edgeSpeed;
            }
            if (axisY >= (screenDisplay.y - 1)) {
                //bottom
                LogUtils.d(TAG, "bottom----------- axisX:" + axisX + " axisY:" + axisY);
                LogUtils.d(TAG, "bottom----------- speed to  bottom:");
                spY = edgeSpeed;
            }

        }

        // Edge movement replaces the delta for both axes in this event, so a changed axis is not
        // applied when the other one is at an edge.
        if (Math.abs(spX) > 0 || Math.abs(spY) > 0) {
            if (!withinScope(axisX, axisY)) {
                upAndResetMouse();
                sendMotionEvent(1, mMouseDown);
                mAxisStatusMouse = 1;
            }
            float x = spX * sensitivityMouseResult;
            float y = spY * sensitivityMouseResult;

            LogUtils.d(TAG, "processMouseMove event format edge:" + String.format("mode map:%.4f:%.4f", spX, spY));
            mMouseDown.x = mMouseDown.x + x;
            mMouseDown.y = mMouseDown.y + y;

            sendMouseMotionEvent(3, new FPoint(mMouseDown.x, mMouseDown.y));
            // Stored after each move so the next event measures its delta from here.
            mLastMouseX = axisX;
            mLastMouseY = axisY;
            return;
        }

        if (!withinScope(axisX, axisY)) {
            upAndResetMouse();
            sendMotionEvent(1, mMouseDown);
            mAxisStatusMouse = 1;
        }

        float distanceX = axisX - mLastMouseX;
        float distanceY = axisY - mLastMouseY;

        LogUtils.d(TAG, "processMouseMove event distance x:" + distanceX + " distance y:" + distanceY);

        // Example: 192 px to the right on a 1920 px screen at factor 1.0 moves the anchor by 0.1,
        // from 0.6 to 0.7.
        float x = distanceX / screenDisplay.x * sensitivityMouseResult;
        float y = distanceY / screenDisplay.y * sensitivityMouseResult;

        LogUtils.d(TAG, "processMouseMove event format:" + String.format("mode map:%.4f:%.4f", x, y));

        mMouseDown.x = mMouseDown.x + x;
        mMouseDown.y = mMouseDown.y + y;

        sendMouseMotionEvent(3, new FPoint(mMouseDown.x, mMouseDown.y));
        mLastMouseX = axisX;
        mLastMouseY = axisY;
    }

    /**
     * 点击开火键
     */
    private void clickFireButton(int action, PointCoord coord) {
        LogUtils.d(TAG, "clickFireButton actionType" + action + " coord==null? " + (coord == null));
        if (coord == null) {
            return;
        }
        sendMotionEvent(action, coord);
    }

    /**
     * 点击准星键
     */
    private void clickSightbeadButton() {
        // Turning hover off while the anchor is pressed lifts and recentres it first; the new
        // state is then reported in a scene message.
        if (isListenHover && mAxisStatusMouse == 1) {
            upAndResetMouse();
        }
        isListenHover = !isListenHover;
        // 通知场景变化
        sendSceneUSBMouseMessage();
        LogUtils.d(TAG, "clickSightbeadButton isListenHover " + isListenHover);
    }

    /**
     * 发送USB鼠标场景变化指令
     */
    private void sendSceneUSBMouseMessage() {
        // The JSON keys come from string resources; the message carries the sensitivity and
        // operation mode 1 for hover on, 0 for off.
        JSONObject json = new JSONObject();
        json.put(getContext().getString(R.string.privilin_hmcp_scene_usb_mouse_sensitivity), sensitivityMouse);
        json.put(getContext().getString(R.string.privilin_hmcp_scene_usb_mouse_operation_mode), isListenHover ? 1 : 0);
        sendSceneChangedMessage(getContext().getString(R.string.privilin_hmcp_scene_usb_mouse_change), json.toJSONString());
    }

    /**
     * 方向键、确认键和A键交给鼠标处理
     */
    public boolean processMouseMove(KeyEvent keyEvent) {
        // Direction keys, centre and A go to the cursor on both press and release; other keys are
        // ignored. It returns true in every case.
        int keyCode = keyEvent.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
                mMouseManager.onclick(this, keyEvent);
                break;

            default:
                break;
        }
        return true;
    }

    //销毁内存部分
    @Override
    public void release() {
        // Resets the WASD drag state before the superclass frees its resources.
        setKeyboardDirectionDefault();
        super.release();
    }


    /**
     * Treats a null map like an empty one, so checks work before any keyboard mapping is received.
     */
    private boolean KeyboardEventMapIsEmpty() {
        return keyboardEventMap == null || keyboardEventMap.isEmpty();
    }

    /**
     * Holds the view weakly, so a message arriving after the view is collected does nothing; the
     * move loop then ends too, because it only posts again after calling moveMouse.
     */
    private static class TVHandler extends Handler {
        public final WeakReference<TelevisionVideoView> mVideoView;

        public TVHandler(TelevisionVideoView videoView) {
            mVideoView = new WeakReference<>(videoView);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mVideoView.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_MOUSE:
                    mVideoView.get().showMouse();
                    break;
                case MSG_HIDE_MOUSE:
                    mVideoView.get().hideMouse();
                    break;
                case MSG_MOVE_MOUSE:
                    mVideoView.get().moveMouse();
                    // Posting again keeps moveMouse running every 50 ms until MSG_MOVE_MOUSE is
                    // removed.
                    this.sendEmptyMessageDelayed(MSG_MOVE_MOUSE, 50L);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Which virtual hat keys are held in mode 5, so a return to 0 knows which up to send.
     */
    public boolean rightIsDown = false;
    public boolean leftIsDown = false;
    public boolean upIsDown = false;
    public boolean downIsDown = false;

    // 解析键盘映射
    @Override
    public void onReceiveMetaInfos(int state, HashMap<String, String> colorSpaceMap, List<TipsInfo> tipsInfos, List<ResolutionInfo> resolution, List<IntroImageInfo> introImageInfos) {
        // When a keyboard mapping arrives it is parsed, the input mode becomes 4, both event maps
        // are taken from ButtonMappingUtil, and the entry stored under 888 becomes the WASD
        // direction point. Without that meta info the mode and maps stay as they were.
        super.onReceiveMetaInfos(state, colorSpaceMap, tipsInfos, resolution, introImageInfos);
        String contentStr = getMetaInfoByKey("key_map_content");
        if (!TextUtils.isEmpty(contentStr)) {

            buttonMappingUtil.initKeyboardMappings(contentStr);
            LogUtils.d("TelevisionVideoView", "initKeyboardMappings: " + contentStr);
            mCurrentInputMode = 4;
            keyboardEventMap = buttonMappingUtil.getKeyboardEventMap();
            mappingEventMap = buttonMappingUtil.getMappingEventMap();
            // keyboardDirection is the map's own entry, so the radius defaults written later in
            // processKeyboard change that entry.
            keyboardDirection = keyboardEventMap.get(888);

        }
    }


    /**
     * Only one drag timer runs at a time; startKeyboardDirectionTimer cancels the previous one.
     */
    public KeyboardDirectionTimer keyboardTimer;

    /**
     * 处理上下左右键
     */
    class KeyboardDirectionTimer extends CountDownTimer {

        /**
         * Ramps the WASD touch toward its target over 250 ms in 50 ms ticks. keyboardX and
         * keyboardY are the summed directions, and rx and ry here hold the last sent position (the
         * view's fX, fY) at creation, not radii.
         */
        public PointCoord coord;
        public int keyboardX;
        public int keyboardY;
        public float rx;
        public float ry;
        public int tickCount = 0;


        public KeyboardDirectionTimer(long millisInFuture, long countDownInterval, PointCoord coord, int keyboardX, int keyboardY, float rx, float ry) {
            super(millisInFuture, countDownInterval);
            this.coord = coord;
            this.keyboardX = keyboardX;
            this.keyboardY = keyboardY;
            this.rx = rx;
            this.ry = ry;
            LogUtils.d(TAG, "==WebSocketManager = " + rx + "   " + ry);
        }

        /**
         * Each tick t scales the offset by (0.05 + 0.03t) * t: 0.08, 0.22, 0.42, then 0.68. From
         * rest (rx and ry both 0) the offset is added to the centre: x 0.2, radius 0.1, keyboardX
         * 1 and t 1 give 0.208. Otherwise the touch moves from the last position toward the centre
         * plus the getPCdistence direction times the radius. fX and fY are updated every tick, so
         * the next timer starts from there.
         */
        @Override
        public void onTick(long l) {
            if (keyboardX == 0 && keyboardY == 0) {
                return;
            }

            tickCount++;

            if (rx == 0F && ry == 0F) {
                fX = coord.x + coord.rx * keyboardX * (0.05F + tickCount * 0.03F) * tickCount;
                fY = coord.y + coord.ry * keyboardY * (0.05F + tickCount * 0.03F) * tickCount;
            } else {
                String[] str = TrackBallUtil.getPCdistence(keyboardX, keyboardY);
                fX = rx + (coord.x + Float.parseFloat(str[0]) * coord.rx - rx) * (0.05F + tickCount * 0.03F) * tickCount;
                fY = ry + (coord.y + Float.parseFloat(str[1]) * coord.ry - ry) * (0.05F + tickCount * 0.03F) * tickCount;
            }

            sendMotionEvent(3, new FPoint(fX, fY));

        }

        @Override
        public void onFinish() {
            // onFinish sends the final step of the ramp, so the touch always settles at full
            // deflection.
            tickCount = 4;
            onTick(0L);
        }


    }

    /**
     * A first call always starts a timer. Later calls cancel the running one and start a new one
     * only for a non-zero direction, so releasing the last key leaves no timer. Each new timer
     * starts from the current fX, fY.
     */
    public void startKeyboardDirectionTimer(PointCoord coord, int x, int y) {
        if (keyboardTimer == null) {
            keyboardTimer = new KeyboardDirectionTimer(
                    250L, 50L,
                    coord, x, y, fX, fY);
            keyboardTimer.start();
        } else {
            keyboardTimer.cancel();
            keyboardTimer = null;
            if (x != 0 || y != 0) {
                keyboardTimer = new KeyboardDirectionTimer(
                        250L, 50L,
                        coord, x, y, fX, fY);
                keyboardTimer.start();
            }
        }
    }

    public int keyboardX = 0;
    public int keyboardY = 0;

    /**
     * Each flag stays true until its key is pressed, so an up with no seen down, such as a key
     * held across a reset, is ignored instead of shifting the direction.
     */
    public boolean wIsDefault = true;
    public boolean aIsDefault = true;
    public boolean sIsDefault = true;
    public boolean dIsDefault = true;

    /**
     * Centre and radii of the WASD drag, taken from entry 888 of keyboardEventMap; null makes
     * direction keys do nothing.
     */
    public PointCoord keyboardDirection = null;

    /**
     * 处理键盘点击处理逻辑
     *
     * @param action
     */
    private boolean processKeyboard(KeyEvent keyEvent, int action) {

        // Turns keyboard keys into touch events for mode 4. Repeats are ignored. Keys accepted by
        // KeyMapUtil.isJoyPadKey drive one drag around keyboardDirection and return true; the
        // sight-bead key toggles hover; fn keys are recorded in fnList; other keys press or
        // release their mapped point, or a fn combination while an fn is held, returning the send
        // result or false.
        if (keyEvent.getRepeatCount() > 0 || KeyboardEventMapIsEmpty()) {
            /* 防止长按多次触发 */
            return false;
        }
        int keyCode = keyEvent.getKeyCode();
        LogUtils.e("processKeyboard", keyCode + " : " + action);

        if (KeyMapUtil.isJoyPadKey(keyEvent.getKeyCode())) {// w a s d，方向键和摇杆同一套处理

            if (this.keyboardDirection == null) {
                return false;
            }
            // Zero radii fall back to the KEYBOARD_RX and KEYBOARD_RY defaults, written into the
            // shared point.
            if (keyboardDirection.rx == 0F) {
                keyboardDirection.rx = Constants.KEYBOARD_RX;// 初始值
            }

            if (keyboardDirection.ry == 0F) {
                keyboardDirection.ry = Constants.KEYBOARD_RY;
            }

            // Action 1 is down and 2 is up, so S adds 1 on down and -1 on up, W adds -1 then 1, D
            // adds 1 then -1 and A adds -1 then 1. With W and D held, keyboardX is 1 and keyboardY
            // is -1.
            int x = 0;
            int y = 0;
            // wasd方向键支持按键取消后回弹
            if (keyCode == KeyEvent.KEYCODE_S) {
                if (sIsDefault && action == 2) {// 进入键盘模式后初始化为默认
                    return false;
                }
                sIsDefault = false;
                y += 3 - action * 2;// 按下为1，抬起为-1
            } else if (keyCode == KeyEvent.KEYCODE_W) {
                if (wIsDefault && action == 2) {// 进入键盘模式后初始化为默认
                    return false;
                }
                wIsDefault = false;
                y += action * 2 - 3;// 按下为-1，抬起为1
            } else if (keyCode == KeyEvent.KEYCODE_A) {
                if (aIsDefault && action == 2) {// 进入键盘模式后初始化为默认
                    return false;
                }
                aIsDefault = false;
                x += action * 2 - 3;
            } else if (keyCode == KeyEvent.KEYCODE_D) {
                if (dIsDefault && action == 2) {// 进入键盘模式后初始化为默认
                    return false;
                }
                dIsDefault = false;
                x += 3 - action * 2;
            }

            // The touch is pressed only when the first direction key goes down from rest, and
            // released at the centre when the sum returns to 0, 0, for example W down then W up.
            if (keyboardX == 0 && keyboardY == 0) {
                sendMotionEvent(1, keyboardDirection);
                cacheModeMapEvent(1, 0F, 0F, keyboardDirection);
            }
            keyboardX += x;
            keyboardY += y;
            startKeyboardDirectionTimer(keyboardDirection, keyboardX, keyboardY);
            if (keyboardX == 0 && keyboardY == 0) {
                // Zeroing fX and fY makes the next drag use the from-rest formula; the move to the
                // centre before the up lifts the touch at its resting point.
                fX = 0F;
                fY = 0F;
                sendMotionEvent(3, keyboardDirection);
                sendMotionEvent(2, keyboardDirection);
                cacheModeMapEvent(2, 0F, 0F, keyboardDirection);
            }

            return true;
        } else {
            // 右键瞄准点击
            if (buttonMappingUtil != null && buttonMappingUtil.mSightbBeadCoord != null &&
                    keyCode == buttonMappingUtil.mSightbBeadCoord.keyCode && action == 1) {
                clickSightbeadButton();
                return false;
            }

            PointCoord coord = keyboardEventMap.get(keyCode); // 获取到起点坐标
            // A key with no point is still handled while an fn is held, since it may exist only as
            // a combination.
            if (coord == null && !mFnDown) {
                LogUtils.d(TAG, "processKeyboard coord is null");
                return false;
            }
            // fn键处理
            if (coord != null && coord.isFn) {
                // Pressing an fn key only records it. Releasing one sends nothing unless it is the
                // oldest held fn, which is then removed and its combinations cleared; mFnDown
                // drops once the list is empty.
                if (action == 1) {
                    mFnDown = true;
                    fnList.add(keyCode);
                    LogUtils.e(TAG, "onKeyDown -----------add fn " + keyCode);
                } else {
                    if (fnList.size() > 0 && fnList.get(0) == keyCode) {
                        fnList.remove(0);
                        cleanFnModeMapEvent(keyCode, true);
                    }
                    if (fnList.isEmpty()) {
                        mFnDown = false;
                    }
                    LogUtils.e(TAG, "onKeyDown -----------remove fn " + keyCode);
                }
                return false;
            }

            LogUtils.e(TAG, "onKeyDown -----------actionType " + action + " keyCode" + keyCode + " mFnDown" + mFnDown);
            // 普通键点击
            if (action == 1) {
                if (!mFnDown) {
                    return sendKeyboardEvent(action, coord);
                } else {
                    boolean temp = false; // 排除按住多个fn键之后再 一个一个删除的情况
                    // Combinations are tried from the latest held fn back to the first, and every
                    // match is sent; the plain key is used only if none was sent and no
                    // multi-point sequence runs. Example: fn 59 held with key 29 looks up 59029.
                    for (int i = fnList.size(); i > 0; i--) {
                        int tempCode = fnList.get(i - 1) * 1000 + keyCode;
                        if (keyboardEventMap.containsKey(tempCode)) { // 先判断有无组合键
                            coord = keyboardEventMap.get(tempCode); // 获取到起点坐标
                            // 滑动事件有情况
                            if (coord.pointList != null && coord.pointList.size() > 0 && !morePointIsRun) {
                                sendMorePointEvent(coord, action);
                            } else if (!morePointIsRun) {
                                LogUtils.e(TAG, "onKeyDown -----------sendKeboardEvent actionType:" + action + " code :" + tempCode);
                                sendKeboardEvent(coord, action, tempCode);
                                temp = true;
                            }
                        }
                    }
                    if (!temp && !morePointIsRun) { // 直接按键
                        return sendKeyboardEvent(action, coord);
                    }
                }
            } else { // 离开事件
                LogUtils.d(TAG, "up action type" + action);
                if (!mFnDown) {
                    return sendKeyboardEvent(action, coord);
                } else {
                    // 滑动事件有情况
                    if (!morePointIsRun) {
                        // With an fn held, the key's release goes through cleanFnModeMapEvent
                        // rather than a direct up.
                        cleanFnModeMapEvent(keyCode, false);
                    }
                }
            }
        }
        return false;
    }

    private boolean sendKeyboardEvent(int action, PointCoord coord) {
        // The cache is written only when sendMotionEvent returned true.
        boolean ret = sendMotionEvent(action, coord);
        if (ret) {
            cacheModeMapEvent(action, coord.x, coord.y, null);
        }
        return ret;
    }

    private void setKeyboardDirectionDefault() {
        // Clears the summed direction and last position and re-arms the up filter for all four
        // keys; it sends no events.
        wIsDefault = true;
        aIsDefault = true;
        sIsDefault = true;
        dIsDefault = true;
        keyboardX = 0;
        keyboardY = 0;
        fX = 0F;
        fY = 0F;
    }

    /**
     * 切换横竖屏；
     */
    private void switchOrientationInternal() {
        // Rotates the whole view by 90 degrees for a landscape base or -90 otherwise, and scales
        // it by height / width of the render view so the rotated picture fits: 1080 / 1920 gives
        // 0.5625. All three animations run together for 260 ms.
        float videoWidth = mRenderView.getView().getMeasuredWidth();
        float videoHeight = mRenderView.getView().getMeasuredHeight();

        float scaleValue = videoHeight / videoWidth;


        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "rotation",
                mOrientation == ScreenOrientation.LANDSCAPE ?
                        90.0F : -90.0F);
        ObjectAnimator animX = ObjectAnimator.ofFloat(this, "scaleX", scaleValue);
        ObjectAnimator animY = ObjectAnimator.ofFloat(this, "scaleY", scaleValue);
        AnimatorSet set = new AnimatorSet();
        set.play(anim).with(animX).with(animY);
        set.setDuration(260);
        set.start();

    }

    /**
     * 返回到初始状态，即正常显示
     */
    private void returnToInitialState() {
        // Animates rotation back to 0 and scale to 1 from the current values in 260 ms, undoing
        // switchOrientationInternal.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "rotation", 0F);
        ObjectAnimator animX = ObjectAnimator.ofFloat(this, "scaleX", 1.0F);
        ObjectAnimator animY = ObjectAnimator.ofFloat(this, "scaleY", 1.0F);
        AnimatorSet set = new AnimatorSet();
        set.play(anim).with(animX).with(animY);
        set.setDuration(260);
        set.start();

    }


}
