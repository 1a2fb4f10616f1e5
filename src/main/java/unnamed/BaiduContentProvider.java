/*
 * Supplies a feed content source whose type is ContentType.INFO_BAIDU. loadContent starts a
 * CpuFeedLoader built from the shared settings, the config and a code id. createFragment packs the
 * same config and code id into a BaiduInfoFragment's arguments. Both paths send an analytics event
 * tagged with config. onDestroy nulls the context, so loadContent and createFragment belong before
 * onDestroy.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

public final class BaiduContentProvider implements ContentFragmentProvider {

    private final ContentConfig config;
    private final ViewConfig settings;
    private Map<String, CpuFeedLoader> loaders;
    /**
     * Not final because onDestroy sets it to null; a loadContent call after that would hand a null
     * context to CpuFeedLoader.
     */
    private Context context;
    
    public BaiduContentProvider(Context context, ViewConfig settings, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.settings = settings;
    }
    
    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        ContentType result = ContentType.INFO_BAIDU;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530772L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadContent(String codeId, ContentLoadListener2 listener) {
        long startTime = System.currentTimeMillis();
        AppLog2.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}) + codeId);
        // A null or empty code id stops here after an error log, and the listener is never called,
        // so callers get no load callback for it.
        if (TextUtils.isEmpty(codeId)) {
            AppLog2.logError(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717410530772L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // The request is built from settings, config and codeId, and the listener goes straight to
        // the loader; this method never calls the listener itself.
        CpuFeedLoader loader = new CpuFeedLoader(context, new CpuAdRequestBuilder(settings, config, codeId), listener);
        loader.startAutoLoad();
        Analytics.newEvent(StringDecoder.decode(new byte[]{},new byte[]{})).withContent(config).send();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530772L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Fragment createFragment(String codeId) {
        long startTime = System.currentTimeMillis();
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        // Arguments are attached before loadInfo runs; config is stored as a Serializable and
        // codeId as a String.
        bundle.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}), config);
        bundle.putString(StringDecoder.decode(new byte[]{},new byte[]{}), codeId);
        fragment.setArguments(bundle);
        fragment.loadInfo(settings);
        Analytics.newEvent(StringDecoder.decode(new byte[]{},new byte[]{})).withContent(config).send();
        //允许锁屏时展示落地页
        if (settings.isEnabled()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530772L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        // The map is cleared only if it exists, and afterwards it stays null.
        if (loaders != null) {
            loaders.clear();
            loaders = null;
        }
        context = null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530772L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
