package pdf;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/** The PDF view's load-error listener: onError gets what kept the document from opening. */
public interface OnLoadErrorListener extends OnErrorListener {
}
