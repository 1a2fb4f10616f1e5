package unnamed;

/** Where a route leads: an in-app route path or a web url. */
public class RouteTarget {
    private String routePath;
    private String routeUrl;

    public String getRoutePath() {
        return routePath;
    }

    public void setRoutePath(String routePath) {
        this.routePath = routePath;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }
}
