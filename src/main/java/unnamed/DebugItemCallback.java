/*
 * Callback that receives the selected item, typed as a DebugModelItem subtype T, through
 * onItemSelected.
 */
package unnamed;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public interface DebugItemCallback <T extends DebugModelItem> {
    void onItemSelected(T item);

}
