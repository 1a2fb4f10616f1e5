/*
 * A plain data holder for a user's account and progress, filled and serialized by fastjson through
 * its public fields. Each @JSONField pins the JSON key. Every pinned key matches its field name
 * except unlockedEpisodes, which is read from "currUnlockEpisodes". The nested types come from
 * Drama and UserProfile.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserInfo2 {
    public static final String TAG = StringDecoder.showToastMessage(new byte[]{}, new byte[]{});
    public Drama profile;
    public Drama.Episode statusInfo;
    /**
     * Starts false when the JSON leaves it out. The other primitives default to false or zero the
     * same way, without an explicit initializer.
     */
    public boolean hasSignedIn = false;
    public boolean hasWatchedAd = false;
    public boolean vipActive;
    public String avatarUrl;
    public int level;
    public boolean member;
    public String token;
    public boolean newUser;
    public String nickname;
    @JSONField(name = "awardExp")
    public long awardExp;
    @JSONField(name = "userExp")
    public long userExp;
    public boolean signedToday;
    public boolean isOver;
    public boolean showCenterRedPocket;
    public long loginTime;
    @JSONField(name = "totalBalance")
    public double totalBalance;
    @JSONField(name = "userStatisticalData")
    public UserProfile.UserStatistics userStatisticalData;
    @JSONField(name = "everydayTasks")
    public List<UserProfile.IntPair> everydayTasks;
    @JSONField(name = "awardMovieTicket")
    public int awardMovieTicket;
    @JSONField(name = "addTimes")
    public int addTimes;
    @JSONField(name = "adTimes")
    public int adTimes;
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "awardBalance")
    public double awardBalance;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "viewDramaDetails")
    public List<UserProfile.ViewedDramaRecord> viewDramaDetails;
    @JSONField(name = "balance")
    public double balance;
    /**
     * Renaming this field leaves the JSON key unchanged, because the annotation sets the key.
     */
    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> unlockedEpisodes;
}
