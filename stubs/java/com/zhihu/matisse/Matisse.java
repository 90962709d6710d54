// Stand-in for Matisse (com.zhihu.matisse.Matisse): starts a pick of images or videos through the system's
// content picker (see SelectionCreator) and turns the picker's answer into local file paths
// (file: URIs as they are; content: URIs by the media store's file column, or else copied into
// the app's cache), at most as many as the pick allowed.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private static Context sContext;
    static int sMaxSelectable = Integer.MAX_VALUE;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
        sContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** The local paths of the items chosen, read from the picker's result intent. */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (paths.size() >= sMaxSelectable) {
                break;
            }
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme()) || sContext == null) {
            return null;
        }
        try (Cursor cursor = sContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
            // the provider has no file column: copy the content below
        }
        try (InputStream in = sContext.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File dir = new File(sContext.getCacheDir(), "matisse");
            dir.mkdirs();
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(sContext.getContentResolver().getType(uri));
            File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.toString().hashCode()) + "." + (ext == null ? "jpg" : ext));
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
