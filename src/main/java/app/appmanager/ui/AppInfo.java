package app.appmanager.ui;

import android.graphics.drawable.Drawable;

// Class to hold app details
public final class AppInfo {
    public String appName;
    public String packageName;
    public Drawable icon;
    public String versionName;
    public long size;
    public long installTime;
    public boolean selected;


    /**
     * versionName, size and selected keep their defaults: null, 0 and false.
     */
    public AppInfo(String appName, String packageName, Drawable icon, long installTime) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
        this.installTime = installTime;
    }

    public AppInfo() {
    }
}
