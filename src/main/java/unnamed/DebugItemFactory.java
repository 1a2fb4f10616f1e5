/*
 * Subclasses build a debug item from a setting, and createItem then binds that same setting to the
 * returned item, so callers get items already linked to their setting.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 根据设置生成对应的DebugModelItem，并将设置绑定到该item
 */
public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {
    /**
     * Must return a non-null item, because createItem calls a setter on the result without
     * checking it.
     */
    public abstract DebugModelItem<T> buildItem(T setting);

    public DebugModelItem createItem(T iDebugModelItemSetting) {
        long l = System.currentTimeMillis();
        DebugModelItem<T> debugModelItem = buildItem(iDebugModelItemSetting);
        debugModelItem.setIDebugModelItemSetting(iDebugModelItemSetting);

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717410526402L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModelItem;
    }
}
