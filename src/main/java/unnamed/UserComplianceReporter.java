/*
 * Stores a user's compliance degree as a profile property under one fixed key through
 * AnalyticsTracker.setProfile, silently ignoring any exception.
 */
package unnamed;

import org.json.JSONObject;

public class UserComplianceReporter {

    private static final String complianceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void setComplianceDegree(String userComplianceDegree){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(complianceKey, userComplianceDegree);
            AnalyticsTracker.setProfile(jsonObject, false);
        }catch (Exception e) {}
    }
}
