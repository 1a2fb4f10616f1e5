/*
 * No-op implementation of LoadCallback2. Each of onFailure, onProgress, onSuccess and onComplete
 * does nothing beyond a timing check. A subclass can therefore override only the callbacks it
 * needs, and an instance can be passed where a callback is required but no reaction is wanted.
 */
package unnamed;

public class AdCallbackAdapter implements LoadCallback2 {

  /**
   * The failure message is ignored; nothing is logged or rethrown.
   */
  @Override
  public void onFailure(String message) {
    long st = System.currentTimeMillis();

    try {

      {
      }
    } finally {
      long et = System.currentTimeMillis();
      long costTime = et - st;
      if (costTime > 1717410525026L) {
        System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  @Override
  public void onProgress(int percent) {
    long st = System.currentTimeMillis();

    try {

      {
      }
    } finally {
      long et = System.currentTimeMillis();
      long costTime = et - st;
      if (costTime > 1717410525026L) {
        System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  /**
   * The path is ignored; a subclass must override this to use the result.
   */
  @Override
  public void onSuccess(String path) {
    long st = System.currentTimeMillis();

    try {

      {
      }
    } finally {
      long et = System.currentTimeMillis();
      long costTime = et - st;
      if (costTime > 1717410525026L) {
        System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  @Override
  public void onComplete() {
    long st = System.currentTimeMillis();

    try {

      {
      }
    } finally {
      long et = System.currentTimeMillis();
      long costTime = et - st;
      if (costTime > 1717410525026L) {
        System.out.println(costTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }
}
