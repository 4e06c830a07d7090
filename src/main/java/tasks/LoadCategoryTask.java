package tasks;

import app.quotes.ServerCall;
import items.CategoryItem;
import listeners.CategoryListener;
import okhttp3.RequestBody;

/**
 * Posts a category-list request to the app's server off the main thread and reports the
 * categories it answers to the listener on the main thread.
 */
public class LoadCategoryTask {

    private final CategoryListener listener;
    private final RequestBody requestBody;

    public LoadCategoryTask(CategoryListener listener, RequestBody requestBody) {
        this.listener = listener;
        this.requestBody = requestBody;
    }

    public void execute() {
        listener.onStart();
        ServerCall.post(requestBody, new ServerCall.Answer() {
            @Override
            public void onAnswer(ServerCall answer) {
                listener.onEnd(answer.text("status"), answer.text("code"), answer.text("message"),
                        answer.list("cat_list", CategoryItem.class), answer.list("subcat_list", CategoryItem.class));
            }
        });
    }
}
