/*
 * Holds one played drama episode: the content page item plus an EnvelopeBuilder of drama info. The
 * SDK and the server name the same data differently, so several getter and setter pairs read and
 * write one shared field. A write through any one name is seen through all the others.
 */
package unnamed;

import com.kwad.sdk.api.KsContentPage;

/**
 * A Kuaishou drama as played in the content page: the page item it came from and the drama /
 * episode info (its "envelope", also reached as tubeInfo or detail).
 */
public class DramaEpisode {
    /**
     * This string id is separate from envelope.dramaId, and nothing here keeps the two in step.
     */
    public String id;
    public int position;
    public long videoDuration;
    public KsContentPage.ContentItem contentItem;
    /**
     * getTubeInfo, getDetail and their setters all read and write this one field, so setDetail(x)
     * makes getTubeInfo() return x.
     */
    public EnvelopeBuilder envelope;

    public EnvelopeBuilder getTubeInfo() {
        return envelope;
    }

    public void setTubeInfo(EnvelopeBuilder tubeInfo) {
        this.envelope = tubeInfo;
    }

    public EnvelopeBuilder getDetail() {
        return envelope;
    }

    public void setDetail(EnvelopeBuilder detail) {
        this.envelope = detail;
    }

    /** Drama and episode info; the tube / drama names of the SDK and the server are accessors of the same fields. */
    public static class EnvelopeBuilder {
        public long dramaId;
        public String name;
        public String title;
        public String episodeTitle;
        public String recommendation;
        public String url;
        public int totalEpisodes;
        public int currentNo;
        public String authorId;
        public String authorName;
        public long playCount;
        public boolean finished;
        public boolean locked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;

        /**
         * getId and getTubeId share dramaId, in the same way that getTubeName and getDramaName
         * share name and getCoverUrl reads url.
         */
        public long getId() {
            return dramaId;
        }

        public void setId(long id) {
            this.dramaId = id;
        }

        public long getTubeId() {
            return dramaId;
        }

        public void setTubeId(long tubeId) {
            this.dramaId = tubeId;
        }

        public String getTubeName() {
            return name;
        }

        public void setTubeName(String tubeName) {
            this.name = tubeName;
        }

        public String getDramaName() {
            return name;
        }

        public void setDramaName(String dramaName) {
            this.name = dramaName;
        }

        public String getCoverUrl() {
            return url;
        }

        public void setCoverUrl(String coverUrl) {
            this.url = coverUrl;
        }

        public int getTotalEpisodeCount() {
            return totalEpisodes;
        }

        public void setTotalEpisodeCount(int totalEpisodeCount) {
            this.totalEpisodes = totalEpisodeCount;
        }

        public int getEpisodeNumber() {
            return currentNo;
        }

        public void setEpisodeNumber(int episodeNumber) {
            this.currentNo = episodeNumber;
        }

        /**
         * Episode number and episode index are one field with no offset between them:
         * setEpisodeIndex(3) makes getEpisodeNumber() return 3 as well.
         */
        public int getEpisodeIndex() {
            return currentNo;
        }

        public void setEpisodeIndex(int episodeIndex) {
            this.currentNo = episodeIndex;
        }
    }
}
