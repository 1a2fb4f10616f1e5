/*
 * Callback for a load outcome: onSuccess gets the typed result, onFail a message.
 */
package unnamed;

public interface LoadCallback<T> {
  void onSuccess(T result);
  
  void onFail(String message);
}
