package task;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import app.quotes.AppConfig;
import callback.ListCallback;
import model.FrameItem;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a frame-list request to the app's server off the main thread and reports the page of
 * frames it answers to the callback on the main thread.
 */
public class ImageListTask {

    private static final OkHttpClient client = new OkHttpClient();

    private final ListCallback callback;
    private final RequestBody requestBody;

    // What the server answered; left as a server error ("0") when it could not be read.
    private String status = "0";
    private String code = "0";
    private String msg = "";
    private ArrayList<FrameItem> items = new ArrayList<>();
    private int nextPage;

    public ImageListTask(ListCallback callback, RequestBody requestBody) {
        this.callback = callback;
        this.requestBody = requestBody;
    }

    public void execute() {
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = client.newCall(new Request.Builder().url(AppConfig.serverUrl).post(requestBody).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
                    status = json.get("status").getAsString();
                    code = json.get("code").getAsString();
                    msg = json.has("message") ? json.get("message").getAsString() : "";
                    if (json.has("data")) {
                        items = new Gson().fromJson(json.get("data"), new TypeToken<ArrayList<FrameItem>>() {}.getType());
                    }
                    if (json.has("next_page")) {
                        nextPage = json.get("next_page").getAsInt();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    status = "0";
                    code = "0";
                    msg = String.valueOf(e.getMessage());
                    items = new ArrayList<>();
                    nextPage = 0;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(status, code, msg, items, nextPage);
                    }
                });
            }
        }).start();
    }
}
