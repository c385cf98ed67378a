/*
 * Static fields shared across the app, with no logic beyond folderName's initializer.
 */
package com.torretra.nameart.Saltyine;

import android.graphics.Bitmap;

public class Kathyock {

    public static String[] names=new String[0];
    public static Bitmap fontBMP;
    public static String name;
    public static char[] nameLatters;
    public static int line;
    public static int per=8;
    /**
     * With per 8 this gives "Club_08", and 12 would give "Club_12"; it is computed once at class
     * load, so later changes to per leave it unchanged.
     */
    public  static String folderName ="Club_"+(per<10?("0"+per):(""+per));
    public static int displayWidth;

    public static int displayHeight;

}
