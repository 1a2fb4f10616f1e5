/*
 * Describes one content entry: author, comment count, publish time, title, its view, and release.
 */
package unnamed;

import android.view.View;

public interface ContentItem {
    String getAuthor();
    int getCommentCount();
    long getPublishTime();
    String getTitle();
    View getView();
    void onDestroy();
}
