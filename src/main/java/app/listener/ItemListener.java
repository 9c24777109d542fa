/*
 * Callback contract for click and long click on a list item, given with its position.
 */
package app.listener;

import android.view.View;

public interface ItemListener<T> {

    void onItemLongClick(T t, View view, int position);

    void onItemClick(T t, View view, int position);


}
