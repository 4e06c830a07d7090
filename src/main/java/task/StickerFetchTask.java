package task;

import app.quotes.ServerCall;
import callback.StickerCallback;
import model.StickerItem;
import okhttp3.RequestBody;

/**
 * Posts a sticker-list request to the app's server off the main thread and reports the page of
 * stickers it answers to the callback on the main thread.
 */
public class StickerFetchTask {

    private final StickerCallback callback;
    private final RequestBody requestBody;

    public StickerFetchTask(StickerCallback callback, RequestBody requestBody) {
        this.callback = callback;
        this.requestBody = requestBody;
    }

    public void execute() {
        callback.onStart();
        ServerCall.post(requestBody, new ServerCall.Answer() {
            @Override
            public void onAnswer(ServerCall answer) {
                callback.onResult(answer.text("status"), answer.text("code"), answer.text("message"),
                        answer.list("data", StickerItem.class), answer.number("next_page"));
            }
        });
    }
}
