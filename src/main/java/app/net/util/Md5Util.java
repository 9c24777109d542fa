/*
 * Hashes the string's bytes, taken in the platform default charset, with MD5 and returns the
 * 16-byte digest as 32 lowercase hex digits, or null if MD5 is unavailable.
 */
package app.net.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	/**
	 * MD5摘要，返回小写十六进制字符串
	 */
	public static String md5(String inputText) {
		String md5Pwd = null;
		try {
			// 1.声明一个MD5算法
			MessageDigest md = MessageDigest.getInstance("MD5");
			// 2.调用该算法计算摘要
			md.update(inputText.getBytes());
			// 3.获取摘要 - 字节数组
			byte[] digest = md.digest();
			// 4.存储 字节
			StringBuffer sb = new StringBuffer("");
			// 遍历
			for (int i = 0; i < digest.length; i++) {
				int c = digest[i];
				// For example, byte -1 becomes 255 and prints "ff", while 10 prints "a" and gets a
				// leading zero to make "0a".
				if (c < 0) {
					c += 256;// 转成正数
				}
				if (c < 16) {
					sb.append("0");// 如果是一位，在前面加0
				}
				sb.append(Integer.toHexString(c));
			}
			md5Pwd = sb.toString().toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return md5Pwd;
	}

}
