/*
 * Plain mutable holder that HttpRequester fills with a success flag, a status message and the raw
 * response text.
 */
package dranovio.hoosh.test.network;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JobModel {
    public JSONArray jsonArray;
    public JSONObject jsonObject;
    public boolean IsSuccess = false;
    public String Message;
    public String stringResult;
    public boolean UnAuthorized;
}
