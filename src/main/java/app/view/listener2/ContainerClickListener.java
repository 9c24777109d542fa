/*
 * Turns a click into a clear request: if the HorizontalViewContainer has a clear listener, its
 * onClear is called; if none is set, the click is ignored.
 */
package app.view.listener2;

import android.view.View;

import com.selnovel.common.view.HorizontalViewContainer;

public class ContainerClickListener implements View.OnClickListener{

    public final HorizontalViewContainer container;

    public ContainerClickListener(HorizontalViewContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        if(HorizontalViewContainer.getClearListener(container)!=null){
            HorizontalViewContainer.getClearListener(container).onClear();
        }
    }
}
