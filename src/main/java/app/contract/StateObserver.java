package app.contract;

import android.os.Bundle;

/**
 * Receives the state to save and the state restored; both hooks do nothing unless overridden.
 */
public interface StateObserver {

    default void onSaveState(Bundle saveBundle) {
    }

    default void onRestoreState(Bundle savedState) {
    }
}
