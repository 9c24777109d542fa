// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// the play view of a cloud game. There is no game server and no stream: play(Bundle) opens the
// (recording) websocket channel and walks the statuses the app handles on the main thread --
// queue, then playing (first frame), then stopped (stopPlay, the play time running out, or
// onDestroy). Input is turned into text messages for the instance channel, which
// WebSocketManager records.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.ButtonMappings;
import com.privilin.hmcp.beans.IntroImageInfo;
import com.privilin.hmcp.beans.PointCoord;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.TipsInfo;
import com.privilin.hmcp.business.WebSocketManager;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.listeners.HmcpUIListener;
import com.privilin.hmcp.utils.ButtonMappingUtil;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.StatusCallbackUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HmcpVideoView extends FrameLayout implements WebSocketManager.OnMessageListener {
    public static final String TAG = "HmcpVideoView";

    /** play(Bundle) keys. */
    public static final String PKG_NAME = "pkgName";
    public static final String APP_NAME = "appName";
    /** int: 0 landscape (default), 1 portrait. */
    public static final String ORIENTATION = "orientation";
    /** long, ms: play ends with STATUS_STOPPED "time_over" after this long; 0 = no limit. */
    public static final String PLAY_TIME = "playTime";
    public static final String USER_ID = "userId";
    public static final String USER_TOKEN = "userToken";

    /** mPlayerState values, also reported through HmcpUIListener.CloudServiceState. */
    public static final int PLAYER_STATE_IDLE = 0;
    public static final int PLAYER_STATE_PREPARE = 1;
    public static final int PLAYER_STATE_QUEUE = 2;
    public static final int PLAYER_STATE_PLAYING = 3;
    public static final int PLAYER_STATE_STOPPED = 4;

    /** Delays (ms) of the status walk: connecting -> queue, queue -> first frame. */
    public static long QUEUE_DELAY = 300L;
    public static long FIRST_FRAME_DELAY = 700L;

    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public HmcpUIListener mUIListener;
    public Bundle mPlayBundle;
    public long mPlayTime;
    public String mStopReason;
    public boolean mPaused;
    public IRenderView mRenderView;
    public WebSocketManager mWebSocketManager;
    public final Map<String, String> mMetaInfos = new ConcurrentHashMap<String, String>();
    public List<ResolutionInfo> mResolutionInfos = new ArrayList<ResolutionInfo>();

    public int mPlayerState = PLAYER_STATE_IDLE;
    public ScreenOrientation mOrientation = ScreenOrientation.LANDSCAPE;
    public boolean isGameStart = false;

    // input state shared with the subclasses
    public int mCurrentInputMode = 1;
    public int mLastInputDevice = -1;
    public int mAxisStatus = 0;
    public int mAxisStatusR = 0;
    public boolean morePointIsRun = false;
    public boolean isJoypad2Dpad = false;
    public boolean gamepadEventDetected = false;
    public boolean mFnDown = false;
    public boolean mTrackBallRMove = false;
    public float mLastX;
    public float mLastY;
    public float mLastZ;
    public float mLastRZ;
    public float mLastHatX;
    public float mLastHatY;
    public float mouseX = 0.5F;
    public float mouseY = 0.5F;
    public int mHatKeyX = 0;
    public int mHatKeyY = 0;
    public String mappingVersion;
    public ButtonMappingUtil buttonMappingUtil;
    public ButtonMappings mCurrentButtonMappings;
    public PointCoord buttonDirection;
    public PointCoord dpadPoint;
    public PointCoord mTrackBallL;
    public PointCoord mTrackBallR;
    public PointCoord mTrackBallRZ;
    public TrackBallTask mTrackBallTask;
    public CountDownTimer mDpadTimer;
    /** Replay messages that release what a stick or hat still holds. */
    public Map<String, String> downEventMap = new ConcurrentHashMap<String, String>();
    /** Points pressed in mapping mode, by "x,y". */
    public Map<String, FPoint> mapModeEventMap = new ConcurrentHashMap<String, FPoint>();
    /** Points pressed by fn combos, by fnKey * 1000 + keyCode. */
    public Map<Integer, PointCoord> mapFnModeEventMap = new ConcurrentHashMap<Integer, PointCoord>();
    /** fn keys held, oldest first. */
    public List<Integer> fnList = new CopyOnWriteArrayList<Integer>();
    public Map<Integer, PointCoord> mappingEventMap = new ConcurrentHashMap<Integer, PointCoord>();

    public HmcpVideoView(Context context) {
        super(context);
        initView(context);
    }

    public HmcpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HmcpVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        SurfaceRenderView renderView = new SurfaceRenderView(context);
        addView(renderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRenderView = renderView;
    }

    public void setUIListener(HmcpUIListener listener) {
        mUIListener = listener;
    }

    //  ==================== play ====================

    private final Runnable mQueueStep = new Runnable() {
        @Override
        public void run() {
            setPlayerState(PLAYER_STATE_QUEUE);
            JSONObject queue = new JSONObject();
            try {
                queue.put("rank", 1);
                queue.put("time", (FIRST_FRAME_DELAY + 999) / 1000);
                queue.put("message", "排队中，您前面还有1人，预计等待" + queue.getLong("time") + "秒");
            } catch (JSONException e) {
                LogUtils.e(TAG, e.toString());
            }
            report(StatusCallbackUtil.STATUS_QUEUE, queue.toString());
            mHandler.postDelayed(mFirstFrameStep, FIRST_FRAME_DELAY);
        }
    };

    private final Runnable mFirstFrameStep = new Runnable() {
        @Override
        public void run() {
            onReceiveMetaInfos(PLAYER_STATE_PLAYING, new HashMap<String, String>(), new ArrayList<TipsInfo>(),
                    new ArrayList<ResolutionInfo>(), new ArrayList<IntroImageInfo>());
            onFirstFrameArrival();
        }
    };

    private final Runnable mTimeOverStep = new Runnable() {
        @Override
        public void run() {
            mStopReason = "time_over";
            stopPlay();
        }
    };

    /**
     * Starts a play. Reports STATUS_ERROR when HmcpManager.init has not run.
     */
    public void play(Bundle bundle) {
        mHandler.removeCallbacksAndMessages(null);
        if (!HmcpManager.getInstance().isInitialized()) {
            report(StatusCallbackUtil.STATUS_ERROR, "sdk not initialized");
            return;
        }
        mPlayBundle = bundle != null ? bundle : new Bundle();
        mOrientation = mPlayBundle.getInt(ORIENTATION, 0) == 1 ? ScreenOrientation.PORTRAIT : ScreenOrientation.LANDSCAPE;
        mPlayTime = mPlayBundle.getLong(PLAY_TIME, 0L);
        mStopReason = null;
        isGameStart = false;
        gamepadEventDetected = false;
        if (mWebSocketManager != null) {
            mWebSocketManager.close();
        }
        mWebSocketManager = new WebSocketManager();
        mWebSocketManager.setOnMessageListener(this);
        mWebSocketManager.connect();
        LogUtils.i(TAG, "play " + mPlayBundle.getString(PKG_NAME));
        setPlayerState(PLAYER_STATE_PREPARE);
        mHandler.postDelayed(mQueueStep, QUEUE_DELAY);
    }

    public boolean isPlaying() {
        return mPlayerState == PLAYER_STATE_PLAYING;
    }

    public boolean isActive() {
        return mPlayerState == PLAYER_STATE_PREPARE || mPlayerState == PLAYER_STATE_QUEUE
                || mPlayerState == PLAYER_STATE_PLAYING;
    }

    /**
     * Leaves the queue (or the connection still being made): onExitQueue on both listeners.
     */
    public void exitQueue() {
        if (mPlayerState != PLAYER_STATE_PREPARE && mPlayerState != PLAYER_STATE_QUEUE) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mWebSocketManager != null) {
            mWebSocketManager.close();
        }
        setPlayerState(PLAYER_STATE_IDLE);
        if (mUIListener != null) {
            mUIListener.onExitQueue();
        }
    }

    public void onFirstFrameArrival() {
        isGameStart = true;
        setPlayerState(PLAYER_STATE_PLAYING);
        report(StatusCallbackUtil.STATUS_PLAYING, "");
        if (mPlayTime > 0) {
            mHandler.postDelayed(mTimeOverStep, mPlayTime);
        }
    }

    public void onReceiveMetaInfos(int state, HashMap<String, String> colorSpaceMap, List<TipsInfo> tipsInfos,
                                   List<ResolutionInfo> resolution, List<IntroImageInfo> introImageInfos) {
        if (resolution != null) {
            mResolutionInfos = resolution;
        }
    }

    /**
     * Ends an active play: STATUS_STOPPED with the reason ("stop" unless set otherwise).
     */
    public void stopPlay() {
        if (!isActive()) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        cleanDpadTimer();
        cancelTimer(mTrackBallTask);
        isGameStart = false;
        if (mWebSocketManager != null) {
            mWebSocketManager.close();
        }
        String reason = mStopReason != null ? mStopReason : "stop";
        mStopReason = null;
        setPlayerState(PLAYER_STATE_STOPPED);
        report(StatusCallbackUtil.STATUS_STOPPED, reason);
    }

    public void onResume() {
        mPaused = false;
    }

    public void onPause() {
        mPaused = true;
    }

    public void onDestroy() {
        if (isActive()) {
            mStopReason = "destroy";
            stopPlay();
        }
        release();
    }

    /**
     * Frees timers and the channel and drops the listeners; no callback follows.
     */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        cleanDpadTimer();
        cancelTimer(mTrackBallTask);
        if (mWebSocketManager != null) {
            mWebSocketManager.close();
        }
        mUIListener = null;
        mPlayerState = PLAYER_STATE_IDLE;
        isGameStart = false;
    }

    public void setPlayerState(int state) {
        mPlayerState = state;
        if (mUIListener != null) {
            mUIListener.CloudServiceState(state);
        }
    }

    public void report(int status, String data) {
        if (mUIListener != null) {
            mUIListener.HmcpPlayerStatus(StatusCallbackUtil.build(status, data));
        }
    }

    //  ==================== instance channel ====================

    @Override
    public void onMessage(WebSocketManager.WebSocketType type, String message) {
        if (type == WebSocketManager.WebSocketType.TYPE_WS_SERVER) {
            onInputMessageWsServer(message);
        } else {
            onInputMessage(message);
        }
    }

    public void onInputMessage(String message) {
        LogUtils.d(TAG, "onInputMessage " + message);
    }

    public void onInputMessageWsServer(String message) {
        LogUtils.d(TAG, "onInputMessageWsServer " + message);
    }

    public boolean sendMessageToInstance(String message) {
        return mWebSocketManager != null
                && mWebSocketManager.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE, message);
    }

    /**
     * Touch at a point given as fractions of the picture; action 1 down, 2 up, 3 move.
     */
    public boolean sendMotionEvent(int action, FPoint point) {
        if (point == null) {
            return false;
        }
        return sendMessageToInstance(String.format(Locale.US, "touch:%d:%.4f,%.4f", action, point.x, point.y));
    }

    /**
     * Reports the device the input comes from (1 remote, 2 mouse/keyboard, 3 gamepad) when it
     * changes.
     */
    public void sendInputDevice(int type, int state) {
        if (type == mLastInputDevice) {
            return;
        }
        if (sendMessageToInstance(String.format(Locale.US, "inputDevice:%d:%d", type, state))) {
            mLastInputDevice = type;
        }
    }

    /**
     * action "keyDown"/"keyUp" with a PC key code.
     */
    public void sendKeyboardEvent(String action, int passKey) {
        sendMessageToInstance(String.format(Locale.US, "keyboard:%s:%d", action, passKey));
    }

    /**
     * "1" (down) / "0" (up) with an Android key name, for keys without a PC key code.
     */
    public void sendKeyboardEvent(String down, String keyName) {
        sendMessageToInstance("keyboardName:" + down + ":" + keyName);
    }

    public void sendSceneChangedMessage(String scene, String json) {
        JSONObject message = new JSONObject();
        try {
            message.put("scene", scene);
            message.put("data", json);
        } catch (JSONException e) {
            LogUtils.e(TAG, e.toString());
        }
        sendMessageToInstance("sceneChanged:" + message.toString());
    }

    public String currentStatusInfo() {
        return String.format(Locale.US, "playerState: %d, inputMode: %d, isGameStart: %s, ws: %s; ", mPlayerState,
                mCurrentInputMode, isGameStart, mWebSocketManager != null && mWebSocketManager.isConnected());
    }

    //  ==================== meta infos ====================

    public String getMetaInfoByKey(String key) {
        return key == null ? null : mMetaInfos.get(key);
    }

    //  ==================== mapping mode ====================

    public boolean setButtonMappingMode(int mode) {
        mCurrentInputMode = mode;
        return true;
    }

    public void processDpadInput(int keyCode, int action) {
    }

    public void processJoystickInput(MotionEvent event, int historyPos) {
    }

    public PointCoord getMapPointCoord(int keyCode) {
        return mappingEventMap == null ? null : mappingEventMap.get(keyCode);
    }

    public boolean MappingEventMapIsEmpty() {
        return mappingEventMap == null || mappingEventMap.isEmpty();
    }

    /**
     * Keeps a pressed point (action 1) until its release (action 2), so a mode switch can lift it.
     * The point is coord when given, else (x, y).
     */
    public void cacheModeMapEvent(int action, float x, float y, PointCoord coord) {
        FPoint point = coord != null ? new FPoint(coord.x, coord.y) : new FPoint(x, y);
        String key = String.format(Locale.US, "%.4f,%.4f", point.x, point.y);
        if (action == 1) {
            mapModeEventMap.put(key, point);
        } else if (action == 2) {
            mapModeEventMap.remove(key);
        }
    }

    /**
     * Lifts the point kept under key (the caller clears the map).
     */
    public void clearMapModeEvent(String key) {
        FPoint point = mapModeEventMap.get(key);
        if (point != null) {
            sendMotionEvent(2, point);
        }
    }

    public void clearMapModeEvent2(Integer key) {
        PointCoord point = mapFnModeEventMap.get(key);
        if (point != null) {
            sendMotionEvent(2, point);
        }
    }

    /**
     * Press or release of an fn combo (code = fnKey * 1000 + keyCode).
     */
    public void sendKeboardEvent(PointCoord coord, int action, int code) {
        if (coord == null) {
            return;
        }
        sendMotionEvent(action, coord);
        if (action == 1) {
            mapFnModeEventMap.put(code, coord);
        } else if (action == 2) {
            mapFnModeEventMap.remove(code);
        }
    }

    /**
     * Releases the combos of an fn key (isFn) or of a plain key.
     */
    public void cleanFnModeMapEvent(int keyCode, boolean isFn) {
        for (Integer code : mapFnModeEventMap.keySet()) {
            boolean match = isFn ? code / 1000 == keyCode : code % 1000 == keyCode;
            if (match) {
                PointCoord point = mapFnModeEventMap.remove(code);
                if (point != null) {
                    sendMotionEvent(2, point);
                }
            }
        }
    }

    /**
     * A swipe through the coord's point list: down at the first point, a move every 30 ms, up at
     * the last. No other gesture starts meanwhile.
     */
    public void sendMorePointEvent(PointCoord coord, int action) {
        if (coord == null || coord.pointList == null || coord.pointList.isEmpty() || action != 1 || morePointIsRun) {
            return;
        }
        morePointIsRun = true;
        final List<FPoint> points = new ArrayList<FPoint>(coord.pointList);
        sendMotionEvent(1, points.get(0));
        for (int i = 1; i <= points.size(); i++) {
            final int index = i;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (index < points.size()) {
                        sendMotionEvent(3, points.get(index));
                    } else {
                        sendMotionEvent(2, points.get(points.size() - 1));
                        morePointIsRun = false;
                    }
                }
            }, 30L * i);
        }
    }

    /**
     * Hat of a gamepad in mapping mode: each direction acts as the matching d-pad key.
     */
    public void mappingProcessDpad(float hatX, float hatY) {
        int keyX = hatX > 0.5F ? KeyEvent.KEYCODE_DPAD_RIGHT : (hatX < -0.5F ? KeyEvent.KEYCODE_DPAD_LEFT : 0);
        int keyY = hatY > 0.5F ? KeyEvent.KEYCODE_DPAD_DOWN : (hatY < -0.5F ? KeyEvent.KEYCODE_DPAD_UP : 0);
        if (keyX != mHatKeyX) {
            if (mHatKeyX != 0) {
                processDpadInput(mHatKeyX, 2);
            }
            if (keyX != 0) {
                processDpadInput(keyX, 1);
            }
            mHatKeyX = keyX;
        }
        if (keyY != mHatKeyY) {
            if (mHatKeyY != 0) {
                processDpadInput(mHatKeyY, 2);
            }
            if (keyY != 0) {
                processDpadInput(keyY, 1);
            }
            mHatKeyY = keyY;
        }
    }

    /**
     * A gamepad or remote key in mapping mode presses (1) or releases (2) its mapped point.
     */
    public void mappingProcessKey(KeyEvent event, int action) {
        int keyCode = event.getKeyCode();
        PointCoord coord;
        if (TextUtils.isEmpty(mappingVersion) && mCurrentButtonMappings != null) {
            coord = getMapPointCoord(keyCode);
        } else {
            coord = mappingEventMap == null ? null : mappingEventMap.get(keyCode);
        }
        if (coord == null || (action == 1 && event.getRepeatCount() > 0)) {
            return;
        }
        if (action == 1 && coord.pointList != null && !coord.pointList.isEmpty()) {
            sendMorePointEvent(coord, action);
            return;
        }
        if (sendMotionEvent(action, coord)) {
            cacheModeMapEvent(action, coord.x, coord.y, coord);
        }
    }

    /**
     * The right trackball as a relative camera stick: while down the touch follows the deflection,
     * on release it goes back to the centre and lifts.
     */
    public void sendTrackBallRMove(boolean down, float x, float y) {
        if (mTrackBallR == null) {
            return;
        }
        if (down) {
            sendMotionEvent(3, new FPoint(mTrackBallR.x + mTrackBallR.rx * x, mTrackBallR.y + mTrackBallR.ry * y));
        } else {
            sendMotionEvent(3, mTrackBallR);
            sendMotionEvent(2, mTrackBallR);
            cacheModeMapEvent(2, 0F, 0F, mTrackBallR);
        }
    }

    //  ==================== timers ====================

    public void cancelTimer(CountDownTimer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void cleanDpadTimer() {
        cancelTimer(mDpadTimer);
        mDpadTimer = null;
    }

    /**
     * Slides the pressed d-pad point towards the key's direction over five 50 ms steps.
     */
    public void startDpadTimer(int keyCode, final PointCoord coord) {
        if (coord == null) {
            return;
        }
        final int dx = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 0);
        final int dy = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : (keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 0);
        if (dx == 0 && dy == 0) {
            return;
        }
        mDpadTimer = new CountDownTimer(250L, 50L) {
            int step = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                step = Math.min(step + 1, 5);
                float f = step / 5F;
                sendMotionEvent(3, new FPoint(coord.x + coord.rx * dx * f, coord.y + coord.ry * dy * f));
            }

            @Override
            public void onFinish() {
                sendMotionEvent(3, new FPoint(coord.x + coord.rx * dx, coord.y + coord.ry * dy));
            }
        };
        mDpadTimer.start();
    }

    /**
     * Lifts the left trackball touch when the stick stayed neutral (mAxisStatus 2) until it ends.
     */
    public class TrackBallTask extends CountDownTimer {

        public TrackBallTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (mAxisStatus == 2 && mTrackBallL != null) {
                sendMotionEvent(2, mTrackBallL);
                cacheModeMapEvent(2, 0F, 0F, mTrackBallL);
                mAxisStatus = 0;
            }
        }
    }

    //  ==================== devices ====================

    /**
     * The axis value, or 0 inside the axis' flat (dead) zone. historyPos < 0 reads the current
     * sample.
     */
    public float getCenteredAxis(MotionEvent event, InputDevice device, int axis, int historyPos) {
        float value = historyPos < 0 ? event.getAxisValue(axis) : event.getHistoricalAxisValue(axis, historyPos);
        InputDevice.MotionRange range = device == null ? null : device.getMotionRange(axis, event.getSource());
        if (range != null && Math.abs(value) <= range.getFlat()) {
            return 0F;
        }
        return value;
    }

    public boolean joyStickInsert() {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && (hasSource(device, InputDevice.SOURCE_GAMEPAD)
                    || hasSource(device, InputDevice.SOURCE_JOYSTICK))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A gamepad, joystick, mouse or full keyboard is connected.
     */
    public boolean hidDeviceInsert() {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device == null || device.isVirtual()) {
                continue;
            }
            if (hasSource(device, InputDevice.SOURCE_GAMEPAD) || hasSource(device, InputDevice.SOURCE_JOYSTICK)
                    || hasSource(device, InputDevice.SOURCE_MOUSE)
                    || device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasSource(InputDevice device, int source) {
        return (device.getSources() & source) == source;
    }

    /**
     * A USB HID device that is neither a boot keyboard nor a boot mouse.
     */
    public boolean isGamePad(UsbDevice device) {
        if (device == null) {
            return false;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_HID
                    && usbInterface.getInterfaceProtocol() != 1 && usbInterface.getInterfaceProtocol() != 2) {
                return true;
            }
        }
        return false;
    }
}
