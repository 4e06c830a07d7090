package app.quotes;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The request the list tasks share: posts a body to the app's server off the main thread and hands
 * the answer to the main thread. An answer that could not be had or read comes as a server error:
 * status and code "0", the failure as message, no lists.
 */
public class ServerCall {

    public interface Answer {
        void onAnswer(ServerCall answer);
    }

    private static final OkHttpClient client = new OkHttpClient();

    private JsonObject json;

    public static void post(final RequestBody requestBody, final Answer answer) {
        final ServerCall call = new ServerCall();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = client.newCall(new Request.Builder().url(AppConfig.serverUrl).post(requestBody).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    call.json = new Gson().fromJson(response.body().string(), JsonObject.class);
                    // An answer without status or code is not understood: it throws here.
                    call.json.get("status").getAsString();
                    call.json.get("code").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                    call.json = new JsonObject();
                    call.json.addProperty("status", "0");
                    call.json.addProperty("code", "0");
                    call.json.addProperty("message", String.valueOf(e.getMessage()));
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        answer.onAnswer(call);
                    }
                });
            }
        }).start();
    }

    /** A text field of the answer, "" when absent. */
    public String text(String key) {
        return json.has(key) ? json.get(key).getAsString() : "";
    }

    /** A number field of the answer, 0 when absent. */
    public int number(String key) {
        return json.has(key) ? json.get(key).getAsInt() : 0;
    }

    /** A list field of the answer, empty when absent. */
    public <T> ArrayList<T> list(String key, Class<T> type) {
        if (!json.has(key)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json.get(key), TypeToken.getParameterized(ArrayList.class, type).getType());
    }
}
