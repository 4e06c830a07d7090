package listeners;

import java.util.ArrayList;

import items.CategoryItem;

/**
 * Progress of a LoadCategoryTask. onStart runs on the caller's thread before the request, onEnd on
 * the main thread with the answer: status "1" when the server answered (errorCode and errorMessage
 * are its code and message), "0" when it could not be reached or its answer was not understood.
 */
public interface CategoryListener {

    void onStart();

    void onEnd(String status, String errorCode, String errorMessage, ArrayList<CategoryItem> cat_list, ArrayList<CategoryItem> subcat_list);
}
