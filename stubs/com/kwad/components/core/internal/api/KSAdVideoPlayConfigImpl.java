/* Stand-in for the Kuaishou ad SDK's KSAdVideoPlayConfigImpl (not served): the plain KsAdVideoPlayConfig. */
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {

    private boolean videoSoundEnable = true;

    @Override
    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }
}
