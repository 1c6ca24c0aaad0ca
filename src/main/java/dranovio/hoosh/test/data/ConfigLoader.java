package dranovio.hoosh.test.data;

import com.google.gson.Gson;

import dranovio.hoosh.test.infrastructure.StorageUtils;
import dranovio.hoosh.test.model.ConfigModel;
import dranovio.hoosh.test.network.HttpRequester;
import dranovio.hoosh.test.network.JobModel;

import okhttp3.OkHttpClient;

/**
 * Fetches the remote config from the app's server and reads it into a ConfigModel.
 */
public class ConfigLoader {

    /**
     * GETs the base URL plus name; the callback gets the JobModel on OkHttp's thread.
     */
    public void load(String name, final ConfigCallback callback) {
        new HttpRequester(new OkHttpClient(), false).get(StorageUtils.getBaseUrl() + name,
                new HttpRequester.ResponseCallback() {
                    @Override
                    public void onResult(JobModel jobModel) {
                        callback.onConfigLoaded(jobModel);
                    }
                });
    }

    /**
     * Reads a JSON object whose keys are ConfigModel's field names. Anything that is not such an
     * object with an appVersion gives null.
     */
    public ConfigModel parse(String body) {
        try {
            ConfigModel config = new Gson().fromJson(body, ConfigModel.class);
            if (config == null || config.getAppVersion() == null)
                return null;
            return config;
        } catch (Exception ex) {
            return null;
        }
    }

    public interface ConfigCallback {
        void onConfigLoaded(JobModel jobModel);
    }
}
