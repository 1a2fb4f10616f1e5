/*
 * Abstract ContextProvider base whose getAppHolder fetches the SdkConfig2 module from
 * ModuleManager on every call and prints the lookup time when it is over a threshold.
 */
package unnamed;

public abstract class AppComponent implements ContextProvider {

    public SdkConfig2 getAppHolder() {
        long start = System.currentTimeMillis();
        SdkConfig2 appHolder = ModuleManager.getModule(SdkConfig2.class);
        long now = System.currentTimeMillis();
        if (now - start > 1717410525400L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appHolder;
    }
}
