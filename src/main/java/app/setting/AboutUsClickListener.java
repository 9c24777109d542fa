/*
 * Debounced Butter Knife listener that calls AboutUsFragment.onViewClicked. The handler takes no
 * arguments, so the clicked view is not passed on. Clicks arriving before the base class
 * re-enables are dropped.
 */
package app.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.setting.AboutUsFragment;
import com.callera.tvthumb.fragment.setting.AboutUsFragment_ViewBinding;

public class AboutUsClickListener extends DebouncingOnClickListener {

    public final AboutUsFragment_ViewBinding binding;
    public final AboutUsFragment fragment;

    public AboutUsClickListener(AboutUsFragment_ViewBinding binding, AboutUsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
