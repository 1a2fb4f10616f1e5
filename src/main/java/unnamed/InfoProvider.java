package unnamed;

/** An item of the Baidu info list: a content entry (TimedInfoWrapper) or an ad slot placed between them. */
public interface InfoProvider {
}
