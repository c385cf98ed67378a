package com.torretra.nameart.Budklig.Eriolling;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Where the app entries' icons are served, and the store page of an entry.
 */
public class Johkin {

    /**
     * Must end in "/": icon names are appended directly, e.g. "icon1.jpg" gives
     * .../Icons/icon1.jpg.
     */
    public static String PreviewURL = "http://127.0.0.1:8080/Icons/";

    public static void getApp(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
