package unnamed;

/**
 * An ad loaded in the background (no view of its own): the ad component the ad service made for a request,
 * seen only as load, cancel, callback and the info of the loaded ad.
 */
public class AdModule {

    private final AdComponent component;

    public AdModule(AdComponent component) {
        this.component = component;
    }

    public void setCallback(AdListener listener) {
        component.setAdListener(listener);
    }

    public void load() {
        component.load();
    }

    public void cancel() {
        component.destroy();
    }

    public AdInfo2 getAdInfo() {
        return component.getAdInfo();
    }
}
