/*
 * Holds three public, mutable string lists with no logic of its own.
 */
package unnamed;

import java.util.List;

public class ListConfig {

    public List<String> whiteList;
    public List<String> blackList;
    public List<String> allowedHosts;
}
