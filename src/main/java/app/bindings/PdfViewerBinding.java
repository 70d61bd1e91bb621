/*
 * Pairs a PDFView with a nested ContentBinding in final fields set once by the constructor;
 * callers supply both already found.
 */
package app.bindings;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.state.ContentBinding;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfViewerBinding {
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ContentBinding stateBinding;

  public PdfViewerBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull ContentBinding stateBinding) {
    this.pdfView = pdfView;
    this.stateBinding = stateBinding;
  }

}
