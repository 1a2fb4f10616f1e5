/*
 * Holds one drama record read from JSON with fastjson, where the content comes from one of three
 * source objects chosen by sourceType, next to progress data such as heat, last view, unlock and
 * finish state and an episode list. Most getters check the sources in the order gzdpDrama,
 * gzKsDrama, gzZpDrama, use the first one present, and fall back to zero or an empty value.
 * copyDrama builds a new record from an existing one by copying the selected source and the
 * episode list, then recomputing the finished counters from the copy.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class Drama {

    @JSONField(name = "gzdpDrama")
    public DramaInfo gzdpDrama;
    @JSONField(name = "gzZPDrama")
    public UserProfile.ActivityConfig.TopDrama gzZpDrama;
    @JSONField(name = "gzKSDrama")
    public DramaEpisode gzKsDrama;

    @JSONField(name = "heatNum")
    public long heatNum;
    @JSONField(name = "heatType")
    public int heatType;
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    @JSONField(name = "lastViewTime")
    public String lastViewTime;

    @JSONField(name = "unLockEpisodes")
    public List<String> unlockedEpisodes;

    @JSONField(name = "finishEpisodes")
    public List<String> finishedEpisodes;

    @JSONField(name = "indexUnlock")
    public int unlockIndex;
    @JSONField(name = "gzType")
    public int gzType;

    /**
     * Fields marked serialize = false (note, localTitle, sortKey) are left out of JSON output and
     * stay local to the running process.
     */
    @JSONField(serialize = false)
    public String note;

    @JSONField(name = "episode")
    public List<Episode> episodes;
    @JSONField(name = "isFinishedNum")
    public int finishedNum;
    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;
    @JSONField(name = "viewOrder")
    public int viewOrder;
    /**
     * 1: gzdpDrama, 2: gzKSDrama, 3: gzZPDrama
     */
    @JSONField(name = "dramaSourceType")
    public int sourceType = 1;
    @JSONField(serialize = false)
    public String localTitle;

    /**
     * Keeps -1 when the JSON has no receiveFinishAwardNo key, because fastjson only sets fields it
     * finds.
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int receivedAwardNo = -1;

    @JSONField(serialize = false)
    public Integer sortKey;

    public static class Episode implements Comparable<Episode> {
        @JSONField(name = "episodeIndex")
        public Integer index;
        @JSONField(name = "episode")
        public String title;
        @JSONField(name = "isLock")
        public boolean locked;
        @JSONField(name = "isFinished")
        public boolean finished;

        /**
         * Builds an episode with the given number and lock flag, with the number set between two
         * decoded pieces of text in the title; finished stays false.
         */
        public static Episode create(int index, boolean locked) {
            Episode episode = new Episode();
            episode.index = index;
            episode.title = StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = locked;
            return episode;
        }

        /**
         * Copies field by field, so the new drama can change the lock or finish flags without
         * touching the source episode; the shared title is an immutable String.
         */
        public static Episode copy(Episode episode) {
            Episode copy = new Episode();
            copy.index = episode.index;
            copy.title = episode.title;
            copy.locked = episode.locked;
            copy.finished = episode.finished;
            return copy;
        }

        @Override
        public int compareTo(Episode o) {
            // Sorts ascending by index alone, so two episodes with the same index compare equal
            // even if their flags differ.
            return index.compareTo(o.index);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    index +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + locked +
                    "}";
        }
    }

    public static Drama copyDrama(Drama in) {
        Drama drama = new Drama();

        String title = "";
        // Only the source named by sourceType is copied, and the title picked here seeds the
        // default heat; for source 2 the DramaEpisode object is shared rather than copied, and the
        // title stays empty.
        if (in.sourceType == 1) {
            drama.gzdpDrama = DramaInfo.copyOf(in.gzdpDrama);
            title = drama.getName();
        } else if (in.sourceType == 3) {
            drama.gzZpDrama = ((UserProfile.ActivityConfig.TopDrama) null).copyOf(in.gzZpDrama);
            title = drama.gzZpDrama.dramaName;
        } else if (in.sourceType == 2) {
            drama.gzKsDrama = in.gzKsDrama;
        }

        // A zero heat is replaced by a value derived from the title, so the same title always
        // gives the same heat; for example, a title hash of 123456 gives 3456.
        if (in.heatNum == 0) {
            drama.heatNum = hashBucket(title.hashCode());
        } else {
            drama.heatNum = in.heatNum;
        }
        drama.heatType = in.heatType;
        drama.lastViewNo = in.lastViewNo;
        drama.lastViewTime = in.lastViewTime;
        // Both string lists are assigned by reference, so the copy and the original share them;
        // only the Episode list below is copied item by item.
        drama.unlockedEpisodes = in.unlockedEpisodes;
        drama.finishedEpisodes = in.finishedEpisodes;
        drama.unlockIndex = in.unlockIndex;
        drama.gzType = in.gzType;
        drama.receivedAwardNo = in.receivedAwardNo;
        if (in.episodes != null) {
            List<Drama.Episode> episodes = new ArrayList<>();
            for (Episode episode : in.episodes) {
                episodes.add(Episode.copy(episode));
            }
            drama.episodes = episodes;
        }
        // Computed from the copied episodes rather than taken from in, so the counters always
        // match the list; with no episodes both are 0.
        drama.finishedNum = drama.countFinishedEpisodes();
        drama.finishedMaxNum = drama.getMaxFinishedEpisode();
        drama.viewOrder = in.viewOrder;
        // A new Drama starts at 1, so this assignment is what keeps sources 2 and 3.
        drama.sourceType = in.sourceType;
        return drama;
    }

    // Maps a hash code to a value below 10000, used as a default heat number.
    public static long hashBucket(int hashCode) {
        // For example, a hashCode of -123456 gives an absolute value of 123456, and 123456 % 10000
        // is 3456.
        return Math.abs(hashCode) % 10000;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setGzKsDrama(DramaEpisode gzKsDrama) {
        this.gzKsDrama = gzKsDrama;
    }

    /** Number of episodes of the drama. */
    public int countEpisodes() {
        return getTotalEpisodes();
    }

    /**
     * Reads the status of the gzdp source only, and returns 0 when that source is absent.
     */
    public int getGzdpStatus() {
        if (gzdpDrama != null) {
            return gzdpDrama.status;
        }
        return 0;
    }

    /**
     * Counts the entries whose locked flag is false; for example, flags locked, unlocked, unlocked
     * give 2, and a null list gives 0.
     */
    public int countUnlockedEpisodes() {
        int count = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Writes the number into the gzdp and gzZp sources, whichever exist; a gzKs-only drama is left
     * unchanged, so getCurrentNo keeps returning its envelope value.
     */
    public void setCurrentNo(int currentNo) {
        if (gzdpDrama != null) {
            gzdpDrama.currentEpisode = currentNo;
        }
        if (gzZpDrama != null) {
            gzZpDrama.current = currentNo;
        }
    }

    /**
     * no is 1-based and maps to list position no - 1, so no = 1 gives the first item, while 0,
     * negatives or a value above the list size give null.
     */
    public Episode getEpisode(int no) {
        if (episodes != null && no - 1 >= 0 && episodes.size() > no - 1) {
            return episodes.get(no - 1);
        }
        return null;
    }

    /**
     * Returns the count of the first source present, so when more than one is set the earlier
     * source wins; returns 0 when none is set.
     */
    public int getTotalEpisodes() {
        if (gzdpDrama != null) {
            return gzdpDrama.totalEpisodes;
        } else if (gzKsDrama != null) {
            return gzKsDrama.envelope.totalEpisodes;
        } else if (gzZpDrama != null) {
            return gzZpDrama.maxEpisodeNo;
        }
        return 0;
    }

    /** How many episode awards the drama holds: the per-episode award times this is the award of the whole drama. */
    public int redpacketRate() {
        return getTotalEpisodes();
    }

    /**
     * Uses the same source order as getTotalEpisodes, but skips a source whose title is null; for
     * gzZp, a non-empty desc wins over dramaName.
     */
    public String getTitle() {
        if (gzdpDrama != null && gzdpDrama.title != null) {
            return gzdpDrama.title;
        }

        if (gzKsDrama != null && gzKsDrama.envelope != null && gzKsDrama.envelope.title != null) {
            return gzKsDrama.envelope.title;
        }

        if (gzZpDrama != null) {
            if (TextUtils.isEmpty(gzZpDrama.desc)) {
                return gzZpDrama.dramaName;
            }
            return gzZpDrama.desc;
        }
        return "";
    }

    /**
     * The gzdp and gzKs ids are turned into text with String.valueOf, while gzZp already holds a
     * String; with no source, a decoded fallback string is returned.
     */
    public String getDramaId() {
        if (gzdpDrama != null) {
            return String.valueOf(gzdpDrama.dramaId);
        }
        if (gzKsDrama != null) {
            return String.valueOf(gzKsDrama.envelope.dramaId);
        }
        if (gzZpDrama != null) {
            return gzZpDrama.dramaId;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns type text rather than an image address: gzdp's type or else gzZp's typeName,
     * skipping gzKs; getUrl is the method that reads cover images.
     */
    public String getCoverImage() {
        if (gzdpDrama != null) {
            return gzdpDrama.type;
        }
        if (gzZpDrama != null) {
            return gzZpDrama.typeName;
        }
        return "";
    }

    public int getCurrentNo() {
        if (gzdpDrama != null) {
            return gzdpDrama.currentEpisode;
        }
        if (gzKsDrama != null) {
            return gzKsDrama.envelope.currentNo;
        }
        if (gzZpDrama != null) {
            return gzZpDrama.current;
        }
        return 0;
    }

    /**
     * Uses a 1-based index like getEpisode but does no range check, so callers must pass a value
     * from 1 to the list size; a null list reports unlocked.
     */
    public boolean isEpisodeLocked(int index) {
        if (episodes != null) {
            return episodes.get(index - 1).locked;
        }
        return false;
    }

    /**
     * Finds the largest index among unlocked episodes rather than counting them; for example, 1
     * unlocked, 2 locked and 3 unlocked give 3, while countUnlockedEpisodes gives 2.
     */
    public int getMaxUnlockedEpisode() {
        int index = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked && episode.index > index) {
                    index = episode.index;
                }
            }
        }
        return index;
    }

    /**
     * For source 1, copyDrama hashes this name to derive the default heat.
     */
    public String getName() {
        if (gzdpDrama != null) {
            return gzdpDrama.scriptName;
        }
        if (gzKsDrama != null) {
            return gzKsDrama.envelope.name;
        }
        if (gzZpDrama != null) {
            return gzZpDrama.dramaName;
        }
        return "";
    }

    public int countFinishedEpisodes() {
        int count = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Returns the first cover image in source order; as in getTitle, a gzdp or gzKs source with a
     * null address falls through to the next source.
     */
    public String getUrl() {
        if (gzdpDrama != null && gzdpDrama.coverImage != null) {
            return gzdpDrama.coverImage;
        }
        if (gzKsDrama != null && gzKsDrama.envelope != null && gzKsDrama.envelope.url != null) {
            return gzKsDrama.envelope.url;
        }
        if (gzZpDrama != null) {
            return gzZpDrama.coverUrl;
        }
        return "";
    }

    /**
     * Finds the largest index of a finished episode, or 0 if none; with episodes 1 and 3 finished
     * it gives 3, while countFinishedEpisodes gives 2.
     */
    public int getMaxFinishedEpisode() {
        int index = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished && episode.index > index) {
                    index = episode.index;
                }
            }
        }
        return index;
    }

    @Override
    public String toString() {
        // Includes only some fields, leaving out the gzKs and gzZp sources and the finish data.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                gzdpDrama +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + heatNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewNo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewTime + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockedEpisodes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockIndex +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + episodes +
                "}";
    }
}
