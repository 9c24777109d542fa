/*
 * Builds the egame directory path on external storage once, when the class loads.
 */
package egame.log;

import android.os.Environment;

import java.io.File;

public class StorageDir {
	public static final String egameDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "egame";
}
