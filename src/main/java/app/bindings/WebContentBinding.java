/*
 * Plain holder that pairs a nested content binding with a WebView, both stored exactly as passed
 * in by the caller.
 */
package app.bindings;

import android.webkit.WebView;
import android.widget.LinearLayout;

public final class WebContentBinding {
    public final common.ContentBinding content;

    public final WebView webView;

    public WebContentBinding(LinearLayout layout, common.ContentBinding contentBinding, WebView webView) {
        this.content = contentBinding;
        this.webView = webView;
    }
}
