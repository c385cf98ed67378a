/*
 * Mutable pair of a theme name and an image name. The adapter uses the image name as the caption
 * and uses both names to build the image's download path.
 */
package com.torretra.nameart.Steelrim;

public class Dicknnan {

    String ThemeName;
    String ImageName;

    public Dicknnan(String themeName, String imageName)
    {
        ThemeName = themeName;
        ImageName = imageName;
    }

    public String getThemeName() {
        return ThemeName;
    }

    public void setThemeName(String themeName) {
        ThemeName = themeName;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }
}
