/*
 * Declares a Gloading.Adapter implementation whose body adds no members of its own.
 */
package app.adapter;

public class EmptyAdapterListener implements com.billy.android.loading.Gloading.Adapter {
}
