/*
 * Maps telephony signal readings to bars from 0 to 4, for GSM from the ASU value and for CDMA from
 * both dBm and Ec/Io.
 */
package egame.log;

import android.telephony.SignalStrength;

import app.net.util.Logger;

public class SignalLevels {

	public static int getGsmLevel(SignalStrength strength) {
		int asu = strength.getGsmSignalStrength();
		int level = 0;

		// ASU 0 to 2 and 99 give 0; e.g. ASU 9 passes the >= 8 test and gives 3.
		if (asu <= 2 || asu == 99)
			level = 0;
		else if (asu >= 12)
			level = 4;
		else if (asu >= 8)
			level = 3;
		else if (asu >= 5)
			level = 2;
		else
			level = 1;
		Logger.debug("SignalUtils", "getGsmLevel=" + level);
		return level;
	}

	public static int getCdmaLevel(SignalStrength strength) {

		int cdmaDbm = strength.getCdmaDbm();
		int cdmaEcio = strength.getCdmaEcio();
		int levelDbm;
		int levelEcio;

		if (cdmaDbm >= -75) {
			levelDbm = 4;
		} else if (cdmaDbm >= -85) {
			levelDbm = 3;
		} else if (cdmaDbm >= -95) {
			levelDbm = 2;
		} else if (cdmaDbm >= -100) {
			levelDbm = 1;
		} else {
			levelDbm = 0;
		}

		if (cdmaEcio >= -90) {
			levelEcio = 4;
		} else if (cdmaEcio >= -110) {
			levelEcio = 3;
		} else if (cdmaEcio >= -130) {
			levelEcio = 2;
		} else if (cdmaEcio >= -150) {
			levelEcio = 1;
		} else {
			levelEcio = 0;
		}
		// The weaker of the two bars wins: dBm -80 gives 3 and Ec/Io -140 gives 1, so the result
		// is 1.
		int level = levelEcio < levelDbm ? levelEcio : levelDbm;
		Logger.debug("SignalUtils", "getCdmaLevel=" + level + ",cdmaDbm="
				+ cdmaDbm + ",cdmaEcio=" + cdmaEcio);
		return level;
	}
}
