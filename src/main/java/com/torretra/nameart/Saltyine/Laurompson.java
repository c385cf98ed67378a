package com.torretra.nameart.Saltyine;

import com.torretra.nameart.Steelrim.Dicknnan;

import java.util.ArrayList;

/**
 * Statics shared between the screens: the folder of the name images under the download URL, the
 * selected theme and image, the grid lists, and the ad ids.
 */
public class Laurompson {

    /**
     * Must end in "/", because AnitaManning appends the theme name straight after it.
     */
    public static String Names = "Names/";
    /**
     * Null until a grid click sets it, together with ThemeName, just before the detail screen
     * opens.
     */
    public static String ImageName;
    public static String ThemeName;
    public static String TabName;
    public static ArrayList<Dicknnan> arrayListImageDatas = new ArrayList<>();
    /**
     * The preview grid's adapter shows this very list and its clicks index into it by position, so
     * the two stay in step.
     */
    public static ArrayList<Dicknnan> arrayListSearchImageData = new ArrayList<>();

    // Placeholder ids: the ad services are stand-ins in this build.
    public static String AM_BANNER_ON_HOME = "banner-placeholder";
    public static String AM_INTERTITIAL = "interstitial-placeholder";
    public static String BG_Intertitial_KEY = "placement-placeholder";
    public static String TestDeviceID = "test-device-placeholder";
    public static String TestDeviceFB = "test-device-placeholder";
}
