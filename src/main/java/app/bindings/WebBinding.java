/*
 * Plain holder that exposes only the WebView of a LinearLayout-rooted layout.
 */
package app.bindings;

import android.webkit.WebView;
import android.widget.LinearLayout;

public final class WebBinding {
    public final WebView webView;

    public WebBinding(LinearLayout rootView, WebView webView) {
        this.webView = webView;
    }
}
