/*
 * Uploads a file the user picked and returns its server URL. uploadByApi shows the optional
 * progress view, then calls upload. upload reads the whole content at uri into memory and posts it
 * as an octet-stream body under the given extension. Its consumer hides the view again and passes
 * a non-null URL on to the callback. A read or upload failure shows a toast and reaches the
 * consumer as null.
 */
package com.tornevo.core.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.common.io.ByteStreams;
import com.tornevo.core.Appx;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

import interfaces.DoubtUploadCallback;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ImageHelperViewModel extends ViewModel {
    /** Uploads the file behind uri; progressView, when given, shows until the server answers. */
    public void uploadByApi(DoubtUploadCallback callback, String extension, Uri uri, View progressView) {
        if (progressView != null) progressView.setVisibility(View.VISIBLE);
        upload(Appx.context, extension, uri, url -> {
            if (progressView != null) progressView.setVisibility(View.GONE);
            // A null url means upload already showed a toast, so the callback is not called on
            // failure.
            if (url != null) callback.uploadedSuccessfully(url);
        });
    }

    /** Sends the bytes behind uri to the server and hands on the served URL, or null after a toast. */
    static void upload(Context context, String extension, Uri uri, Consumer<String> onUploaded) {
        byte[] bytes;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The whole file is held as one byte array, so its size is bounded by available
            // memory.
            bytes = ByteStreams.toByteArray(in);
        } catch (IOException e) {
            Toast.makeText(context, "Cannot read the file: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            onUploaded.accept(null);
            // Returning here after the null hand-off means no request is sent for a file that
            // could not be read.
            return;
        }
        RequestBody body = RequestBody.create(bytes, MediaType.parse("application/octet-stream"));
        ApiAnswer.enqueue(ApiClient.getInstance(context).getApi().upload(extension, body), answer -> {
            if (answer == null) Toast.makeText(context, "Upload failed", Toast.LENGTH_SHORT).show();
            onUploaded.accept(answer == null ? null : answer.get("url").getAsString());
        });
    }
}
