package security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES keys kept by alias in the app's private preferences, so a key created once is loaded again
 * on later runs.
 */
public class SecureKeyStore {

    private final SharedPreferences prefs;

    public SecureKeyStore(Context context) {
        prefs = context.getSharedPreferences("secure_keys", Context.MODE_PRIVATE);
    }

    public boolean hasKey(String alias) {
        return prefs.contains(alias);
    }

    /**
     * Generates a new 256-bit AES key under alias, replacing any key it had. As in
     * java.security.KeyStore, password protects an entry; the entries here live in app-private
     * storage without one, so it may be null and is not used.
     */
    public SecretKey createKey(String alias, char[] password) throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        prefs.edit().putString(alias, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
        return key;
    }

    /**
     * The key stored under alias, or null when there is none (as KeyStore.getKey answers).
     */
    public SecretKey getKey(String alias, char[] password) {
        String encoded = prefs.getString(alias, null);
        if (encoded == null) {
            return null;
        }
        return new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES");
    }
}
