/*
 * Reduces a NetworkInfo to one constant for reporting: WIFI_TYPE for Wi-Fi, a SUB_TYPE constant
 * for each listed mobile subtype, UNKNOW_SUB_TYPE for any other mobile subtype, and UNKNOW_TYPE
 * for no network or another transport. Each constant carries an id, a short name and a
 * description, and several share a name, such as "ct3g".
 */
package app.net.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络类型定义
 * 
 */
public enum NetworkType {
	/**
	 * Each SUB_TYPE id equals the TelephonyManager.NETWORK_TYPE value mapped to it in
	 * getNetworkType; for example, NETWORK_TYPE_GPRS is 1 and gives SUB_TYPE1.
	 */
	SUB_TYPE1(1, "cu2g", "联通2G"),
	
	SUB_TYPE2(2, "cm2g", "移动2G"),
	
	SUB_TYPE3(3, "cu3g", "联通3G"),
	
	SUB_TYPE4(4, "ct2g", "电信2G"),
	
	SUB_TYPE5(5, "ct3g", "电信3G"),
	
	SUB_TYPE6(6, "ct3g", "电信3G"),
	
	SUB_TYPE8(8, "cu3g", "联通3G"),
	
	SUB_TYPE9(9, "HSUPA","HSUPA"),
	
	SUB_TYPE10(10, "HSPA","HSPA"),
	
	SUB_TYPE11(11,"IDEN","IDEN"),
	
	SUB_TYPE12(12, "ct3g", "电信3G"),
	
	SUB_TYPE13(13, "cu3g", "联通3G"),
	
	SUB_TYPE15(15, "HSPAP","HSPAP"),
	
	/**
	 * The two unknown constants share the name "unknow" and differ only by id.
	 */
	UNKNOW_SUB_TYPE(-2, "unknow", "未知类型"),
	
	UNKNOW_TYPE(-1, "unknow", "未知类型"),
	
	WIFI_TYPE(0, "wifi", "wifi网络");
	
	public int id;
	
	/**
	 * getName returns this field, not Enum.name(), so SUB_TYPE5.getName() is "ct3g" rather than
	 * "SUB_TYPE5".
	 */
	public String name;
	
	public String desc;
	
	NetworkType(int id, String name, String desc) {
		this.id = id;
		this.name = name;
		this.desc = desc;
	}

	/**
	 * 获取网络类型
	 */
	public static NetworkType getNetworkType(NetworkInfo networkInfo) {
		if (networkInfo == null) {
			return NetworkType.UNKNOW_TYPE; //当前无网络
		}
		if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetworkType.WIFI_TYPE; //wifi网络
		}else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			// Subtypes with no case here, including any added in newer platform releases, return
			// UNKNOW_SUB_TYPE.
			switch (networkInfo.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_CDMA:
				return NetworkType.SUB_TYPE4; //电信2g
			case TelephonyManager.NETWORK_TYPE_EDGE:
				return NetworkType.SUB_TYPE2; //移动2g
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				return NetworkType.SUB_TYPE5; //电信3G
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				return NetworkType.SUB_TYPE6; //电信3G
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				return NetworkType.SUB_TYPE12;//电信3G
			case TelephonyManager.NETWORK_TYPE_GPRS:
				return NetworkType.SUB_TYPE1; //联通2g
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				return NetworkType.SUB_TYPE8; //联通3g
			case TelephonyManager.NETWORK_TYPE_HSPA:
				return NetworkType.SUB_TYPE10;//HSPA
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				return NetworkType.SUB_TYPE15;//HSPAP
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				return NetworkType.SUB_TYPE9; //HSUPA
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return NetworkType.SUB_TYPE11;//IDEN
			case TelephonyManager.NETWORK_TYPE_LTE:
				return NetworkType.SUB_TYPE13;//联通3g
			case TelephonyManager.NETWORK_TYPE_UMTS:
				return NetworkType.SUB_TYPE3; //联通3g
			default:
				return NetworkType.UNKNOW_SUB_TYPE; //未知网络
			}
		} else { 
			return UNKNOW_TYPE; 
		} 
	}


	public String getDesc() {
		return desc;
	}


	public int getId() {
		return id;
	}

	
	public String getName() {
		return name;
	}
	
}
