/*
 * Drives JsonRequestHelper.requestModel through a BaseRequest whose builder produces
 * ServerErrorRequest. That request is an ApiRequest that hands a YGServerError with code 7 to its
 * error listener as soon as createRequest is called. The test then expects exactly one ApiResult
 * whose BaseModel data carries code 7. This shows the server error reaches the caller as a model
 * result once, with its code kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A model request whose server answers with an error code. */
@RunWith(RobolectricTestRunner.class)
public class JsonRequestHelperTest {

    /** A request the server answers at once with error code 7. */
    static class ServerErrorRequest extends ApiRequest<ServerErrorRequest, JSONObject> {
        /**
         * Only passes the builder through to ApiRequest's constructor, which supplies the url and
         * errorListener used below.
         */
        ServerErrorRequest(Builder<ServerErrorRequest, JSONObject> builder) {
            super(builder);
        }

        @Override
        public Request<?> createRequest(String encodedBody, JSONObject params) {
            YGServerError error = new YGServerError();
            error.setErrorCode(7);
            errorListener.onErrorResponse(error);
            // The returned StringRequest has empty listeners, so if it ever ran, its outcome could
            // add nothing to the results.
            return new StringRequest(url, response -> { }, error2 -> { });
        }
    }

    @Test
    public void serverErrorReachesTheCallbackOnceWithItsCode() {
        Context app = ApplicationProvider.getApplicationContext();
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        BaseRequest client = new BaseRequest(app) {
            @Override
            public String getFunName() {
                return "fun";
            }

            @Override
            @SuppressWarnings({"rawtypes", "unchecked"})
            public ApiRequest.Builder<JsonObjectRequest, JSONObject> requestBuilder() {
                // The raw cast bridges the declared JsonObjectRequest builder type to one whose
                // self() makes a ServerErrorRequest; generics are erased, so it succeeds at run
                // time.
                return (ApiRequest.Builder) new ApiRequest.Builder<ServerErrorRequest, JSONObject>(app, queue) {
                    @Override
                    public ServerErrorRequest self() {
                        return new ServerErrorRequest(this);
                    }
                };
            }
        };
        List<ApiResult<BaseModel>> results = new ArrayList<>();
        JsonRequestHelper.requestModel(client, null, 1, "path", BaseModel.class, null, results::add);

        // Exactly one result rules out the error being reported twice, for example once by the
        // listener and again through the returned request.
        assertEquals(1, results.size());
        assertEquals(7, results.get(0).data.getCode());
    }
}
