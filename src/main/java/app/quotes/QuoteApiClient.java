/*
 * Builds form-encoded requests for a quotes web API and offers small UI and network helpers bound
 * to one Android Context. The constructor loads or creates a key under a fixed alias,
 * buildRequestBody turns a method name and its arguments into a JSON object, encodes that JSON and
 * wraps it in a multipart body, and the dialog, toast and connectivity helpers all share the
 * stored context. loadBitmap is static and works without an instance.
 */
package app.quotes;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.Green.Drive.IslamicPhotoFrame.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import security.SecureKeyStore;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.crypto.SecretKey;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QuoteApiClient {

    /**
     * Stays null when the key store throws during construction, since that exception is only
     * printed.
     */
    private SecretKey secretKey;
    private Context context;

    /**
     * The same alias is used for both the existence check and the lookup, so the first
     * construction creates the key and every later construction reuses it.
     */
    public QuoteApiClient(Context context) {
        this.context = context;
        try {
            SecureKeyStore secureKeyStore = new SecureKeyStore(context);
            if (!secureKeyStore.hasKey("quotesdiary")) {
                secretKey = secureKeyStore.createKey("quotesdiary", null);
            } else {
                secretKey = secureKeyStore.getKey("quotesdiary", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Build and return the request body based on API method
     */
    public RequestBody buildRequestBody(String method, int page, String imgQuotesCatId2, String imgQuotesCatId1,
                                        String quoteId, String quoteDownloadId, String like, String imgQuotesCatId,
                                        String type, String singleQuoteId, String userImage, String uri,
                                        String itemPosition, String email, String password, String name,
                                        String phone, String userId, String extra, File imageFile) {
        // The JSON starts from the Gson tree of a fresh DataEncoder, so any serialized fields of
        // that object appear in every request beside the fields added below.
        DataEncoder dataEncoder = new DataEncoder();
        // The cast holds only while DataEncoder serializes as a JSON object; a primitive or array
        // tree would throw ClassCastException here.
        JsonObject formParams = (JsonObject) new Gson().toJsonTree(dataEncoder);
        formParams.addProperty("method_name", method);
        formParams.addProperty("package_name", context.getPackageName());

        // Switching on a String throws NullPointerException when method is null, so callers must
        // always pass a name; an unlisted name falls through with only method_name and
        // package_name set.
        switch (method) {
            case "get_home":
                formParams.addProperty("user_id", userId);
                break;
            case "get_country_lang_sub_gret":
                formParams.addProperty("user_id", userId);
                formParams.addProperty("image_quotes_cat_id", imgQuotesCatId);
                formParams.addProperty("image_quotes_cat_id1", imgQuotesCatId1);
                formParams.addProperty("image_quotes_cat_id2", imgQuotesCatId2);
                formParams.addProperty("page", page);
                break;
            case "get_cat_language":
                formParams.addProperty("user_id", userId);
                // For this method the category id comes from imgQuotesCatId1, not imgQuotesCatId.
                formParams.addProperty("image_quotes_cat_id", imgQuotesCatId1);
                formParams.addProperty("page", page);
                break;
            case "get_subcat_list12":
            case "get_subcat_list13":
            case "get_image_quotes_cat_id12":
            case "get_image_quotes_cat_id13":
                formParams.addProperty("user_id", userId);
                formParams.addProperty("image_quotes_cat_id", imgQuotesCatId);
                formParams.addProperty("page", page);
                break;
            case "get_image_quotes_cat_id_8":
                formParams.addProperty("user_id", userId);
                formParams.addProperty("page", page);
                break;
            case "get_subcat_list4":
            case "get_subcat_list8":
            case "get_image_quotes_cat_id2":
            case "get_image_quotes_cat_id4":
            case "get_image_quotes_cat_id8":
                formParams.addProperty("user_id", userId);
                formParams.addProperty("image_quotes_cat_id", imgQuotesCatId);
                formParams.addProperty("page", page);
                break;
            case "get_image_quotes_language8":
                formParams.addProperty("user_id", userId);
                // The two ids are placed crosswise: imgQuotesCatId2 goes to image_quotes_cat_id
                // and imgQuotesCatId goes to image_quotes_cat_id1.
                formParams.addProperty("image_quotes_cat_id", imgQuotesCatId2);
                formParams.addProperty("image_quotes_cat_id1", imgQuotesCatId);
                formParams.addProperty("page", page);
                break;
            case "get_image_like4":
            case "get_image_like8":
            case "get_image_like12":
            case "get_image_like13":
                formParams.addProperty("like", like);
                formParams.addProperty("quote_id", quoteId);
                formParams.addProperty("user_id", userId);
                break;
            case "get_image_single_quotes_id4":
            case "get_image_single_quotes_id8":
            case "get_image_single_quotes_id12":
            case "get_image_single_quotes_id13":
                formParams.addProperty("user_id", userId);
                formParams.addProperty("image_single_quotes_id", quoteId);
                break;
            case "get_quotes_download4":
            case "get_quotes_download8":
            case "get_quotes_download12":
            case "get_quotes_download13":
                // This group sends no user_id; the download id field is filled from the quoteId
                // argument.
                formParams.addProperty("quotes_download_id", quoteId);
                break;
            case "get_image_today_image":
                formParams.addProperty("user_id", userId);
                formParams.addProperty("page", page);
                break;
            case "user_register":
                formParams.addProperty("name", name);
                formParams.addProperty("email", email);
                formParams.addProperty("password", password);
                formParams.addProperty("phone", phone);
                formParams.addProperty("type", type);
                // The userId argument is sent as auth_id at registration, where no user id exists
                // yet.
                formParams.addProperty("auth_id", userId);
                break;
            case "user_profile_update":
                formParams.addProperty("user_id", userId);
                formParams.addProperty("name", name);
                formParams.addProperty("email", email);
                formParams.addProperty("password", password);
                formParams.addProperty("phone", phone);
                break;
        }

        MultipartBody.Builder builder;
        // The file part name depends on the method: register and profile update send it as
        // user_profile, every other method as quote_image, and a null file gives a body with no
        // file part.
        if (imageFile != null) {
            MediaType imageType = MediaType.parse("image/*");
            if (method.equals("user_register") || method.equals("user_profile_update")) {
                builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("user_profile", imageFile.getName(), RequestBody.create(imageType, imageFile));
            } else {
                builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("quote_image", imageFile.getName(), RequestBody.create(imageType, imageFile));
            }
        } else {
            builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
        }
        // Only the encoded JSON string travels as the data part; for example get_home with userId
        // 5 sends method_name, package_name and user_id inside this one part.
        builder.addFormDataPart("data", DataEncoder.encode(formParams.toString()));
        return builder.build();
    }

    /**
     * Show an alert dialog
     */
    public void showAlert(String title, String message) {
        // AlertDialog needs a context that can show a window, such as an Activity; an application
        // context fails here.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // With cancel turned off, back and outside taps are ignored, so the OK button is the only
        // way to close the dialog.
        builder.setCancelable(false);
        // The listener is empty because a dialog button already dismisses the dialog.
        builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Check if network is available
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // yields false instead of throwing.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Show a toast message
     */
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Server code -2: the server no longer accepts this app's requests; shows its message.
     */
    public void handleExpired(String msg) {
        // Only the title is fixed; the message text is whatever the server sent.
        showAlert("Access expired", msg);
    }

    /**
     * Download and decode an image, or null when that fails.
     */
    public static Bitmap loadBitmap(String url) {
        // The download runs on the calling thread; on the Android main thread this throws
        // NetworkOnMainThreadException, which the catch turns into null, so callers should invoke
        // it from a background thread.
        try (InputStream in = new URL(url).openStream()) {
            // decodeStream also returns null when the bytes are not a decodable image, so null
            // covers both network and format failures.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
