/*
 * Plain holder of the host's switches for each ad SDK log category. All flags start false until
 * the host sets them. Each getter simply returns its public field, so writing the field and
 * calling the getter see the same value.
 */
package unnamed;

/** Which ad SDK logs the host turns on (SdkParams.logFlags; AdSdkHelper turns them into LogConfigE values). */
public class LogConfigFlags {
    public boolean userTag;
    public boolean adStatUpload;
    public boolean adStatistLog;
    public boolean showCountRecorded;
    public boolean adLoadLogged;
    public boolean highEcpm;
    public boolean netRequest;
    public boolean innerSensors;
    public boolean windControl;
    public boolean behavior;
    public boolean adSource;
    public boolean push;
    public boolean adLoaderIntercept;

    /**
     * Each isXxx method below reads its field directly and caches nothing, so a change to a field
     * shows up on the next call.
     */
    public boolean isUserTagEnabled() {
        return userTag;
    }

    public boolean isAdStatUploadEnabled() {
        return adStatUpload;
    }

    public boolean isAdStatistLogEnabled() {
        return adStatistLog;
    }

    public boolean isShowCountRecorded() {
        return showCountRecorded;
    }

    public boolean isAdLoadLogged() {
        return adLoadLogged;
    }

    public boolean isHighEcpmEnabled() {
        return highEcpm;
    }

    public boolean isNetRequestEnabled() {
        return netRequest;
    }

    public boolean isInnerSensorsEnabled() {
        return innerSensors;
    }

    public boolean isWindControlEnabled() {
        return windControl;
    }

    public boolean isBehaviorEnabled() {
        return behavior;
    }

    public boolean isAdSourceEnabled() {
        return adSource;
    }

    public boolean isPushEnabled() {
        return push;
    }

    public boolean isAdLoaderInterceptEnabled() {
        return adLoaderIntercept;
    }
}
