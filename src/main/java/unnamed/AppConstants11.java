/*
 * Shared fixed values: request code 3001, a false debug flag, and three string keys computed by
 * StringDecoder when the class is initialized.
 */
package unnamed;

public final class AppConstants11 {

	public static final int REQUEST_CODE = 3001;
	public static final boolean DEBUG = false;
	public static final String NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String VALUE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String PREFIX_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
