/*
 * Passes each debounced click in the album content screen to the fragment's onViewClicked, with
 * the clicked view unchanged.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.AlbumContentFragment;
import com.callera.tvthumb.fragment.AlbumContentFragment_ViewBinding;

public class AlbumContentClickTwo extends DebouncingOnClickListener {

    public final AlbumContentFragment_ViewBinding binding;
    public final AlbumContentFragment fragment;

    public AlbumContentClickTwo(AlbumContentFragment_ViewBinding binding, AlbumContentFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Runs only after the ButterKnife base class accepts the click, so bursts of taps reach the
     * fragment once.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
