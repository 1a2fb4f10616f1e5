/*
 * Two int status constants: 1 means OK and -999 means failure.
 */
package unnamed;

public class StatusCodes3 {
   public static final int STATUS_OK = 1;
   public static final int STATUS_FAILED = -999;
}
