/* Stand-in for the Kuaishou ad SDK's KsAdVideoPlayConfig (not served): how a native ad's video view plays. */
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {

    void setVideoSoundEnable(boolean enable);
}
