/*
 * Drives the young-mode settings page under Robolectric. Each test opens the page through
 * SettingPages from its settings item. The dialog tests work the newest dialog through the shared
 * enter helper and read results back from ShadowDialog, the last toast from StandIn and the
 * dialog's own text views. The switch test reads the visibility of the page's buttons.
 * StandIn.start runs before every test, so each one begins from a freshly started program.
 */
package com.callera.tvthumb.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.bean.resp.game.AppConfigs;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AppDataCache;
import app.dialog.VipDialog;

/**
 * Young mode: the password dialog asks twice and takes the password only when both
 * entries agree; the buttons shown follow the youth-mode switch of the app configs.
 */
@RunWith(RobolectricTestRunner.class)
public class YoungModeFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void passwordSetThenCheckedAgainstTheConfirmation() {
        YoungModeFragment page = SettingPages.openFromSettings(R.id.item_setting_young);
        StandIn.click(page.getView().findViewById(R.id.btn_switch_enable));
        // getLatestDialog picks up the dialog that the switch button just opened. Every later
        // entry acts on this same instance, so the title check shows one dialog moving from its
        // first step to its confirmation step.
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Three digits only bring the length toast. Four digits are then taken as the first entry,
        // which the title switching to its confirmation prompt proves.
        enter(dialog, "123");
        assertEquals("输入密码长度不够!", StandIn.toast());
        enter(dialog, "1234");
        assertEquals("确认密码", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // A second entry that differs gives the mismatch toast and leaves the dialog showing, so a
        // matching entry afterwards can still close it.
        enter(dialog, "4321");
        assertEquals("输入密码不一致!", StandIn.toast());
        assertTrue(dialog.isShowing());
        enter(dialog, "1234");
        assertFalse(dialog.isShowing());
    }

    /** No young-mode password is kept anywhere, so the modify dialog never accepts the old one. */
    @Test
    public void modifyDialogRejectsTheOldPassword() {
        YoungModeFragment page = SettingPages.openFromSettings(R.id.item_setting_young);
        // The dialog is opened directly on the page's activity with null as its second argument,
        // so this test does not depend on the modify button being visible.
        VipDialog.showModifyPasswordDialog(page.requireActivity(), null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        enter(dialog, "1234");
        assertEquals("密码错误", StandIn.toast());
        // After the wrong password the tips line still shows its first prompt, so the dialog has
        // not gone on to ask for a new password.
        assertEquals("请输入当前密码", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
    }

    @Test
    public void buttonsFollowTheYouthModeSwitch() {
        AppConfigs configs = new AppConfigs();
        configs.tp_youth_mode = new AppConfigs.TPYouthMode();
        configs.tp_youth_mode.switchState = "1";
        // The configs are saved to AppDataCache before the page opens. With switchState "1" the
        // enable button is gone and the modify and disable buttons are shown.
        AppDataCache.saveAppConfigs(configs);
        YoungModeFragment page = SettingPages.openFromSettings(R.id.item_setting_young);
        assertEquals(View.GONE, page.getView().findViewById(R.id.btn_switch_enable).getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.btn_modify_password).getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.btn_switch_disable).getVisibility());
    }

    /** Types the digits into the dialog's code boxes and presses its confirm button. */
    static void enter(Dialog dialog, String digits) {
        // The same full digit string goes into every EditText under code_input, and any other kind
        // of child is skipped.
        ViewGroup codeInput = dialog.findViewById(R.id.code_input);
        for (int i = 0; i < codeInput.getChildCount(); i++) {
            if (codeInput.getChildAt(i) instanceof EditText) {
                ((EditText) codeInput.getChildAt(i)).setText(digits);
            }
        }
        // The toasts and title changes that the tests assert follow from this confirm press, which
        // comes after the text is set.
        StandIn.click(dialog.findViewById(R.id.btn_confirm));
    }
}
