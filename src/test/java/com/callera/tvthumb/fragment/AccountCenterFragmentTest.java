/*
 * Every test reaches the account centre the way a user does, through openAccountCentre: the
 * splash, the main screen, the settings tab's avatar, and then the MGroupActivity started for a
 * result, whose fragment is returned. Dialogs are filled in by typing into their fields, SMS codes
 * are read from StandInServer, and the server's request counts show which checks stop a request
 * before it is sent. Leaving an account, by log-out or by cancellation, ends in runLoginBridge,
 * which finds the started ChangHongLoginBridgeActivity, runs it and waits for the guest name to
 * return. A login done before openAccountCentre makes the centre open for that user.
 */
package com.callera.tvthumb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.activity.ChangHongLoginBridgeActivity;
import com.callera.tvthumb.activity.GuideActivity;
import com.callera.tvthumb.activity.H5Activity;
import com.callera.tvthumb.activity.PrepareLoadingActivity;
import com.callera.tvthumb.activity.TVMainActivity;
import com.domoko.thumb.R;
import com.selnovel.common.base.MGroupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.UserSession;
import app.net.api.UserService;
import standin.StandInServer;

/**
 * SMS login from the settings tab's account centre, log-out and account cancellation back
 * to the device's guest, phone binding, and the login dialog's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterFragmentTest {

    /**
     * Its last four digits make up the user name shown after login.
     */
    static final String PHONE = "13812345678";

    /**
     * The portal base from StandIn.start, ending in a slash, since the pay URL is this base
     * followed directly by pay.
     */
    String base;

    @Before
    public void setUp() {
        base = StandIn.start();
    }

    /** Starts the app from its splash, then clicks the settings tab's avatar: the account centre. */
    static AccountCenterFragment openAccountCentre() {
        // Set before the splash is built, so the activity awaited from it can be built as the main
        // screen.
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        SPStaticUtils.put("is_show_privacy", false);
        PrepareLoadingActivity splash = Robolectric.buildActivity(PrepareLoadingActivity.class).setup().get();
        StandIn.waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        TVMainActivity main = Robolectric.buildActivity(TVMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Each SettingFragment found gets the avatar click.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) {
                StandIn.click(((SettingFragment) f).ivAvatar);
            }
        }
        // The avatar starts the account centre for a result, so its intent is read from the
        // for-result queue.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        MGroupActivity group = Robolectric.buildActivity(MGroupActivity.class, intent).setup().get();
        // The account centre is the fragment in the group activity's R.id.fragment container.
        return (AccountCenterFragment) group.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    static View inDialog(int id) {
        // The latest dialog's view with the id, or null while that dialog has none, which the wait
        // for the code dialog polls on.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** After a log-out LoginChecker opens the bridge, which logs in as the device's guest again. */
    static void runLoginBridge(AccountCenterFragment account) {
        // The account centre's own start (for a result) may still be queued before the bridge.
        Intent[] bridge = new Intent[1];
        StandIn.waitUntil("the login bridge", () -> {
            // Each poll takes one started intent off the queue, so intents ahead of the bridge are
            // dropped, and bridge[0] keeps the bridge's intent once it is found.
            Intent started = shadowOf(account.getActivity()).getNextStartedActivity();
            if (started != null && ChangHongLoginBridgeActivity.class.getName().equals(started.getComponent().getClassName())) {
                bridge[0] = started;
            }
            return bridge[0] != null;
        });
        // Building and starting the bridge is all that is needed; the guest login it runs then
        // updates the centre.
        Robolectric.buildActivity(ChangHongLoginBridgeActivity.class, bridge[0]).setup();
        // The wait ends when the user name takes the guest form starting with 游客1.
        StandIn.waitUntil("the guest", () -> account.tvUserName.getText().toString().startsWith("游客1"));
        assertFalse(UserSession.isLoggedIn());
        assertEquals(View.VISIBLE, account.tvLogin.getVisibility());
        assertEquals("点击登录", account.tvBindPhone.getText().toString());
    }

    @Test
    public void smsLoginShowsTheUserAndLogoutGoesBackToGuest() {
        AccountCenterFragment account = openAccountCentre();
        // Kept to show that log-out returns the same guest the device had before.
        String guestName = account.tvUserName.getText().toString();
        assertTrue(guestName.startsWith("游客1"));
        StandIn.click(account.tvLogin);
        Dialog login = ShadowDialog.getLatestDialog();
        type(login, R.id.edit_phone, PHONE);
        StandIn.click(login.findViewById(R.id.tv_send_code));
        StandIn.waitUntil("the SMS code", () -> StandInServer.lastSmsCode(PHONE) != null);
        type(login, R.id.edit_code, StandInServer.lastSmsCode(PHONE));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        StandIn.click(login.findViewById(R.id.btn_confirm));
        StandIn.waitUntil("the login", () -> !login.isShowing());

        assertTrue(UserSession.isLoggedIn());
        assertEquals("登录成功", StandIn.toast());
        // The new user's name is 用户 followed by the phone's last four digits, 5678.
        assertEquals("用户5678", account.tvUserName.getText().toString());
        assertEquals(String.valueOf(StandInServer.userIdOfPhone(PHONE)), account.tvUserID.getText().toString());
        assertEquals(PHONE, account.tvPhone.getText().toString());
        assertEquals(View.VISIBLE, account.tvLoginOut.getVisibility());

        StandIn.click(account.tvLoginOut);
        // btn_right confirms the log-out.
        StandIn.click(inDialog(R.id.btn_right));
        runLoginBridge(account);
        assertEquals(guestName, account.tvUserName.getText().toString());
        assertEquals(View.GONE, account.tvPhone.getVisibility());
    }

    @Test
    public void cancellingTheAccountWithTheSmsCodeRemovesTheUser() {
        StandIn.login(PHONE);
        AccountCenterFragment account = openAccountCentre();
        // The cancel-account entry is shown for the user logged in above.
        assertEquals(View.VISIBLE, account.tvUnBindPhone.getVisibility());

        StandIn.click(account.tvUnBindPhone);
        // Confirming makes the server send a cancellation code to the logged-in phone.
        StandIn.click(inDialog(R.id.btn_right));
        StandIn.waitUntil("the cancellation code", () -> StandInServer.lastSmsCode(PHONE) != null);
        StandIn.waitUntil("the code dialog", () -> inDialog(R.id.edit_code) != null);
        // Typing the code is the last step; no confirm is clicked before the wait for the
        // cancellation.
        type(ShadowDialog.getLatestDialog(), R.id.edit_code, StandInServer.lastSmsCode(PHONE));
        // userIdOfPhone returns 0 once the server no longer has a user with that phone.
        StandIn.waitUntil("the cancellation", () -> StandInServer.userIdOfPhone(PHONE) == 0);
        runLoginBridge(account);
    }

    @Test
    public void aLoggedInUserWithoutPhoneBindsOne() {
        // a TV-vendor account: logged in, no phone
        UserService.getInstance().loginChanghong("ch-token", "open-1", "client", "channel", "sign").blockingFirst();
        AccountCenterFragment account = openAccountCentre();
        // A logged-in user without a phone is offered binding.
        assertEquals("点击绑定", account.tvBindPhone.getText().toString());

        StandIn.click(account.tvBindPhone);
        Dialog bind = ShadowDialog.getLatestDialog();
        type(bind, R.id.edit_phone, PHONE);
        StandIn.click(bind.findViewById(R.id.tv_send_code));
        StandIn.waitUntil("the SMS code", () -> StandInServer.lastSmsCode(PHONE) != null);
        type(bind, R.id.edit_code, StandInServer.lastSmsCode(PHONE));
        StandIn.click(bind.findViewById(R.id.btn_confirm));
        StandIn.waitUntil("the binding", () -> !bind.isShowing());

        assertEquals("绑定成功", StandIn.toast());
        assertEquals(PHONE, account.tvPhone.getText().toString());
        assertEquals(View.GONE, account.tvBindPhone.getVisibility());
        // Binding attaches the phone to the logged-in user, so the server's id for the phone is
        // that user's id.
        assertEquals(UserSession.getUserInfo().getId(), StandInServer.userIdOfPhone(PHONE));
    }

    @Test
    public void openVipLoadsThePayPageFromThePortal() {
        AccountCenterFragment account = openAccountCentre();
        // The label a non-member sees on the open-VIP entry.
        assertEquals("立即开通", account.tvOpenVip.getText().toString());
        StandIn.click(account.tvOpenVip);
        Intent intent = shadowOf(account.getActivity()).getNextStartedActivity();
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        // base already ends in a slash, so pay follows it directly.
        assertEquals(base + "pay#/?scenes=0&form=dmg", shadowOf(h5.webView).getLastLoadedUrl());
    }

    @Test
    public void loginDialogChecksPhoneAgreementAndCode() {
        AccountCenterFragment account = openAccountCentre();
        StandIn.click(account.tvLogin);
        Dialog login = ShadowDialog.getLatestDialog();
        // An empty phone is refused with a toast before any request is made.
        StandIn.click(login.findViewById(R.id.tv_send_code));
        assertEquals("请输入手机号！", StandIn.toast());
        type(login, R.id.edit_phone, "1381234");
        StandIn.click(login.findViewById(R.id.tv_send_code));
        assertEquals("输入手机号不正确！", StandIn.toast());
        // Neither refusal reached the server: the SMS-code endpoint has no requests.
        assertEquals(0, StandInServer.requestCount("/api/v1/users/sms/code"));

        type(login, R.id.edit_phone, PHONE);
        StandIn.click(login.findViewById(R.id.tv_send_code));
        StandIn.waitUntil("the SMS code", () -> "验证码已发送".equals(StandIn.toast()));
        String code = StandInServer.lastSmsCode(PHONE);
        // Makes a wrong code by changing the sixth character, 0 to 1 and anything else to 0:
        // 123456 becomes 123450, and 123450 becomes 123451. The code must have at least six
        // characters.
        type(login, R.id.edit_code, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        StandIn.click(login.findViewById(R.id.btn_confirm));
        assertEquals("请阅读《用户协议》和《隐私政策》并同意后继续！", StandIn.toast());
        // The unticked agreement stops the login before the code is sent for verification.
        assertEquals(0, StandInServer.requestCount("/api/v1/users/sms/verify"));

        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        StandIn.click(login.findViewById(R.id.btn_confirm));
        // With the agreement ticked the wrong code is refused; the toast is awaited because the
        // answer comes from the server.
        StandIn.waitUntil("the refusal", () -> "验证码错误".equals(StandIn.toast()));
        assertFalse(UserSession.isLoggedIn());
        // The SMS login request is never made, and the dialog stays open for another try.
        assertEquals(0, StandInServer.requestCount("/api/v1/users/login/sms"));
        assertTrue(login.isShowing());
    }
}
