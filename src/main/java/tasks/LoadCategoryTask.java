package tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import app.quotes.AppConfig;
import items.CategoryItem;
import listeners.CategoryListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a category-list request to the app's server off the main thread and reports the
 * categories it answers to the listener on the main thread.
 */
public class LoadCategoryTask {

    private static final OkHttpClient client = new OkHttpClient();

    private final CategoryListener listener;
    private final RequestBody requestBody;

    // What the server answered; left as a server error ("0") when it could not be read.
    private String from = "0";
    private String errorCode = "0";
    private String errorMessage = "";
    private ArrayList<CategoryItem> catList = new ArrayList<>();
    private ArrayList<CategoryItem> subcatList = new ArrayList<>();

    public LoadCategoryTask(CategoryListener listener, RequestBody requestBody) {
        this.listener = listener;
        this.requestBody = requestBody;
    }

    public void execute() {
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = client.newCall(new Request.Builder().url(AppConfig.serverUrl).post(requestBody).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
                    from = json.get("status").getAsString();
                    errorCode = json.get("code").getAsString();
                    errorMessage = json.has("message") ? json.get("message").getAsString() : "";
                    Type listType = new TypeToken<ArrayList<CategoryItem>>() {}.getType();
                    if (json.has("cat_list")) {
                        catList = new Gson().fromJson(json.get("cat_list"), listType);
                    }
                    if (json.has("subcat_list")) {
                        subcatList = new Gson().fromJson(json.get("subcat_list"), listType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    from = "0";
                    errorCode = "0";
                    errorMessage = String.valueOf(e.getMessage());
                    catList = new ArrayList<>();
                    subcatList = new ArrayList<>();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onEnd(from, errorCode, errorMessage, catList, subcatList);
                    }
                });
            }
        }).start();
    }
}
