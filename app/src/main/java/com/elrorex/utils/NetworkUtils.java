/*
 * Finds the device's IPv4 address as text, preferring the first non-loopback IPv4 address among
 * the network interfaces and falling back to the Wi-Fi connection info.
 */
package com.elrorex.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.elrorex.base.BaseActivity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

@SuppressWarnings("deprecation")
public final class NetworkUtils {
	public static String getLocalIpAddress() {
		try {
			Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				NetworkInterface intf = en.nextElement();
				Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
				while (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// The first match in enumeration order wins; with none, or if the scan throws,
					// the method returns null.
					if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress();
					}
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

    public static String getWifiIpAddress(BaseActivity activity) {
        WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        // The int holds the first octet in its lowest byte: 0x0100A8C0 prints as 192.168.0.1.
        // Masking with 0xff drops the sign bits that >> 24 carries in.
        return String.format("%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff),
                (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff));
    }

	public static String getIpAddress(BaseActivity activity) {
		String localIp = getLocalIpAddress();
		if (localIp == null || localIp.length() == 0) {
			return getWifiIpAddress(activity);
		}

		return localIp;
	}
}
