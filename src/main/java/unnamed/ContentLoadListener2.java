/*
 * Callback pair for receiving a named content list or an error message.
 */
package unnamed;

import java.util.List;

public interface ContentLoadListener2 {

    void onLoadedContent(String name, List<AppContentInfo> contents);

    void onLoadedContentError(String error);
}
