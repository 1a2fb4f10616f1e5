/*
 * Value object for registry entries. create fills only the activity name, of fills only the ad
 * source, and position is set directly on the field. equals and hashCode compare all three fields,
 * so two records with the same contents count as equal.
 */
package unnamed;

import java.util.Objects;

/**
 * 登记在 AdRegistry 里的一条记录：一个打开着的页面（activityName），或一次展示完的广告（adSource 与点位）
 */
public class ActivityRecord {

    public String activityName;
    public AdInfo2 adSource;
    public String position;

    public static class ActivityRecordBuilder {
        public String activityName;
    }

    public static ActivityRecord create(ActivityRecordBuilder builder) {
        ActivityRecord record = new ActivityRecord();
        record.activityName = builder.activityName;
        return record;
    }

    public static ActivityRecord of(AdInfo2 adSource) {
        ActivityRecord record = new ActivityRecord();
        record.adSource = adSource;
        return record;
    }

    /** 记的是一次广告展示 */
    public boolean isValid() {
        // Records built by create carry only an activity name and a null source, so they are not
        // valid here.
        return adSource != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActivityRecord)) {
            return false;
        }
        ActivityRecord other = (ActivityRecord) o;
        return Objects.equals(activityName, other.activityName)
                && Objects.equals(adSource, other.adSource)
                && Objects.equals(position, other.position);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal records hash alike. Whether two ad
        // sources match depends on AdInfo2's own equals.
        return Objects.hash(activityName, adSource, position);
    }
}
