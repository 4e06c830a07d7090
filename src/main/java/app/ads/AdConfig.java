package app.ads;

import com.Green.Drive.IslamicPhotoFrame.MyAppControl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Ad settings from assets/ad_settings.json. The file is read on the first getter call and kept in
 * settings. Flags are 1 for on and 0 for off; platform lists are comma-separated codes ("1"
 * Facebook, "2" AdMob, "3" Ad Manager, "4" in-app catalog) that AdManager.loadPlatforms splits.
 */
public class AdConfig {

    private static final String FILE = "ad_settings.json";

    /** The parsed file. Setting it to null makes the next getter read the file again. */
    public static JsonObject settings;

    /** Returns the settings, reading the file on first use. */
    public static JsonObject load() {
        if (settings == null) {
            try (Reader reader = new InputStreamReader(MyAppControl.getAppContext().getAssets().open(FILE), StandardCharsets.UTF_8)) {
                settings = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (Exception ex) {
                throw new IllegalStateException("Cannot read " + FILE, ex);
            }
        }
        return settings;
    }

    private static int number(String key) {
        JsonElement value = load().get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static String text(String key) {
        JsonElement value = load().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public static int getAdsEnabled() {
        return number("ads_enabled");
    }

    public static int getCustomEnabled() {
        return number("custom_enabled");
    }

    public static String getInterstitialPlatforms() {
        return text("interstitial_platforms");
    }

    public static String getBannerPlatforms() {
        return text("banner_platforms");
    }

    public static String getNativePlatforms() {
        return text("native_platforms");
    }

    public static String getRewardPlatforms() {
        return text("reward_platforms");
    }

    public static int getInterstitialInterval() {
        return number("interstitial_interval");
    }

    public static int getDelayMode() {
        return number("delay_mode");
    }

    public static long getDelayMillis() {
        return number("delay_millis");
    }

    public static String getBannerBackgroundColor() {
        return text("banner_background_color");
    }

    public static String getNativeBgColor() {
        return text("native_bg_color");
    }

    /** Black when the file sets none, as the network native's tint falls back to. */
    public static String getButtonColor() {
        String color = text("button_color");
        return color == null ? "#000000" : color;
    }

    public static String getNativeColor() {
        return text("native_color");
    }

    public static String getAdmobBannerUnit() {
        return text("admob_banner_unit");
    }

    public static String getAdmobBannerBackupUnit() {
        return text("admob_banner_backup_unit");
    }

    public static String getAdmanagerBannerUnit() {
        return text("admanager_banner_unit");
    }

    public static String getAdmanagerBannerBackupUnit() {
        return text("admanager_banner_backup_unit");
    }

    public static String getAdmobInterstitialUnit() {
        return text("admob_interstitial_unit");
    }

    public static String getAdmobInterstitialBackupUnit() {
        return text("admob_interstitial_backup_unit");
    }

    public static String getAdmanagerInterstitialUnit() {
        return text("admanager_interstitial_unit");
    }

    public static String getAdmanagerInterstitialBackupUnit() {
        return text("admanager_interstitial_backup_unit");
    }

    public static String getAdmobNativeUnit() {
        return text("admob_native_unit");
    }

    public static String getAdmobNativeBackupUnit() {
        return text("admob_native_backup_unit");
    }

    public static String getAdmanagerNativeUnit() {
        return text("admanager_native_unit");
    }

    public static String getAdmanagerNativeBackupUnit() {
        return text("admanager_native_backup_unit");
    }

    public static String getAdmobRewardUnit() {
        return text("admob_reward_unit");
    }

    public static String getAdmobRewardBackupUnit() {
        return text("admob_reward_backup_unit");
    }

    public static String getAdmanagerRewardUnit() {
        return text("admanager_reward_unit");
    }

    public static String getAdmanagerRewardBackupUnit() {
        return text("admanager_reward_backup_unit");
    }

    public static String getAppOpenUnit() {
        return text("app_open_unit");
    }

    public static String getFbBannerId() {
        return text("fb_banner_id");
    }

    public static String getFbInterstitialId() {
        return text("fb_interstitial_id");
    }

    public static String getFbNativeId() {
        return text("fb_native_id");
    }

    public static String getFbRewardId() {
        return text("fb_reward_id");
    }

    public static String getPrivacyPolicyUrl() {
        return text("privacy_policy_url");
    }

    /** The promo image (qureka) in place of the banner or native. */
    public static int getQurekaStatus() {
        return number("qureka_status");
    }

    /** The promo image at the top of the category screen. */
    public static int getTopQurekaStatus() {
        return number("top_qureka_status");
    }

    /** The promo image on the editor's edit strip. */
    public static int getEditType() {
        return number("edit_type");
    }

    /** The home screen's game row. */
    public static int getGameFlag() {
        return number("game_flag");
    }

    public static String getPromoImage() {
        return text("promo_image");
    }

    public static String getPromoLink() {
        return text("promo_link");
    }
}
