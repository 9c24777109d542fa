/*
 * ConfirmDialog calls this when a daily-limit choice is picked, after closing itself. The minutes,
 * for example 90 for "1小时30分钟", always go to DAY_TIME whatever type is passed.
 */
package modules.app.core.fragment.setting;

import com.callera.tvthumb.fragment.setting.ParentSettingFragment;

import modules.app.core.helper.ConfirmDialog;
import modules.app.core.timelimit.TimeLimitManager;
import modules.app.core.timelimit.TimeLimitType;

/**
 * Stores the picked limit and refreshes the labels of the parent setting page.
 */
public class DayTimeListener implements ConfirmDialog.OnTimeLimitSelectedListener {

    public final ParentSettingFragment fragment;

    public DayTimeListener(ParentSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(TimeLimitType type, int minutes) {
        TimeLimitManager.getInstance().setDayTime(minutes);
        // This runs only after the value is stored, so the labels show the new pick.
        fragment.loadTimeLimitText();
    }
}
