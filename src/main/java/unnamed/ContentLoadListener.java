/*
 * Declares the callback that receives the providing ContentFragmentProvider and a possibly null
 * list of ids.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 描述: 信息流内容加载回调.<p>
 * 加载完成后，通过此回调返回数据.
 */
public interface ContentLoadListener extends Callback4 {

    void onLoaded(@NonNull ContentFragmentProvider provider, @Nullable List<String> ids);
}
