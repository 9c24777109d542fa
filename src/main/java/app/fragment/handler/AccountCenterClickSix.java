/*
 * Forwards debounced clicks from the account center to the fragment's onViewClicked with the
 * clicked view unchanged, so one fragment method serves every control bound this way.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.AccountCenterFragment;
import com.callera.tvthumb.fragment.AccountCenterFragment_ViewBinding;

public class AccountCenterClickSix extends DebouncingOnClickListener {

    public final AccountCenterFragment_ViewBinding binding;
    public final AccountCenterFragment fragment;

    public AccountCenterClickSix(AccountCenterFragment_ViewBinding binding, AccountCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Called by the ButterKnife base class only after its debounce check accepts the click.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
