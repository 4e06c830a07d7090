package model;

import com.google.gson.annotations.SerializedName;

/**
 * A frame as the server lists it. adStatus "on" marks a frame that is given after a rewarded ad.
 */
public class FrameItem {

    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("thumb_url")
    private String thumbUrl;
    @SerializedName("ad_status")
    private String adStatus;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getAdStatus() {
        return adStatus;
    }
}
