package unnamed;

/** Answer of the earn-progress query: the progress red packet and the radar red packet, either may be absent. */
public class EarnProgressResult {
    public ProgressRedpackBean progressRedpackBean;
    public RadarRedpackBean radarRedpackBean;
}
