package com.Green.Drive.IslamicPhotoFrame;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.Green.Drive.IslamicPhotoFrame.Is_Activity.Is_MainActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class T5ProbeTest extends AppTestSupport {

    public static class Media extends ContentProvider {
        int n;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return "image/jpeg"; }
        @Override public Uri insert(Uri u, ContentValues v) { System.out.println("PROBE insert " + u + " " + v); return Uri.withAppendedPath(u, String.valueOf(++n)); }
        @Override public int delete(Uri u, String s, String[] a) { System.out.println("PROBE delete " + u); return 1; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { System.out.println("PROBE update " + u + " " + v); return 1; }
        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws java.io.FileNotFoundException {
            System.out.println("PROBE open " + u + " " + mode);
            try {
                File f = File.createTempFile("media", ".jpg");
                return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
            } catch (java.io.IOException e) { throw new java.io.FileNotFoundException(e.toString()); }
        }
    }

    @Test
    public void probe() {
        setAds(0);
        Bitmap b = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFF0000);
        System.out.println("PROBE pixel " + Integer.toHexString(b.getPixel(3, 3)));
        System.out.println("PROBE noprov " + MediaStore.Images.Media.insertImage(RuntimeEnvironment.getApplication().getContentResolver(), b, "x", null));
        Robolectric.buildContentProvider(Media.class).create("media");
        System.out.println("PROBE prov " + MediaStore.Images.Media.insertImage(RuntimeEnvironment.getApplication().getContentResolver(), b, "x", null));
        System.out.println("PROBE pics " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Is_MainActivity home = Robolectric.buildActivity(Is_MainActivity.class).setup().get();
        idle(2000);
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) System.out.println("PROBE service " + i);
        System.out.println("PROBE bound " + shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections());
        System.out.println("PROBE started " + shadowOf(home).getNextStartedActivity());
        System.out.println("PROBE prefs " + home.getSharedPreferences("Update", 0).getAll());
    }
}
