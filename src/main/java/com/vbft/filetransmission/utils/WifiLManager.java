package com.vbft.filetransmission.utils;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

/**
 * The Wi-Fi share text of a receiver's QR code (WIFI:S:name;T:WPA;P:key;;, with \ ; , : " escaped
 * by a backslash) and joining or switching on Wi-Fi.
 */
public class WifiLManager {

    public static String getShareText(String ssid, String key) {
        return "WIFI:S:" + escape(ssid) + ";T:WPA;P:" + escape(key) + ";;";
    }

    private static String escape(String text) {
        return text.replaceAll("([\\\\;,:\"])", "\\\\$1");
    }

    /**
     * The name and key of a Wi-Fi share text as {ssid, key}; a missing field, or text that is no
     * Wi-Fi share, gives "".
     */
    public static String[] getSSidAndShareKey(String text) {
        String[] result = {"", ""};
        if (text == null || !text.startsWith("WIFI:")) {
            return result;
        }
        StringBuilder field = new StringBuilder();
        for (int i = 5; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                field.append(text.charAt(++i));
            } else if (c == ';') {
                if (field.indexOf("S:") == 0) {
                    result[0] = field.substring(2);
                } else if (field.indexOf("P:") == 0) {
                    result[1] = field.substring(2);
                }
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        return result;
    }

    /** A WPA2 network of that name and key, for WifiManager.addNetwork before Android Q. */
    public static WifiConfiguration createWifiConfig(String ssid, String key) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + key + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        return config;
    }

    /** Switches Wi-Fi on; from Android Q apps may not, so the system's Wi-Fi panel opens. */
    public static void openWifi(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.startActivity(new Intent(Settings.Panel.ACTION_WIFI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        }
    }
}
