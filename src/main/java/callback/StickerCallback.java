package callback;

import java.util.ArrayList;

import model.StickerItem;

/**
 * Progress of a StickerFetchTask, reported as ListCallback reports frames.
 */
public interface StickerCallback {

    void onStart();

    void onResult(String status, String code, String msg, ArrayList<StickerItem> items, int nextPage);
}
