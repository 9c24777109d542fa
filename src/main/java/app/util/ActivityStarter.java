/*
 * Launches activities, mostly MGroupActivity hosting a given fragment class. The group methods
 * form a chain: startGroupActivity passes a null bundle, startGroupActivityForResult fixes request
 * code 1, and startGroupActivityWithRequestCode builds the intent with buildGroupIntent and starts
 * it for a result. Every group launch is therefore started for a result.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selnovel.common.base.MGroupActivity;

public class ActivityStarter {
    public static void startActivity(Activity fromActivity, Class<?> targetActivity) {
        Intent intent = new Intent(fromActivity, targetActivity);
        fromActivity.startActivity(intent);
    }

    public static void startGroupActivity(Activity fromActivity, Class toFragment, int... flags) {
        startGroupActivityForResult(fromActivity, toFragment, null, flags);
    }

    public static void startGroupActivityForResult(Activity fromActivity, Class<?> toFragment, Bundle bundle, int... flags) {
        startGroupActivityWithRequestCode(fromActivity, toFragment, bundle, 1, flags);
    }

    public static void startGroupActivityWithRequestCode(Activity fromActivity, Class<?> toFragment, Bundle openBundle, int requestCode, int... flags) {
        startIntentForResult(fromActivity, buildGroupIntent(fromActivity, toFragment, openBundle, flags), requestCode);
    }

    public static void startIntentForResult(Activity fromActivity, Intent intent, int requestCode) {
        fromActivity.startActivityForResult(intent, requestCode);
    }

    public static Intent buildGroupIntent(Activity fromActivity, Class<?> toFragment, Bundle openBundle, int... flags) {
        Intent intent = new Intent(fromActivity, MGroupActivity.class);
        // A Class object is Serializable, so it travels as a serializable extra alongside the
        // optional open bundle.
        intent.putExtra("fragment_class", toFragment);
        intent.putExtra("open_bundle", openBundle);
        // The launching activity's hashCode goes under MGroupActivity's own key.
        intent.putExtra(MGroupActivity.START_ACTIVITY_TAG, fromActivity.hashCode());
        // flags is null only when a caller passes null explicitly; an omitted varargs arrives as
        // an empty array. addFlags ORs each value into the intent's existing flags.
        if (flags != null) {
            for (int i : flags) {
                intent.addFlags(i);
            }
        }
        return intent;
    }
}
