/*
 * Helper that returns the empty string for any input, including null.
 */
package egame.log;

public class NullStrings {

	public static String blank(String s) {
		return "";
	}
}
