package app.quotes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * The request's base fields and the encoding of the "data" part. Gson turns the fields of a new
 * instance into the first fields of every request JSON.
 */
public class DataEncoder {

    // Seconds since the epoch when the request was built.
    long timestamp = System.currentTimeMillis() / 1000;
    // A random number that makes every request body unique.
    int salt = new Random().nextInt(1000000);

    /**
     * The protocol encoding of the "data" part: Base64 (no line breaks) of the UTF-8 JSON.
     */
    public static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
