// Stand-in for Material's obfuscated window-insets listener, given the view's padding as first laid out.
package com.google.android.material.internal;

import android.view.View;

import layout.RelativePadding;
import viewcompat.WindowInsetsCompat;

public interface I_2 {
    WindowInsetsCompat h(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
}
