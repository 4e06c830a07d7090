package callback;

import java.util.ArrayList;

import model.FrameItem;

/**
 * Progress of an ImageListTask. onStart runs on the caller's thread before the request, onResult
 * on the main thread: status "1" when the server answered (code and msg are its own), "0" when it
 * could not be reached or its answer was not understood; nextPage is 0 after the last page.
 */
public interface ListCallback {

    void onStart();

    void onResult(String status, String code, String msg, ArrayList<FrameItem> items, int nextPage);
}
