package com.talratra.guang.adsource.gdtsource.apk;

/** What a GDT download ad does with its app. */
public class GdtApkType {
    public enum Type {
        /** The app is downloaded and gets installed. */
        INSTALL,
        /** The app is installed already and gets opened. */
        OPEN,
        /** There is no app behind the ad. */
        NO_APP
    }
}
