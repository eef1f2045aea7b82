/*
 * Reports the SDK version as a fixed string, computed from nothing else.
 */
package com.ralnevio.btdevice;

public class BTDevice {
	public static String getSdkVersion() {
		return "5.4.263";
	}
}
