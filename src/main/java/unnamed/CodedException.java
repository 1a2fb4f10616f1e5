/*
 * Subclass of Holder whose constructors forward no arguments, an integer code, or a code and
 * message to the matching Holder constructor.
 */
package unnamed;

public class CodedException extends Holder {
  public static final int DEFAULT_CODE = 0;

  public CodedException() {
    super();
  }
  public CodedException(int errorCode) {
    super(errorCode);
  }
  public CodedException(int errorCode, String errorMessage) {
    super(errorCode, errorMessage);
  }
}
