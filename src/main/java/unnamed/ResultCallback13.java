/*
 * Callback that receives one ContentRecord result, under the parameter name errorInfo.
 */
package unnamed;

public interface ResultCallback13 {
    void onResult(ContentRecord errorInfo);
}
