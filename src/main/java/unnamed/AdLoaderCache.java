package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends LoaderRegistry {

    String lookupTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean flag);

    void storeLoader(String str, AdLoader adLoader);

    void removeLoader(String str);

    boolean hasLoader(String str, boolean flag);

    AdLoader getLoader(String str);

    AdLoader findLoader(String str);

    void addLoader(String str, AdLoader adLoader);

    int getPriority(String str, boolean flag);

    AdLoader getLoaderOrDefault(String str, @Nullable AdLoader adLoader, boolean flag);
}
