/*
 * Parent settings screen for the eye-protection switch and three usage time limits. initListener
 * restores the eye-protection checkbox from SharedPreferences and writes every change back,
 * applying it through the application and ScreenHelper; initData fills the three limit labels from
 * TimeLimitManager. Row clicks go to onViewClicked, which opens a ConfirmDialog for the chosen
 * limit type with a listener bound to this fragment, or toggles the checkbox. Analytics events are
 * sent when the view is set up, when the fragment is destroyed, and when a row click turns eye
 * protection on.
 */
package com.callera.tvthumb.fragment.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callera.tvthumb.application.MyApplication;
import com.domoko.thumb.R;

import com.blankj.utilcode.util.SPStaticUtils;
import modules.app.core.fragment.setting.DayTimeListener;
import modules.app.core.fragment.setting.LookTimeTipsListener;
import modules.app.core.fragment.setting.SingleTimeListener;
import modules.app.core.helper.ConfirmDialog;
import app.dialog.Analytics;
import modules.app.core.helper.ScreenHelper;
import modules.app.core.timelimit.TimeLimitManager;
import modules.app.core.timelimit.TimeLimitType;
import modules.common.base.fragment.BaseFragment;
import app.util.FocusScaleHelper;

/**
 * 儿童设置页面，如设置每天观看时长，包括保护眼睛
 */
public class ParentSettingFragment extends BaseFragment {
    @BindView(R.id.eye_protection_checkbox)
    public CheckBox eyeCheckBox;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_time_1)
    public TextView tvLookTime;
    @BindView(R.id.tv_time_2)
    public TextView tvSingleTime;
    @BindView(R.id.tv_time_3)
    public TextView tvDayTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parent_setting;
    }

    @Override
    public void initListener(View mRootView) {
        //初始化保护眼睛
        eyeCheckBox.setChecked(SPStaticUtils.getBoolean("eye_protection_sate", false));
        // The listener is attached only after the saved value is restored, so restoring neither
        // rewrites the preference nor re-applies the screen state; a row click in onViewClicked
        // toggles the box and so passes through this listener too.
        eyeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPStaticUtils.put("eye_protection_sate", isChecked);
            MyApplication.getInstance().setEyeProtection(isChecked);
            ScreenHelper.update();
        });
        FocusScaleHelper.createFocusHelper(new View[]{ivBack});
    }

    @Override
    public void initView(View rootView) {
        //bi点事件
        Analytics.reportEventType(Analytics.EventType.TYPE_PARENT_09);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //bi点事件
        Analytics.reportEventType(Analytics.EventType.TYPE_PARENT_10);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadTimeLimitText();
    }

    /**
     * Each label starts as the unlimited-duration text. If a getter or getLabel throws, the labels
     * not yet read keep that default, and finally writes all three labels either way; for example,
     * if getSingleTime throws, the look-time label shows its real value while the single and day
     * labels show the default.
     */
    public final void loadTimeLimitText() {
        String lookTime = "不限时长";
        String singleTime = "不限时长";
        String dayTime = "不限时长";
        TimeLimitManager timeLimitManager = TimeLimitManager.getInstance();
        try {
            lookTime = timeLimitManager.getLookTime().getLabel();
            singleTime = timeLimitManager.getSingleTime().getLabel();
            dayTime = timeLimitManager.getDayTime().getLabel();
        } catch (Exception ignore) {
        } finally {
            tvLookTime.setText(lookTime);
            tvSingleTime.setText(singleTime);
            tvDayTime.setText(dayTime);
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_look_time_tips, R.id.ll_single_time_limit, R.id.ll_day_time_limit, R.id.ll_eye_protection})
    public void onViewClicked(View view) {
        // Clicks that isFastClick reports are dropped, so a quick double press cannot open two
        // dialogs.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.ll_look_time_tips:
                // Each time row opens ConfirmDialog with a title, an optional subtitle (only this
                // row passes one), its TimeLimitType and a listener holding this fragment.
                ConfirmDialog.show(context,
                        "设置观看时长",
                        "全屏模式下的连续使用时间",
                        TimeLimitType.LOOK_TIME,
                        new LookTimeTipsListener(this));
                break;
            case R.id.ll_single_time_limit:
                ConfirmDialog.show(context, "单次使用时长", null, TimeLimitType.SINGLE_TIME, new SingleTimeListener(this));
                break;
            case R.id.ll_day_time_limit:
                ConfirmDialog.show(context, "每天使用时长", null, TimeLimitType.DAY_TIME, new DayTimeListener(this));
                break;
            case R.id.ll_eye_protection:
                // Changing the checkbox fires the change listener from initListener, which saves
                // and applies the new state; the analytics event is sent only when the result is
                // checked.
                eyeCheckBox.setChecked(!eyeCheckBox.isChecked());
                if (eyeCheckBox.isChecked()) {
                    Analytics.reportEventType(Analytics.EventType.TYPE_PARENT_11);
                }
                break;
            default:
                break;
        }
    }
}
