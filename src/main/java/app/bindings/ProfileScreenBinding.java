/*
 * Collects the views of a profile-style screen. These are seven RecyclerView lists, nine
 * LinearLayout panels, eight text views, two CardViews, an avatar, an image slider, a
 * RelativeLayout, and nested header, footer and empty-state bindings. Every reference is final and
 * set once by the constructor. The class has no factory, so the caller locates each view. Because
 * so many parameters share a type, the compiler cannot catch swapped arguments, and a swap
 * silently binds the wrong view.
 */
package app.bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.EmptyBinding;

import com.smarteist.autoimageslider.SliderView;

public final class ProfileScreenBinding {
  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final LinearLayout bodyPanel;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final LinearLayout sidePanel;

  @NonNull
  public final RecyclerView sideList;

  @NonNull
  public final LinearLayout midPanel;

  @NonNull
  public final RecyclerView midList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout lowerPanel;

  @NonNull
  public final RecyclerView lowerList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final com.facebook.login.D_2 loginView;

  /**
   * Held as an ordinary field like the other views, so code reaches this RelativeLayout directly
   * rather than through a getter.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout galleryPanel;

  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final androidx.appcompat.view.menu.o_2 menuView;

  /**
   * Second CardView beside cardView. The two are separate arguments, and passing the same view for
   * both is not detected.
   */
  @NonNull
  public final CardView innerCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final FooterBinding footer;

  /**
   * Second HeaderBinding alongside header; each is set independently, so updating one leaves the
   * other unchanged.
   */
  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final EmptyBinding emptyBinding;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final com.google.common.reflect.G_2 progressView;

  @NonNull
  public final TextView noteText;

  /**
   * Takes thirty-seven arguments, one per field, with no separate root parameter, and assigns each
   * to the same-named field without checks. The order must follow this list, since neighbouring
   * TextView, LinearLayout and RecyclerView parameters can be swapped without a compile error.
   */
  public ProfileScreenBinding(@NonNull LinearLayout headerPanel,
      @NonNull LinearLayout bodyPanel, @NonNull RecyclerView topList,
      @NonNull HeaderBinding header, @NonNull FrameLayout framePanel,
      @NonNull LinearLayout sidePanel, @NonNull RecyclerView sideList,
      @NonNull LinearLayout midPanel, @NonNull RecyclerView midList, @NonNull TextView titleText,
      @NonNull LinearLayout lowerPanel, @NonNull RecyclerView lowerList,
      @NonNull TextView subtitleText, @NonNull LinearLayout bottomPanel,
      @NonNull RecyclerView bottomList, @NonNull TextView footerText,
      @NonNull LinearLayout contentPanel, @NonNull TextView priceText,
      @NonNull ImageView avatarView, @NonNull com.facebook.login.D_2 loginView,
      @NonNull RelativeLayout rootLayout, @NonNull CardView cardView,
      @NonNull LinearLayout galleryPanel, @NonNull RecyclerView galleryList,
      @NonNull androidx.appcompat.view.menu.o_2 menuView, @NonNull CardView innerCard,
      @NonNull TextView nameText,
      @NonNull TextView dateText, @NonNull TextView countText,
      @NonNull SliderView imageSlider, @NonNull LinearLayout layoutPanel,
      @NonNull FooterBinding footer, @NonNull HeaderBinding toolbar,
      @NonNull EmptyBinding emptyBinding, @NonNull RecyclerView gridList,
      @NonNull com.google.common.reflect.G_2 progressView, @NonNull TextView noteText) {
    this.headerPanel = headerPanel;
    this.bodyPanel = bodyPanel;
    this.topList = topList;
    this.header = header;
    this.framePanel = framePanel;
    this.sidePanel = sidePanel;
    this.sideList = sideList;
    this.midPanel = midPanel;
    this.midList = midList;
    this.titleText = titleText;
    this.lowerPanel = lowerPanel;
    this.lowerList = lowerList;
    this.subtitleText = subtitleText;
    this.bottomPanel = bottomPanel;
    this.bottomList = bottomList;
    this.footerText = footerText;
    this.contentPanel = contentPanel;
    this.priceText = priceText;
    this.avatarView = avatarView;
    this.loginView = loginView;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.galleryPanel = galleryPanel;
    this.galleryList = galleryList;
    this.menuView = menuView;
    this.innerCard = innerCard;
    this.nameText = nameText;
    this.dateText = dateText;
    this.countText = countText;
    this.imageSlider = imageSlider;
    this.layoutPanel = layoutPanel;
    this.footer = footer;
    this.toolbar = toolbar;
    this.emptyBinding = emptyBinding;
    this.gridList = gridList;
    this.progressView = progressView;
    this.noteText = noteText;
  }

}
