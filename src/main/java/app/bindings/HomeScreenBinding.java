package app.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

/**
 * Holds references to the views of one screen; nothing is looked up or null-checked here, so
 * callers supply every view and nested binding.
 */
public final class HomeScreenBinding {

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

    public final com.facebook.login.D_2 socialLogin;

    public final RelativeLayout searchBar;

    public final CardView cardContainer;

    public final NestedScrollView scrollContainer;

    public final LinearLayout infoLayout;

    public final RecyclerView reviewList;

    public final androidx.appcompat.view.menu.o_2 menuView;

    public final LinearLayout footerLayout;

    public final ImageView logoImage;

    public final SliderView imageSlider;

    public final LinearLayout detailLayout;

    public final StatusPanelBinding statusPanel;

    public final HeaderBinding secondaryHeader;

    public final shared.EmptyBinding profileHeader;

    public final RecyclerView lowerList;

    public final RecyclerView upperList;

    public final LinearLayout emptyLayout;

    public final RecyclerView gridList;

    public final LinearLayout errorLayout;

    public final RecyclerView listTwo;

    public final LinearLayout loadingLayout;

    public final RecyclerView mainList;

    public final com.google.common.reflect.G_2 tabPanel;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Arguments are assigned strictly by position and many share a type, so swapping two
     * RecyclerView, LinearLayout, ImageView or TextView arguments still compiles but binds the
     * wrong views. Every field is final, so the set of views is fixed once the binding exists.
     */
    public HomeScreenBinding(LinearLayout linearLayout, final HeaderBinding h, LinearLayout LinearLayout2, RecyclerView RecyclerView, RecyclerView RecyclerView2, LinearLayout LinearLayout3, RecyclerView RecyclerView3, LinearLayout LinearLayout4, LinearLayout LinearLayout5, RecyclerView RecyclerView4, LinearLayout LinearLayout6, RecyclerView RecyclerView5, ImageView imageView, final com.facebook.login.D_2 d, RelativeLayout r, CardView cardView, NestedScrollView s, LinearLayout LinearLayout7, RecyclerView RecyclerView6, androidx.appcompat.view.menu.o_2 o_, LinearLayout LinearLayout8, ImageView imageView2, SliderView SliderView, LinearLayout LinearLayout9, StatusPanelBinding f, HeaderBinding h2, final shared.EmptyBinding e, RecyclerView RecyclerView7, RecyclerView RecyclerView8, LinearLayout LinearLayout10, RecyclerView RecyclerView9, LinearLayout LinearLayout11, RecyclerView RecyclerView10, LinearLayout LinearLayout12, RecyclerView RecyclerView11, final com.google.common.reflect.G_2 g, TextView textView, TextView textView2) {
        // h and h2 are both HeaderBinding; headerView takes the first and secondaryHeader the
        // later one, so keep them in that order.
        headerView = h;
        toolbarLayout = LinearLayout2;
        recentList = RecyclerView;
        featuredList = RecyclerView2;
        categoryLayout = LinearLayout3;
        bannerList = RecyclerView3;
        promoLayout = LinearLayout4;
        dealsLayout = LinearLayout5;
        popularList = RecyclerView4;
        offersLayout = LinearLayout6;
        newestList = RecyclerView5;
        bannerImage = imageView;
        socialLogin = d;
        searchBar = r;
        cardContainer = cardView;
        scrollContainer = s;
        infoLayout = LinearLayout7;
        reviewList = RecyclerView6;
        menuView = o_;
        footerLayout = LinearLayout8;
        logoImage = imageView2;
        imageSlider = SliderView;
        detailLayout = LinearLayout9;
        statusPanel = f;
        secondaryHeader = h2;
        profileHeader = e;
        lowerList = RecyclerView7;
        upperList = RecyclerView8;
        emptyLayout = LinearLayout10;
        gridList = RecyclerView9;
        errorLayout = LinearLayout11;
        listTwo = RecyclerView10;
        loadingLayout = LinearLayout12;
        mainList = RecyclerView11;
        tabPanel = g;
        titleText = textView;
        subtitleText = textView2;
    }
}
