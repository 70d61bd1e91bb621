/*
 * Collects the views of a scrolling main screen: seven RecyclerView lists, eight LinearLayout
 * panels, several text views, an add button, an image slider, and nested header, footer and
 * empty-state bindings. Every reference is final and set once by the constructor. The class has no
 * factory, so the caller finds each view and passes it in. Many parameters share a type, so the
 * compiler cannot catch swapped arguments, and a swap silently binds the wrong view.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.EmptyBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smarteist.autoimageslider.SliderView;

public final class MainScreenBinding {
  @NonNull
  public final FloatingActionButton addButton;

  /**
   * One of two HeaderBinding fields; header and toolbar are stored separately, so changes made
   * through one do not reach the other.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final LinearLayout emptyPanel;

  @NonNull
  public final RecyclerView sideList;

  @NonNull
  public final LinearLayout sidePanel;

  @NonNull
  public final RecyclerView midList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout midPanel;

  @NonNull
  public final RecyclerView lowerList;

  @NonNull
  public final LinearLayout lowerPanel;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final com.facebook.login.D_2 loginView;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final androidx.appcompat.view.menu.o_2 menuView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final LinearLayout galleryPanel;

  @NonNull
  public final FooterBinding footer;

  /**
   * Second HeaderBinding alongside header; passing the same object for both is not detected.
   */
  @NonNull
  public final HeaderBinding toolbar;

  /**
   * Distinct from emptyPanel: this holds an EmptyBinding object, while emptyPanel holds a
   * LinearLayout.
   */
  @NonNull
  public final EmptyBinding emptyBinding;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final com.google.common.reflect.G_2 progressView;

  public MainScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull FloatingActionButton addButton, @NonNull HeaderBinding header,
      @NonNull RecyclerView topList, @NonNull LinearLayout topPanel,
      @NonNull LinearLayout emptyPanel, @NonNull RecyclerView sideList,
      @NonNull LinearLayout sidePanel, @NonNull RecyclerView midList, @NonNull TextView titleText,
      @NonNull LinearLayout midPanel, @NonNull RecyclerView lowerList,
      @NonNull LinearLayout lowerPanel, @NonNull RecyclerView bottomList,
      @NonNull TextView subtitleText, @NonNull LinearLayout bottomPanel,
      @NonNull TextView footerText, @NonNull com.facebook.login.D_2 loginView,
      @NonNull LinearLayout contentPanel, @NonNull RecyclerView contentList,
      @NonNull androidx.appcompat.view.menu.o_2 menuView, @NonNull TextView priceText,
      @NonNull TextView dateText,
      @NonNull SliderView imageSlider, @NonNull LinearLayout galleryPanel,
      @NonNull FooterBinding footer, @NonNull HeaderBinding toolbar,
      @NonNull EmptyBinding emptyBinding, @NonNull RecyclerView gridList,
      @NonNull com.google.common.reflect.G_2 progressView) {
    this.addButton = addButton;
    this.header = header;
    this.topList = topList;
    this.topPanel = topPanel;
    this.emptyPanel = emptyPanel;
    this.sideList = sideList;
    this.sidePanel = sidePanel;
    this.midList = midList;
    this.titleText = titleText;
    this.midPanel = midPanel;
    this.lowerList = lowerList;
    this.lowerPanel = lowerPanel;
    this.bottomList = bottomList;
    this.subtitleText = subtitleText;
    this.bottomPanel = bottomPanel;
    this.footerText = footerText;
    this.loginView = loginView;
    this.contentPanel = contentPanel;
    this.contentList = contentList;
    this.menuView = menuView;
    this.priceText = priceText;
    this.dateText = dateText;
    this.imageSlider = imageSlider;
    this.galleryPanel = galleryPanel;
    this.footer = footer;
    this.toolbar = toolbar;
    this.emptyBinding = emptyBinding;
    this.gridList = gridList;
    this.progressView = progressView;
  }

}
