package unnamed;

/** Data a DataCenter request hands to its callback. */
public class ResponseData {
}
