/*
 * Sends asynchronous GET and POST requests through the OkHttpClient it is given and reports each
 * outcome to a ResponseCallback as a new JobModel. Both methods build a Request, enqueue it, and
 * handle the three possible endings the same way. An IOException gives IsSuccess false with the
 * exception message. A 2xx response gives IsSuccess true with the body text in stringResult. Any
 * other status gives IsSuccess false with the reason phrase. OkHttp runs enqueued callbacks on its
 * own worker threads, so onResult is not invoked on the Android main thread.
 */
package dranovio.hoosh.test.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequester {

    private static final String TAG = "HttpRequester";
    /**
     * Content type for every POST body; its utf-8 charset decides how the body string is encoded
     * into bytes.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private OkHttpClient client;
    /**
     * When true, each request logs its URL at debug level before it is enqueued.
     */
    private boolean debugLogging;

    public HttpRequester(OkHttpClient client, boolean debugLogging) {
        this.client = client;
        this.debugLogging = debugLogging;
    }

    /**
     * Returns as soon as the call is enqueued; the result arrives later through callback.onResult.
     */
    public void get(final String url, final ResponseCallback callback) {

        if (debugLogging) {
            Log.d(TAG, "URL = " + url);
        }
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Transport failure such as no connection or a timeout: there is no response, so
                // stringResult stays null, and Message is null if the exception carries no
                // message.
                JobModel jobModel =new JobModel();
                jobModel.IsSuccess =false;
                jobModel.jsonObject = null;
                jobModel.Message = e.getMessage ();
                callback.onResult(jobModel);
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    JobModel jobModel =new JobModel();
                    jobModel.IsSuccess =true;
                    if (response.body()!= null) {
                        // string() reads the whole body into memory and closes it, so the body
                        // cannot be read a second time afterwards.
                        jobModel.stringResult = response.body().string();
                    }
                    jobModel.Message = response.message ();
                    callback.onResult(jobModel);
                }
                else
                {
                    // For a non-2xx status the body is never read, only closed, so stringResult
                    // stays null and Message holds only the reason phrase.
                    JobModel jobModel =new JobModel();
                    jobModel.IsSuccess =false;
                    jobModel.jsonObject = null;
                    jobModel.Message = response.message ();
                    // Closing the discarded body releases the connection back to the client.
                    response.close();
                    callback.onResult(jobModel);
                }

            }
        });
    }

    /**
     * Enqueues a POST with the same callback contract as get. When debugLogging is on, the full
     * body is logged as well as the URL.
     */
    public void post(final String url, 
                      String body, final ResponseCallback callback) {
        if (debugLogging) {
            Log.d(TAG, "URL = " + url);
            Log.d(TAG, "Body = " + body);
        }

        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, body);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                JobModel jobModel =new JobModel();
                jobModel.IsSuccess =false;
                jobModel.jsonObject = null;
                jobModel.Message = e.getMessage ();
                callback.onResult(jobModel);
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    JobModel jobModel =new JobModel();
                    jobModel.IsSuccess =true;
                    if (response.body()!= null) {
                        jobModel.stringResult = response.body().string();
                    }
                    jobModel.Message = response.message ();
                    callback.onResult(jobModel);
                }
                else
                {
                    JobModel jobModel =new JobModel();
                    jobModel.IsSuccess =false;
                    jobModel.jsonObject = null;
                    jobModel.Message = response.message ();
                    response.close();
                    callback.onResult(jobModel);
                }

                
            }
        });
    }

    /**
     * Receives the JobModel built for a finished request; callers check IsSuccess before using
     * stringResult.
     */
    public static interface ResponseCallback {
        void onResult(JobModel jobModel);
    }

}
