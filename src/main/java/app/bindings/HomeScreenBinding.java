/*
 * Holds references to the many views of the home screen layout, including nested bindings for
 * included parts and several RecyclerViews and LinearLayouts. It has no bind method and runs no
 * null checks, so whatever creates it must look up every view and pass each in constructor order.
 * All fields are final and are set once in the constructor.
 */
package app.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

public final class HomeScreenBinding {

    /**
     * Nested binding for an included header. It shares its type with secondaryHeader, so only the
     * constructor order keeps the two apart.
     */
    public final HeaderBinding headerView;

    public final LinearLayout toolbarLayout;

    public final RecyclerView recentList;

    public final RecyclerView featuredList;

    public final LinearLayout categoryLayout;

    public final RecyclerView bannerList;

    public final LinearLayout promoLayout;

    public final LinearLayout dealsLayout;

    public final RecyclerView popularList;

    public final LinearLayout offersLayout;

    public final RecyclerView newestList;

    public final ImageView bannerImage;

    /**
     * The field keeps the type as declared, so its behavior depends on that class.
     */
    public final com.facebook.login.D_2 socialLogin;

    public final RelativeLayout searchBar;

    public final CardView cardContainer;

    /**
     * The scroll container that holds the content of the screen.
     */
    public final NestedScrollView scrollContainer;

    public final LinearLayout infoLayout;

    public final RecyclerView reviewList;

    /**
     * The field keeps the type as declared, so its behavior depends on that class.
     */
    public final androidx.appcompat.view.menu.o_2 menuView;

    public final LinearLayout footerLayout;

    public final ImageView logoImage;

    /**
     * Image slider from the autoimageslider library.
     */
    public final SliderView imageSlider;

    public final LinearLayout detailLayout;

    /**
     * Nested binding for the included status panel.
     */
    public final StatusPanelBinding statusPanel;

    public final HeaderBinding secondaryHeader;

    /**
     * Nested binding of the same type HeaderListBinding uses for its header.
     */
    public final shared.EmptyBinding profileHeader;

    public final RecyclerView lowerList;

    public final RecyclerView upperList;

    public final LinearLayout emptyLayout;

    public final RecyclerView gridList;

    public final LinearLayout errorLayout;

    public final RecyclerView listTwo;

    public final LinearLayout loadingLayout;

    public final RecyclerView mainList;

    /**
     * The field keeps the type as declared, so its behavior depends on that class.
     */
    public final com.google.common.reflect.G_2 tabPanel;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Arguments map to fields purely by position. Many parameters share a type, such as
     * RecyclerView, LinearLayout, ImageView and TextView. Swapping two arguments of the same type
     * still compiles but wires the wrong view to a field, so any change to the layout must keep
     * this order in step with the caller.
     */
    public HomeScreenBinding(LinearLayout rootView, final HeaderBinding headerView, LinearLayout toolbarLayout, RecyclerView recentList, RecyclerView featuredList, LinearLayout categoryLayout, RecyclerView bannerList, LinearLayout promoLayout, LinearLayout dealsLayout, RecyclerView popularList, LinearLayout offersLayout, RecyclerView newestList, ImageView bannerImage, final com.facebook.login.D_2 socialLogin, RelativeLayout searchBar, CardView cardContainer, NestedScrollView scrollContainer, LinearLayout infoLayout, RecyclerView reviewList, androidx.appcompat.view.menu.o_2 menuView, LinearLayout footerLayout, ImageView logoImage, SliderView imageSlider, LinearLayout detailLayout, StatusPanelBinding statusPanel, HeaderBinding secondaryHeader, final shared.EmptyBinding profileHeader, RecyclerView lowerList, RecyclerView upperList, LinearLayout emptyLayout, RecyclerView gridList, LinearLayout errorLayout, RecyclerView listTwo, LinearLayout loadingLayout, RecyclerView mainList, final com.google.common.reflect.G_2 tabPanel, TextView titleText, TextView subtitleText) {
        // headerView and secondaryHeader are both HeaderBinding; headerView takes the first and
        // secondaryHeader the later one, so keep them in that order.
        this.headerView = headerView;
        this.toolbarLayout = toolbarLayout;
        this.recentList = recentList;
        this.featuredList = featuredList;
        this.categoryLayout = categoryLayout;
        this.bannerList = bannerList;
        this.promoLayout = promoLayout;
        this.dealsLayout = dealsLayout;
        this.popularList = popularList;
        this.offersLayout = offersLayout;
        this.newestList = newestList;
        this.bannerImage = bannerImage;
        this.socialLogin = socialLogin;
        this.searchBar = searchBar;
        this.cardContainer = cardContainer;
        this.scrollContainer = scrollContainer;
        this.infoLayout = infoLayout;
        this.reviewList = reviewList;
        this.menuView = menuView;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.imageSlider = imageSlider;
        this.detailLayout = detailLayout;
        this.statusPanel = statusPanel;
        this.secondaryHeader = secondaryHeader;
        this.profileHeader = profileHeader;
        this.lowerList = lowerList;
        this.upperList = upperList;
        this.emptyLayout = emptyLayout;
        this.gridList = gridList;
        this.errorLayout = errorLayout;
        this.listTwo = listTwo;
        this.loadingLayout = loadingLayout;
        this.mainList = mainList;
        this.tabPanel = tabPanel;
        // The two TextViews are likewise told apart only by their position.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
