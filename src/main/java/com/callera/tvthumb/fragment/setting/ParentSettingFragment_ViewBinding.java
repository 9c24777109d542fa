/*
 * Binds ParentSettingFragment's views and click handlers through ButterKnife's Unbinder contract.
 * The checkbox and three time labels are looked up and type-checked directly. The back button
 * serves both as a field and as a click target, while the four setting rows are click targets
 * only. Each clickable view gets its own listener object built with this binding and the fragment.
 * The views are kept in fields so unbind can detach those listeners.
 */
package com.callera.tvthumb.fragment.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;

import modules.app.core.fragment.setting.DayTimeClickListener;
import modules.app.core.fragment.setting.EyeProtectionClickListener;
import modules.app.core.fragment.setting.LookTimeTipsClickListener;
import modules.app.core.fragment.setting.ParentBackClickListener;
import modules.app.core.fragment.setting.SingleTimeClickListener;

public class ParentSettingFragment_ViewBinding implements Unbinder {
    public ParentSettingFragment target;

    /**
     * These fields are used only by unbind, which removes each view's click listener and then
     * drops the reference.
     */
    public View ivBackView;
    public View eyeProtectionView;
    public View lookTimeTipsView;
    public View singleTimeLimitView;
    public View dayTimeLimitView;

    public ParentSettingFragment_ViewBinding(ParentSettingFragment target, View source) {
        this.target = target;

        target.eyeCheckBox = Utils.findRequiredViewAsType(source, R.id.eye_protection_checkbox, "field 'eyeCheckBox'", CheckBox.class);
        target.tvLookTime = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvLookTime'", TextView.class);
        target.tvSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvSingleTime'", TextView.class);
        target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tvDayTime'", TextView.class);
        View view;
        // The back view is looked up once and then cast to ImageView, so one instance serves both
        // as the ivBack field and as the click target.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new ParentBackClickListener(this, target));

        // The rows are not fragment fields, so only the required lookup is done; it fails with the
        // given description if the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_eye_protection, "method 'onViewClicked'");
        eyeProtectionView = view;
        view.setOnClickListener(new EyeProtectionClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.ll_look_time_tips, "method 'onViewClicked'");
        lookTimeTipsView = view;
        view.setOnClickListener(new LookTimeTipsClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.ll_single_time_limit, "method 'onViewClicked'");
        singleTimeLimitView = view;
        view.setOnClickListener(new SingleTimeClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.ll_day_time_limit, "method 'onViewClicked'");
        dayTimeLimitView = view;
        view.setOnClickListener(new DayTimeClickListener(this, target));
    }

    @Override
    public void unbind() {
        ParentSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of running the cleanup
        // again.
        this.target = null;

        target.eyeCheckBox = null;
        target.tvLookTime = null;
        target.tvSingleTime = null;
        target.tvDayTime = null;
        target.ivBack = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold listeners that keep the fragment reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        eyeProtectionView.setOnClickListener(null);
        eyeProtectionView = null;

        lookTimeTipsView.setOnClickListener(null);
        lookTimeTipsView = null;

        singleTimeLimitView.setOnClickListener(null);
        singleTimeLimitView = null;

        dayTimeLimitView.setOnClickListener(null);
        dayTimeLimitView = null;
    }
}
