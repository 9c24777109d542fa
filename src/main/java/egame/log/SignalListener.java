/*
 * Forwards every signal-strength update from the telephony service into DeviceInfo's shared field.
 */
package egame.log;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public final class SignalListener extends PhoneStateListener {

    @Override
    public void onSignalStrengthsChanged(SignalStrength s) {
        DeviceInfo.setSignalStrength(s);
    }

}
