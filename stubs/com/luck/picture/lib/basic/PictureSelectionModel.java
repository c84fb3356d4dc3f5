package com.luck.picture.lib.basic;

import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.ILil.lu4e28Li1LL_2;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the media picker's selection settings (obfuscated member names as the app calls
 * them). IL1Iii opens the system's content picker for the type (ACTION_GET_CONTENT through the
 * activity's ActivityResultRegistry), copies the chosen content into the app's cache so a File
 * can read it, and hands it back as one LocalMedia; no choice reports onCancel.
 */
public final class PictureSelectionModel {
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final ComponentActivity activity;
    private final int type;

    PictureSelectionModel(ComponentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** The system picker returns one item, so any count above 0 means one. */
    public PictureSelectionModel I丨L(int max) {
        return this;
    }

    /** A setting of the original picker that the system picker has no use for. */
    public PictureSelectionModel ILil(boolean flag) {
        return this;
    }

    /** The system picker draws its own previews, so the engine is not needed. */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public void IL1Iii(OnResultCallbackListener<LocalMedia> listener) {
        String mime = type == lu4e28Li1LL_2.VIDEO ? "video/*" : type == lu4e28Li1LL_2.AUDIO ? "audio/*" : "image/*";
        ActivityResultLauncher<String>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("picker#" + KEYS.incrementAndGet(),
                new ActivityResultContracts.GetContent(), uri -> {
                    holder[0].unregister();
                    LocalMedia media = uri == null ? null : copy(uri);
                    if (media == null) {
                        listener.onCancel();
                    } else {
                        ArrayList<LocalMedia> result = new ArrayList<>();
                        result.add(media);
                        listener.onResult(result);
                    }
                });
        holder[0].launch(mime);
    }

    private LocalMedia copy(Uri uri) {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no name column: the Uri's last segment stays
        }
        File dir = new File(activity.getCacheDir(), "picker");
        dir.mkdirs();
        File file = new File(dir, new File(name == null ? "media" : name).getName());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            return null;
        }
        return new LocalMedia(file.getName(), file.getPath(), file.length(), duration(file));
    }

    private long duration(File file) {
        if (type == lu4e28Li1LL_2.PICTURE) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }
}
