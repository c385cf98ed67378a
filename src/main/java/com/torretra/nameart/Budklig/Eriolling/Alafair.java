package com.torretra.nameart.Budklig.Eriolling;

/**
 * An app entry: its icon file under Johkin.PreviewURL, its name and its package.
 */
public class Alafair {

    /**
     * Set only by the constructor. Icon is a bare file name such as "icon1.jpg".
     */
    String Icon;
    String AppName;
    String PackageName;

    public Alafair(String icon, String appName, String packageName) {
        Icon = icon;
        AppName = appName;
        PackageName = packageName;
    }

    public String getIcon() {
        return Icon;
    }

    public String getAppName() {
        return AppName;
    }

    public String getPackageName() {
        return PackageName;
    }
}
