/*
 * Holds two string constants, each resolved through LocalUtils.getString once when the interface
 * is initialized.
 */
package unnamed;

public interface StringKeys2 {

    String FIRST_KEY = LocalUtils.getString(new byte[]{}, new byte[]{});
    String SECOND_KEY = LocalUtils.getString(new byte[]{}, new byte[]{});
}
