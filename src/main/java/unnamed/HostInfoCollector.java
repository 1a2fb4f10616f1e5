package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class HostInfoCollector extends BaseAdLoader {

    private final static String hostXmsensorsKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public HostInfoCollector( Context context ) {
        super( context );
    }

    @Override
    public void onJsonLoaded( JSONObject json ) {
        long t0 = System.currentTimeMillis();
        super.onJsonLoaded( json );
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717410525393L) System.out.println(t1 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    @Override
    public void flush() {
        long t0 = System.currentTimeMillis();
        super.flush();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717410525393L) System.out.println(t1 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    @Override
    public String getAdSlotId() {
        long t0 = System.currentTimeMillis();
        String s0 = getHostXmsensors( hostXmsensorsKey );
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717410525393L) System.out.println(t1 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        return s0;
    }
}
