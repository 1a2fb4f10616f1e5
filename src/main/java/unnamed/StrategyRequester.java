/*
 * Builds and sends the ad strategy requests as POSTs through BaseRequest. Each public method picks
 * a path, turns it into a full URL with getNewUrl, which passes getHost, getFunName and the path
 * to DeviceInfoHelper.generateSignature, attaches an empty body and executes the request. Results
 * come back only through the caller's listeners. requestStrategy and requestStrategyFile exchange
 * protobuf messages, and postJson sends an empty JSON object to the file path chosen by false.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class StrategyRequester extends BaseRequest {

    public StrategyRequester(Context context) {
        super(context);
    }

    /**
     * The flag chooses between two fixed paths; the only caller here, requestStrategy, passes
     * true.
     */
    private String getStrategyPath(boolean requestPd) {
        long timeStartMs = System.currentTimeMillis();
        String out;
        if (requestPd) {
            out = StringDecoder.decode(new byte[0] , new byte[0]);
        } else {
            out = StringDecoder.decode(new byte[0] , new byte[0]);
        }
        long elapsedMs = System.currentTimeMillis() - timeStartMs;
        if (elapsedMs > 1717410524781L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
        }
        return out;
    }

    /**
     * requestStrategyFile passes true and postJson passes false, so the two calls reach different
     * paths.
     */
    private String getStrategyFilePath(boolean requestPd) {
        long timeStartMs = System.currentTimeMillis();
        String out;
        if (requestPd) {
            out = StringDecoder.decode(new byte[0] , new byte[0]);
        } else {
            out = StringDecoder.decode(new byte[0] , new byte[0]);
        }
        long elapsedMs = System.currentTimeMillis() - timeStartMs;
        if (elapsedMs > 1717410524781L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
        }
        return out;
    }

    @Override
    public String getFunName() {
        long timeStartMs = System.currentTimeMillis();
        String out = StringDecoder.decode(new byte[0] , new byte[0]);
        long elapsedMs = System.currentTimeMillis() - timeStartMs;
        if (elapsedMs > 1717410524781L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
        }
        return out;
    }

    @Override
    public String getHost() {
        long timeStartMs = System.currentTimeMillis();
        // The host depends only on whether the SdkConfig2 timeout is exactly zero; any nonzero
        // value, negative ones included, selects the second host.
        if (ModuleManager.getModule(SdkConfig2.class).getTimeoutMillis() == 0){
            String out = StringDecoder.decode(new byte[0] , new byte[0]);
            long elapsedMs = System.currentTimeMillis() - timeStartMs;
            if (elapsedMs > 1717410524781L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
            }
            return out;
        }else{
            String out = StringDecoder.decode(new byte[0] , new byte[0]);
            long elapsedMs = System.currentTimeMillis() - timeStartMs;
            if (elapsedMs > 1717410524781L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
            }
            return out;
        }
    }

    @Override
    public String getNewUrl(String path) {
        long timeStartMs = System.currentTimeMillis();
        // getHost is evaluated again on every URL build, so a change to the SdkConfig2 timeout
        // affects the next request.
        String out = DeviceInfoHelper.generateSignature(getHost(), getFunName(), path);
        long elapsedMs = System.currentTimeMillis() - timeStartMs;
        if (elapsedMs > 1717410524781L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
        }
        return out;
    }

    /**
     * 策略文件请求
     *
     *
     */
    public void requestStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener,
            Response.ErrorListener errorListener) {
        long timeStartMs = System.currentTimeMillis();
        String url = getNewUrl(getStrategyFilePath(true));

        // The request message is built with no fields set.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest message = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder().build();

        // The response default instance passed to builder is the message type the reply is
        // expected to be.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.builder(
                SdkBootstrap.getApplication(),
                AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setResponseMessage(message)
                .setUrl(url)
                .setMethod(1)
                .setListener(listener)
                .setErrorListener(errorListener)
                .self();
        request.execute();
        long elapsedMs = System.currentTimeMillis() - timeStartMs;
        if (elapsedMs > 1717410524781L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
        }
    }

    public void postJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long timeStartMs = System.currentTimeMillis();
        String url = getNewUrl(getStrategyFilePath(false));
        // The JSON body is an empty object.
        JSONObject request = new JSONObject();
        JsonObjectRequest bytesRequest = JsonObjectRequest.newBuilder(SdkBootstrap.getApplication())
                .setUrl(url)
                .setParams(request)
                .setListener(listener)
                .setShouldCache(false)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(
                        new DefaultRetryPolicy(30000, 3, 1.0F)
                ).self();
        bytesRequest.execute();
        long elapsedMs = System.currentTimeMillis() - timeStartMs;
        if (elapsedMs > 1717410524781L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
        }
    }

    /**
     * 策略下发请求
     *
     *
     */
    public void requestStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> listener,
            Response.ErrorListener errorListener) {
        long timeStartMs = System.currentTimeMillis();
        // Uses the strategy path rather than the file path, with the same POST and protobuf setup
        // as requestStrategyFile.
        String url = getNewUrl(getStrategyPath(true));

        AdAutoStrategyProto.AdAutoStrategyRequest message = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder().build();

        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.builder(
                SdkBootstrap.getApplication(),
                AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setResponseMessage(message)
                .setUrl(url)
                .setMethod(1)
                .setListener(listener)
                .setErrorListener(errorListener)
                .self();
        // execute sends the request, and the outcome reaches the caller only through listener or
        // errorListener.
        request.execute();
        long elapsedMs = System.currentTimeMillis() - timeStartMs;
        if (elapsedMs > 1717410524781L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[0] , new byte[0]));
        }
    }
}
