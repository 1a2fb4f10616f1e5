package unnamed;

import android.content.Context;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequests extends BaseRequest {

    private static final String reportPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String infoPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String statusPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String batchPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public ReportRequests( Context context) {
        super( context );
    }

    @Override
    public String getFunName() {
        long t0 = System.currentTimeMillis();
        String s0 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717410525114L) System.out.println(t1 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        return s0;
    }

    @Override
    public String getNewUrl(String action) {
        long t0 = System.currentTimeMillis();
        String operatorName = DeviceInfoHelper.getNetworkOperator();
        String s0 = DeviceInfoHelper.generateSignature( operatorName,getFunName(),action );
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717410525114L) System.out.println(t1 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        return s0;
    }

    public void fetchInfo(Response.Listener<JSONObject> okCb, Response.ErrorListener errCb) {
        long t0 = System.currentTimeMillis();
        requestBuilder().setUrl(getNewUrl(infoPath)).setParams(null).setListener(okCb)
                .setErrorListener(errCb)
                .setRetryCount(0x1)
                .self()
                .execute();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717410525114L) System.out.println(t1 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    public void uploadBatch(Map<String, String> events, Response.Listener<JSONObject> okCb, Response.ErrorListener errCb) {
        long t0 = System.currentTimeMillis();
        JSONArray arr = new JSONArray();

        for (Map.Entry<String, String> entry : events.entrySet()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), entry.getKey());
                obj.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            arr.put(obj);
        }

        requestBuilder().setUrl(getNewUrl(batchPath)).setParamArray(arr).setListener(okCb)
                .setErrorListener(errCb)
                .setRetryCount(0x1)
                .self()
                .execute();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717410525114L) System.out.println(t1 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    public void fetchStatus(Response.Listener<JSONObject> okCb, Response.ErrorListener errCb) {
        long t0 = System.currentTimeMillis();
        requestBuilder().setUrl(getNewUrl(statusPath)).setParams(null).setListener(okCb)
                .setErrorListener(errCb)
                .setRetryCount(0x1)
                .self()
                .execute();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717410525114L) System.out.println(t1 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }


    public void report(String event, String adType, String placement,
                String value, Response.Listener<JSONObject> okCb, Response.ErrorListener errCb ) {
        long t0 = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put( StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), event );
            body.put( StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), adType );
            body.put( StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), placement );
            body.put( StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), value );
        }  catch ( Exception e) {
            e.printStackTrace();
        }
        requestBuilder().setUrl(getNewUrl(reportPath)).setParams(body).setListener(okCb)
                .setErrorListener(errCb)
                .setRetryCount(1)
                .self()
                .execute();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717410525114L) System.out.println(t1 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

}
