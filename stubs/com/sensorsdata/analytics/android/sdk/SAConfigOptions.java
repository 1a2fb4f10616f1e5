/* Stand-in for the Sensors Analytics SDK's SAConfigOptions (not served in the package the code imports):
   the start options SensorsDataAPI reads. The server URL is kept but nothing is ever sent. */
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    int autoTrackEventType;
    boolean logEnabled;
    boolean dataCollectDisabled;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /** Bit set of the automatic events to record: see {@link SensorsDataAPI#APP_START} and the others. */
    public SAConfigOptions setAutoTrackEventType(int autoTrackEventType) {
        this.autoTrackEventType = autoTrackEventType;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    /** Collect nothing until {@link SensorsDataAPI#enableDataCollect()} is called. */
    public SAConfigOptions disableDataCollect() {
        this.dataCollectDisabled = true;
        return this;
    }
}
