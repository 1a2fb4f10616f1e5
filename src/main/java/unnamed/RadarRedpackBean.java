package unnamed;

/** A radar red packet found while scanning during playback. */
public class RadarRedpackBean {
    private int redpackId;

    public int getRedpackId() {
        return redpackId;
    }

    public void setRedpackId(int redpackId) {
        this.redpackId = redpackId;
    }
}
