/*
 * Holds one category that Gson reads from the server's JSON; CategoryListener.onEnd receives lists
 * of them as cat_list and subcat_list.
 */
package items;

import com.google.gson.annotations.SerializedName;

/**
 * A frame category as the server lists it.
 */
public class CategoryItem {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Gson fills each field from the JSON key in its SerializedName; a key missing from the answer
     * leaves the field null.
     */
    @SerializedName("image_url")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
