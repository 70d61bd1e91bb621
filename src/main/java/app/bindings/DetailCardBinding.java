/*
 * Binds a card layout with many children: titles, icons, price, date, author and count texts,
 * notes, panels, a divider, and action and footer groups. bind takes an already inflated root and
 * looks up each child in a fixed order. It stops at the first missing id and otherwise hands the
 * views to a constructor. Two constructors fill the same fields but differ in parameter order and
 * in the types of the two group views. Callers must match arguments to those orders by name, not
 * by position.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.card.MaterialCardView;

public final class DetailCardBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Declared as ViewGroup so that both constructors can store it, one passing a LinearLayout and
   * the other a MaterialCardView.
   */
  @NonNull
  public final ViewGroup actionGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CardView innerCard;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView countText;

  /**
   * Widened to ViewGroup for the same reason as actionGroup, since it receives either a
   * LinearLayout or a MaterialCardView.
   */
  @NonNull
  public final ViewGroup footerGroup;

  @NonNull
  public final LinearLayout iconPanel;

  /**
   * Typed as plain View, so any view class with the divider id passes bind's lookup without a type
   * mismatch.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout secondPanel;

  /**
   * Takes both groups as LinearLayout, in the positions seventeenth and nineteenth. iconPanel,
   * firstPanel and secondPanel come second, twelfth and thirteenth. A MaterialCardView is not a
   * LinearLayout, so bind's call resolves to the other constructor.
   */
  public DetailCardBinding(@NonNull CardView cardView, @NonNull LinearLayout iconPanel,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull CardView innerCard, @NonNull TextView priceText,
      @NonNull TextView dateText, @NonNull TextView authorText, @NonNull TextView countText,
      @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
      @NonNull View divider, @NonNull TextView noteText, @NonNull TextView statusText,
      @NonNull LinearLayout actionGroup, @NonNull TextView detailText,
      @NonNull LinearLayout footerGroup) {
    this.cardView = cardView;
    this.iconPanel = iconPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.innerCard = innerCard;
    this.priceText = priceText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.countText = countText;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.divider = divider;
    this.noteText = noteText;
    this.statusText = statusText;
    this.actionGroup = actionGroup;
    this.detailText = detailText;
    this.footerGroup = footerGroup;
  }

  /**
   * Parameter order matches bind's call: MaterialCardView groups second and twelfth, then
   * iconPanel, divider, note and status texts, firstPanel, detailText, and secondPanel last.
   * Neighbouring parameters share types, so a swap compiles and binds the wrong view.
   */
  public DetailCardBinding(@NonNull CardView cardView, @NonNull MaterialCardView actionGroup,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull CardView innerCard, @NonNull TextView priceText,
      @NonNull TextView dateText, @NonNull TextView authorText, @NonNull TextView countText,
      @NonNull MaterialCardView footerGroup, @NonNull LinearLayout iconPanel,
      @NonNull View divider, @NonNull TextView noteText, @NonNull TextView statusText,
      @NonNull LinearLayout firstPanel, @NonNull TextView detailText,
      @NonNull LinearLayout secondPanel) {
    this.cardView = cardView;
    this.actionGroup = actionGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.innerCard = innerCard;
    this.priceText = priceText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.countText = countText;
    this.footerGroup = footerGroup;
    this.iconPanel = iconPanel;
    this.divider = divider;
    this.noteText = noteText;
    this.statusText = statusText;
    this.firstPanel = firstPanel;
    this.detailText = detailText;
    this.secondPanel = secondPanel;
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id just tried, so the message after this block identifies
    // the view that stopped binding. For example, a missing date_text stops the chain there, and
    // later ids are never checked.
    missingId: {
      id = R.id.action_group;
      // The generic lookup takes its type from the variable. A view with this id that is not a
      // MaterialCardView fails with ClassCastException here rather than producing null.
      MaterialCardView actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      CardView innerCard = (CardView) rootView;

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.footer_group;
      MaterialCardView footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = R.id.top_panel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.icon_panel;
      LinearLayout iconPanel = ViewBindings.findChildViewById(rootView, id);
      if (iconPanel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.first_panel;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.second_panel;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      // Argument order follows the MaterialCardView constructor exactly; reordering these without
      // changing that constructor would bind views to the wrong fields.
      return new DetailCardBinding((CardView) rootView, actionGroup, titleText, subtitleText,
          leftIcon, rightIcon, innerCard, priceText, dateText, authorText, countText, footerGroup,
          iconPanel, divider, noteText, statusText, firstPanel, detailText, secondPanel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
