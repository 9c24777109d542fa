/*
 * Identifies a carrier from an IMSI. Each constant holds an id, a display name and code prefixes.
 * getImsiOperator tries CHINA_TELECOM, then CHINA_MOBILE, then CHINA_UNICOM, returning the first
 * whose code starts the IMSI, or NOT_DEFINE.
 */
package app.net.util;

import android.text.TextUtils;

public enum MobileOperator {

	CHINA_TELECOM(1, "中国电信", new String[] { "46003", "46005", "46011" }),
	CHINA_MOBILE(2, "中国移动", new String[] { "46020", "46000", "46002", "46007" }),
	CHINA_UNICOM(3, "中国联通", new String[] { "46001", "46006" }),
	NOT_DEFINE(4, "未定义", new String[] {});

	MobileOperator(int id, String name, String[] mCodes) {
		this.mId = id;
		this.mName = name;
		this.mCodes = new String[mCodes.length];
		// The caller's array is copied, so later changes to that array don't reach the constant.
		System.arraycopy(mCodes, 0, this.mCodes, 0, mCodes.length);
	}

	public String[] mCodes;

	public int mId;

	public String mName;

	public static MobileOperator getImsiOperator(String imsi) {

		if (TextUtils.isEmpty(imsi)) {
			return MobileOperator.NOT_DEFINE;
		}

		// The prefix test also covers the equals check. For example, "460030123456789" matches
		// "46003", while an IMSI shorter than five digits matches no code and ends at NOT_DEFINE.
		for (String item : CHINA_TELECOM.mCodes) {
			if (item.equals(imsi)) {
				return CHINA_TELECOM;
			}
			if (imsi.startsWith(item)) {
				return CHINA_TELECOM;
			}
		}

		for (String item : CHINA_MOBILE.mCodes) {
			if (item.equals(imsi)) {
				return CHINA_MOBILE;
			}
			if (imsi.startsWith(item)) {
				return CHINA_MOBILE;
			}
		}

		for (String item : CHINA_UNICOM.mCodes) {
			if (item.equals(imsi)) {
				return CHINA_UNICOM;
			}
			if (imsi.startsWith(item)) {
				return CHINA_UNICOM;
			}
		}

		return NOT_DEFINE;

	}

	public String[] getCodes() {
		return mCodes;
	}

	public int getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

}
