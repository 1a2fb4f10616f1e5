package unnamed;

/** One episode of the in-app player: its video url, cover, number and unlock state. */
public class EpisodeItem {
    public String url;
    /** Cover image url. */
    public String thumb;
    public int index;
    public Drama.Episode episode;
    public final Status status = new Status();

    public String getCoverUrl() {
        return thumb;
    }

    public void setCoverUrl(String coverUrl) {
        this.thumb = coverUrl;
    }

    /** Load state of the video. */
    public static class Status {
        /** The video is in the local cache. */
        public boolean cached;
    }
}
