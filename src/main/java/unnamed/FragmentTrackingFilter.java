/*
 * Decides whether a client passes module filtering. It fails if the shared lifecycle filter
 * rejects it, if it falls under the configured excluded pages, or if fragment tracking is on and
 * its fragment has auto tracking off.
 */
package unnamed;

public final class FragmentTrackingFilter implements ListenerDispatcher.ModuleFilter {

    public final TrackingOptions config;

    public FragmentTrackingFilter(TrackingOptions options) {
        this.config = options;
    }

    @Override
    public boolean test(AnalyticsClient c) {
        if (!ListenerDispatcher.lifecycleFilter.test(c)) {
            return false;
        }

        if (c.isExcluded(this.config.excludedPages)) {
            return false;
        }

        // With fragment tracking off, the fragment's own setting is ignored, and a null fragment
        // always passes.
        if (this.config.fragmentTrackingEnabled) {
            if (c.getFragment() != null &&
                    !c.getFragment().isAutoTrackFragmentEnabled()) {
                return false;
            }
        }

        return true;
    }
}
