package task;

import app.quotes.ServerCall;
import callback.ListCallback;
import model.FrameItem;
import okhttp3.RequestBody;

/**
 * Posts a frame-list request to the app's server off the main thread and reports the page of
 * frames it answers to the callback on the main thread.
 */
public class ImageListTask {

    private final ListCallback callback;
    private final RequestBody requestBody;

    public ImageListTask(ListCallback callback, RequestBody requestBody) {
        this.callback = callback;
        this.requestBody = requestBody;
    }

    public void execute() {
        callback.onStart();
        ServerCall.post(requestBody, new ServerCall.Answer() {
            @Override
            public void onAnswer(ServerCall answer) {
                callback.onResult(answer.text("status"), answer.text("code"), answer.text("message"),
                        answer.list("data", FrameItem.class), answer.number("next_page"));
            }
        });
    }
}
