package model;

import com.google.gson.annotations.SerializedName;

/**
 * A sticker as the server lists it.
 */
public class StickerItem {

    @SerializedName("image_url")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
