/* Stand-in for the Kuaishou ad SDK internal AdTemplate (not served): the app reads it off loaded splash and
 * interstitial ads by reflection. */
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {

    public List<AdInfo> adInfoList = new ArrayList<>();
}
