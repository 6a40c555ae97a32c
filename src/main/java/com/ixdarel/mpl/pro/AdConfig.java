/*
 * Holds every ad id and ad switch as a public static string that other classes read and assign
 * directly, plus a network check. Nothing persists them, so each process starts with all of them
 * blank; gInter also serves AppStatus as the loaded flag.
 */
package com.ixdarel.mpl.pro;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The ad ids and switches fetched from the ad-config server; each starts as "" until it is loaded. */
public class AdConfig {
    public static String gInter = "";
    public static String gNative = "";
    public static String gBanner = "";
    public static String fbInter = "";
    public static String fbNative = "";
    public static String fbNativeBanner = "";
    public static String fbBanner = "";
    public static String gamezop = "";
    public static String qureka = "";
    public static String switchAd = "";
    public static String tt1 = "";
    public static String tt2 = "";
    public static String tt3 = "";
    public static String tt4 = "";
    public static String tt5 = "";
    public static String tt6 = "";
    public static String tt7 = "";
    public static String bt1 = "";
    public static String bt2 = "";
    public static String bt3 = "";
    public static String bt4 = "";
    public static String bt5 = "";
    public static String bt6 = "";
    public static String bt7 = "";

    /**
     * A null active network, as when the tests clear it, and a network that exists but is not
     * connected both give false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
