/*
 * Routes a click from a view bound by AboutThumFragment_ViewBinding to the fragment's shared
 * onViewClicked handler. The view is passed along for dispatch, and Butter Knife's debouncing base
 * filters out rapid repeated taps.
 */
package app.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.setting.AboutThumFragment;
import com.callera.tvthumb.fragment.setting.AboutThumFragment_ViewBinding;

public class AboutThumClickListener4 extends DebouncingOnClickListener {

    public final AboutThumFragment_ViewBinding binding;
    public final AboutThumFragment fragment;

    public AboutThumClickListener4(AboutThumFragment_ViewBinding binding, AboutThumFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
