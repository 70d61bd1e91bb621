package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.IOException;

import app.callbacks.CallbackDispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shows the PDF at the PDF_URL extra. */
public class PdfViewerActivity extends CustomAppCompatActivity {
    public static final String PDF_URL = "PDF_URL";
    public static final String PDF_TITLE = "PDF_TITLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(PDF_TITLE));
        PDFView pdfView = new PDFView(this, null);
        setContentView(pdfView);
        Uri uri = Uri.parse(getIntent().getStringExtra(PDF_URL));
        // The view opens the document on its own background task, so the download runs there too.
        pdfView.fromSource((context, core, password) -> core.newDocument(download(uri), password))
                .onError(new CallbackDispatcher(22, this, uri))
                .load();
    }

    private static byte[] download(Uri uri) throws IOException {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(uri.toString()).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().bytes();
        }
    }

    /** Tells the user why the document did not open. */
    public static void onLoadError(PdfViewerActivity activity, Uri uri, Throwable error) {
        Toast.makeText(activity, "Could not open " + uri.getLastPathSegment() + ": " + error, Toast.LENGTH_LONG).show();
    }
}
