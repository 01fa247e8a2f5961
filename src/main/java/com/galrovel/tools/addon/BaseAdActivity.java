/*
 * Reads an ad configuration from preferences, picks an ordered list of interstitials from it, and
 * starts loading each one through a provider for its network. Providers report back through the
 * InterstitialListener methods, which update each entry's state. Subclasses then use
 * hasLoadedInterstitial and showLoadedInterstitial to display the first loaded entry. Banners go
 * through loadBanner, with one fallback to the second configured network when the first reports
 * failure. setup itself calls super.onCreate, so subclasses call it from their onCreate and must
 * set bannerContainer before calling loadBanner.
 */
package com.galrovel.tools.addon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrovel.tools.addon.adnetwork.AdMobProvider;
import com.galrovel.tools.addon.adnetwork.AdNetwork;
import com.galrovel.tools.addon.adnetwork.AdProvider;
import com.galrovel.tools.addon.adnetwork.AppnextProvider;
import com.galrovel.tools.addon.adnetwork.FacebookProvider;
import com.galrovel.tools.addon.adnetwork.InterstitialListener;
import com.galrovel.tools.addon.adnetwork.StartAppProvider;
import com.galrovel.tools.addon.entity.BlogEntity;
import com.galrovel.tools.addon.entity.Interstitial;
import com.galrovel.tools.addon.entity.InterstitialState;
import com.galrovel.tools.addon.prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAdActivity extends AppCompatActivity implements InterstitialListener {
    /**
     * There is one provider slot per network and ad kind. loadInterstitial and loadBanner put a
     * fresh provider in the slot each time. showLoadedInterstitial calls whatever provider its
     * slot holds, so a load for that network must have filled the slot first.
     */
    protected AdProvider admobInterstitialProvider,
            facebookInterstitialProvider,
            startAppInterstitialProvider,
            appnextInterstitialProvider,
            admobBannerProvider,
            facebookBannerProvider,
            startAppBannerProvider;
    /**
     * setup sets this to the activity itself, but providers are given the activity directly as
     * their listener rather than this field.
     */
    public InterstitialListener listener = null;
    /**
     * Holds the ad configuration parsed from the "app_preferences" value; if parsing throws, an
     * empty BlogEntity is used instead.
     */
    protected BlogEntity blogEntity;
    protected FrameLayout bannerContainer;
    /**
     * Holds the interstitials in priority order, as chosen by loadInterstitialOrder; they are
     * scanned front to back, so earlier entries win.
     */
    private List<Interstitial> interstitials;
    /**
     * Maps interstitial id to entry; it is only used while the ordered list is built.
     */
    private Map<Integer, Interstitial> interstitialMap;
    // The second banner network is tried only once, after the first one failed
    private boolean bannerPending = true;

    /**
     * Must run first in a subclass's onCreate because it calls super.onCreate and sets the content
     * view. It then parses the config, builds the ordered list and starts a load for every entry
     * in that list.
     */
    protected void setup(Bundle savedInstanceState, int contentViewId, int orderIndex) {
        super.onCreate(savedInstanceState);
        setContentView(contentViewId);
        listener = this;
        // The TypeToken gives Gson the full target type to deserialize into.
        Type blogEntityType = new TypeToken<BlogEntity>() {
        }.getType();
        Gson gson = new Gson();
        try {
            this.blogEntity = gson.fromJson(PrefsHelper.loadValue(this, "app_preferences"), blogEntityType);
        } catch (Exception e) {
            // Any parse exception leaves an empty entity, so later reads still have an object to
            // work with.
            this.blogEntity = new BlogEntity();
        }

        // The ordered list must exist before the loop below walks it; loads finish asynchronously
        // and answer through the listener methods.
        loadInterstitialOrder(orderIndex);

        for (Interstitial interstitial : interstitials) {
            loadInterstitial(interstitial);
        }
    }

    @Override
    public void onInterstitialShowed(Interstitial interstitial) {
        // Marking the entry SHOWED makes onInterstitialStateChanged start a fresh load for it
        // right away.
        interstitial.setState(InterstitialState.SHOWED);
        onInterstitialStateChanged(interstitial);
        Log.d("On Interstitial Showed", "INTERSTITIAL SHOWED "
                + interstitial.getNetworkType() + " - "
                + interstitial.getState().getInterstitialState());
    }

    @Override
    public void onInterstitialLoaded(Interstitial interstitial) {
        interstitial.setState(InterstitialState.LOADED);
        onInterstitialStateChanged(interstitial);
        Log.d("On Interstitial Loaded", "INTERSTITIAL LOADED "
                + interstitial.getNetworkType() + " - "
                + interstitial.getState().getInterstitialState());
    }

    @Override
    public void onInterstitialFailed(Interstitial interstitial) {
        interstitial.setState(InterstitialState.FAILED);
        onInterstitialStateChanged(interstitial);
        Log.d("On Interstitial Failed", "INTERSTITIAL FAILED "
                + interstitial.getNetworkType() + " - "
                + interstitial.getState().getInterstitialState());
    }

    @Override
    public void onInterstitialClosed(Interstitial interstitial) {
        interstitial.setState(InterstitialState.CLOSED);
        onInterstitialStateChanged(interstitial);
        Log.d("On Interstitial Closed", "INTERSTITIAL CLOSED "
                + interstitial.getNetworkType() + " - "
                + interstitial.getState().getInterstitialState());
    }

    @Override
    public void onInterstitialTimeout(Interstitial interstitial) {
        // When a show is attempted with nothing ready, the entry is reset to INIT so that
        // hasLoadedInterstitial stops counting it.
        interstitial.setState(InterstitialState.INIT);
        onInterstitialStateChanged(interstitial);
        Log.d("On Interstitial OutTime", "INTERSTITIAL NOT LOADED IN TIME "
                + interstitial.getNetworkType() + " - "
                + interstitial.getState().getInterstitialState());
    }

    @Override
    public void onInterstitialClicked(Interstitial interstitial) {
        // A click is recorded as OPENED, which is not one of the states that trigger a reload or a
        // show.
        interstitial.setState(InterstitialState.OPENED);
        onInterstitialStateChanged(interstitial);
        Log.d("On Interstitial Clicked", "INTERSTITIAL CLICKED "
                + interstitial.getNetworkType() + " - "
                + interstitial.getState().getInterstitialState());
    }

    /**
     * Writes the entry back at its own list position, then reloads it only when it is SHOWED.
     * indexOf matches by equals, and providers pass back the same object they were given.
     */
    private void onInterstitialStateChanged(Interstitial interstitial) {
        int index = interstitials.indexOf(interstitial);
        interstitials.set(index, interstitial);
        // A shown interstitial is reloaded right away
        if (interstitial.getState().equals(InterstitialState.SHOWED)) {
            loadInterstitial(interstitial);
        }
    }

    /**
     * Maps the entry's network name to AdNetwork; an unknown name becomes DUMMY, which no case
     * handles, so nothing loads. Each call replaces that network's slot, so when two entries share
     * a network, only the most recent provider is kept for showing.
     */
    protected void loadInterstitial(Interstitial interstitial) {
        AdNetwork adNetwork;
        try {
            adNetwork = AdNetwork.valueOf(interstitial.getNetworkType());
        } catch (IllegalArgumentException e) {
            adNetwork = AdNetwork.DUMMY;
        }
        Log.d("LOADING INTERSTITIAL", "Loading " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
        switch (adNetwork) {
            case ADMOB:
                this.admobInterstitialProvider = new AdMobProvider();
                this.admobInterstitialProvider.listener = this;
                this.admobInterstitialProvider.loadInterstitial(this, interstitial);
                break;
            case STARTAPP:
                this.startAppInterstitialProvider = new StartAppProvider();
                this.startAppInterstitialProvider.listener = this;
                this.startAppInterstitialProvider.loadInterstitial(this, interstitial);
                break;
            case FACEBOOK:
                this.facebookInterstitialProvider = new FacebookProvider();
                this.facebookInterstitialProvider.listener = this;
                this.facebookInterstitialProvider.loadInterstitial(this, interstitial);
                break;
            case APPNEXT:
                this.appnextInterstitialProvider = new AppnextProvider();
                this.appnextInterstitialProvider.listener = this;
                this.appnextInterstitialProvider.loadInterstitial(this, interstitial);
                break;
        }
    }

    /**
     * Shows only the first LOADED entry in list order, through its network's provider slot, then
     * stops. Example: states [FAILED, LOADED, LOADED] show the second entry. When no entry is
     * loaded, nothing happens.
     */
    protected void showLoadedInterstitial() {
        for (Interstitial interstitial : this.interstitials) {
            if (interstitial.getState().equals(InterstitialState.LOADED)) {
                switch (AdNetwork.valueOf(interstitial.getNetworkType())) {
                    case ADMOB:
                        this.admobInterstitialProvider.showInterstitial(interstitial);
                        break;
                    case STARTAPP:
                        this.startAppInterstitialProvider.showInterstitial(interstitial);
                        break;
                    case FACEBOOK:
                        this.facebookInterstitialProvider.showInterstitial(interstitial);
                        break;
                    case APPNEXT:
                        this.appnextInterstitialProvider.showInterstitial(interstitial);
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void onBannerFailed() {
        // Only the first failure switches to the second banner network; clearing the flag makes
        // every later failure a no-op.
        if (bannerPending) {
            this.loadBanner(this.blogEntity.getSecondBannerNetwork(), blogEntity.getSecondBannerPlacementId());
            bannerPending = false;
        }
    }

    /**
     * Builds a banner for the named network and adds it to bannerContainer; DUMMY and APPNEXT add
     * nothing. For AdMob the request is built and loaded here, while for the other networks
     * loading is left to the provider's createBanner.
     */
    protected void loadBanner(String providerName, String placementId) {
        AdNetwork adNetwork;
        try {
            adNetwork = AdNetwork.valueOf(providerName);
        } catch (IllegalArgumentException e) {
            adNetwork = AdNetwork.DUMMY;
        }
        switch (adNetwork) {
            case ADMOB:
                admobBannerProvider = new AdMobProvider();
                admobBannerProvider.listener = this;
                // The cast holds because AdMobProvider.createBanner returns an AdView.
                AdView adView = (AdView) admobBannerProvider.createBanner(this, placementId);
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                adView.loadAd(adRequest);
                this.bannerContainer.addView(adView);
                break;
            case STARTAPP:
                this.startAppBannerProvider = new StartAppProvider();
                this.startAppBannerProvider.listener = this;
                View banner = this.startAppBannerProvider.createBanner(this, placementId);
                this.bannerContainer.addView(banner);
                break;
            case FACEBOOK:
                this.facebookBannerProvider = new FacebookProvider();
                this.facebookBannerProvider.listener = this;
                View adViewFB = this.facebookBannerProvider.createBanner(this, placementId);
                this.bannerContainer.addView(adViewFB);
                break;
            case APPNEXT:
                break;
        }
    }

    /**
     * Builds the ordered list by id. Example: ids 1, 2, 3, order [[3,1],[2]] and orderIndex 2:
     * index 2 is out of range, so row 0 gives [3, 1]. An id not in the map is skipped.
     */
    private void loadInterstitialOrder(int orderIndex) {
        this.interstitialMap = new HashMap<>();
        this.interstitials = new ArrayList<>();
        // An empty order array makes the row access throw ArrayIndexOutOfBoundsException, which
        // the first catch handles. Other errors, such as a null list in the config, reach the
        // second catch. Either way the list keeps only what was added before the throw.
        try {
            for (Interstitial interstitial : this.blogEntity.getInterstitials()) {
                this.interstitialMap.put(interstitial.getId(), interstitial);
            }
            // An index past the last row falls back to row 0; a negative index throws and lands in
            // the first catch.
            if (orderIndex >= this.blogEntity.getInterstitialOrder().length) {
                orderIndex = 0;
            }
            int[] interstitialsOrder = this.blogEntity.getInterstitialOrder()[orderIndex];
            // Each int is boxed for the map lookup; an id repeated in a row adds the same entry
            // twice.
            for (Integer id : interstitialsOrder) {
                if (this.interstitialMap.containsKey(id)) {
                    this.interstitials.add(this.interstitialMap.get(id));
                }
            }
        } catch (IndexOutOfBoundsException e1) {
            Log.e("ACTIVITY", "Add at least one interstitialOrder");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true as soon as any entry is LOADED; UseActivity uses this to choose between showing
     * an ad and moving on directly.
     */
    protected boolean hasLoadedInterstitial() {
        for (Interstitial interstitial : this.interstitials) {
            if (interstitial.getState().equals(InterstitialState.LOADED)) {
                return true;
            }
        }
        return false;
    }
}
