/*
 * Gates for periodic work: whether to upload the error log file, whether to refetch the remote
 * config, and whether the app holds a permission. Both date checks compare the calendar
 * day-of-year and the year instead of elapsed milliseconds.
 */
package egame.log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.Calendar;

import app.net.util.NetworkUtils2;

public class LogGate {

	// true on Wi-Fi when the error log was never uploaded or the last upload is three or more days old
	public static boolean shouldReportDaily(Context context) {
		boolean wifi = NetworkUtils2.isWifiAvailable(context);
		if (!wifi) {
			return false;
		}
		long uploadTs = LogPrefs.getUploadErrorlogTime(context);
		if (uploadTs == 0) {
			return true;
		}
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		int nowDay = c.get(Calendar.DAY_OF_YEAR);
		int nowYear = c.get(Calendar.YEAR);
		c.setTimeInMillis(uploadTs);
		int uploadDay = c.get(Calendar.DAY_OF_YEAR);
		int uploadYear = c.get(Calendar.YEAR);
		// Across one year boundary the gap adds the length of the stored year, because c now holds
		// that timestamp. Example: stored Dec 30 of a 365-day year (day 364) and now Jan 2 (day 2)
		// give 2 - 364 + 365 = 3, so it returns true.
		int dayDifference = nowDay - uploadDay
				+ (nowYear - uploadYear == 1 ? c.getActualMaximum(Calendar.DAY_OF_YEAR) : 0);
		int yearDifference = nowYear - uploadYear;
		// Two or more years apart always passes, whatever the day numbers are.
		return dayDifference >= 3 || yearDifference > 1;
	}

	// true when the remote config was never fetched or the last fetch is three or more days old
	public static boolean shouldReportWeekly(Context context) {
		long updateTs = LogPrefs.getUpdateCfgTime(context);
		if (updateTs == 0) {
			return true;
		}
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		int nowDay = c.get(Calendar.DAY_OF_YEAR);
		int nowYear = c.get(Calendar.YEAR);
		c.setTimeInMillis(updateTs);
		int updateDay = c.get(Calendar.DAY_OF_YEAR);
		int updateYear = c.get(Calendar.YEAR);
		// Same day arithmetic as shouldReportDaily, but with no Wi-Fi requirement.
		int dayDifference = nowDay - updateDay
				+ (nowYear - updateYear == 1 ? c.getActualMaximum(Calendar.DAY_OF_YEAR) : 0);
		int yearDifference = nowYear - updateYear;
		return dayDifference >= 3 || yearDifference > 1;
	}

	public static boolean hasPermission(Context context, String permission) {
		boolean hasPermission = true;
		// API 23 and above check the running process's grant; older levels ask the package manager
		// by package name.
		if (Build.VERSION.SDK_INT >= 23) {
			if (context.checkPermission(permission, Process.myPid(),
					Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
				hasPermission = false;
			}
		} else {
			if (context.getPackageManager().checkPermission(permission,
					context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
				hasPermission = false;
			}
		}
		return hasPermission;
	}
}
