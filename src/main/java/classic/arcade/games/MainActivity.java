/*
 * Connects a Unity game to Android services from a single activity. It rotates banner and
 * interstitial ads across the Admob, Baidu, StartApp, UnityAd and AudienceNetwork wrapper classes,
 * and it forwards Google Play Games achievement, leaderboard and multiplayer calls. It also logs
 * analytics and checks the store page for a newer version. Most public static methods are entry
 * points that take the static context ct (set in onCreate), resolve its Activity and post their
 * work to the UI thread. onCreate builds the view and then seeds the banner and interstitial order
 * lists on background threads. showads and showInterstitial later read the first entry of those
 * lists to pick a network, and showads falls through to others when a banner is not ready.
 */
package classic.arcade.games;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import space.raiden.fighter.war.R;

public class MainActivity extends BaseGameActivity {
    /**
     * Static context shared by every static entry point. It is assigned in onCreate, and methods
     * that check it for null do nothing before then.
     */
    public static Context ct;

    /**
     * Per-network banner readiness flags. In this class they are only read: initBanner copies them
     * and showads checks them before attaching a view.
     */
    public static boolean admobBannerLoaded;
    public static boolean baiduBannerLoaded;
    public static boolean startAppBannerLoaded;
    public static boolean audienceNetworkBannerLoaded;

    /**
     * Per-network interstitial readiness flags. They are copied into InterstitialLoaded by
     * initInterstitial, which snapshots their values at that moment.
     */
    public static boolean admobInterstitialLoaded;
    public static boolean baiduInterstitialLoaded;
    public static boolean unityInterstitialLoaded;
    public static boolean startAppInterstitialLoaded;
    public static boolean audienceNetworkInterstitialLoaded;

    /**
     * Set true whenever a banner is attached or shown. Set false by unshowads and when showads or
     * showads(int) throws.
     */
    public static boolean showingBanner = true;
    /**
     * Holds one boxed copy of each banner flag, in ID order 0 Admob, 1 Baidu, 2 StartApp, 3
     * AudienceNetwork. Later changes to the flags do not update these copies. Only its size is
     * used here, to build the default order.
     */
    public static ArrayList<Boolean> BannerLoaded = new ArrayList<Boolean>();
    /**
     * Banner network IDs in order of preference, replaced as a whole list by a background thread.
     * The field is volatile so the UI thread sees the new reference. showads reads entries 0 and 1
     * of this list.
     */
    public static volatile ArrayList<Integer> BannerLoadID = new ArrayList<Integer>();


    /**
     * Five boxed interstitial flags, in the order that the switch IDs in LoadInterstitial and
     * showInterstitial use: 0 Admob, 1 Baidu, 2 StartApp, 3 UnityAd, 4 AudienceNetwork.
     */
    public static ArrayList<Boolean> InterstitialLoaded = new ArrayList<Boolean>();
    /**
     * Interstitial network IDs in order of preference, read at index 0 by showInterstitial(). It
     * is volatile for the same reason as BannerLoadID.
     */
    public static volatile ArrayList<Integer> InterstitialLoadID = new ArrayList<Integer>();
    /**
     * Full-screen container created once in initBanner. Banner views are added to it with
     * bannerLayoutParams, which pin them to the bottom centre.
     */
    static RelativeLayout bannerLayout;
    static RelativeLayout.LayoutParams bannerLayoutParams;

    /**
     * Read once when the class loads, so it stays null if Unity has not set its current activity
     * yet. getActivity() re-reads it.
     */
    public static Activity mActivity = UnityPlayer.currentActivity;

    /**
     * Instance field, so it guards only this MainActivity object. A newly created instance starts
     * false and runs setup again.
     */
    boolean haveInited;

    public static Activity getActivity() {
        mActivity = UnityPlayer.currentActivity;
        return mActivity;
    }

    /**
     * Value that isOnline returns when it finds no connected network or hits an exception. Setting
     * it true makes isOnline report online in those cases.
     */
    public static boolean isOn = false;
    /**
     * Store page prefix; GetLatestVersion appends the package name to build the page it fetches.
     */
    public static String StorePageURL = "https://play.google.com/store/apps/details?id=";

    @Override
    protected void onStart() {
        super.onStart();
        // Shows the same centred HTML message three times as long toasts. The toasts queue, so the
        // message stays on screen for three long durations on each start of the activity.
        Toast toast = Toast.makeText(this, "modsite", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(Html.fromHtml("Galaxy Raiden Fighter - Squadron Galactic War<br></br> Mod by <font color=#FFA000>Modder</font> @ <font color=#22E40E><u>forum.modsite.example</u></font>"));
        toast.show();
        Toast toast1 = Toast.makeText(this, "Modder", Toast.LENGTH_LONG);
        toast1.setGravity(Gravity.CENTER, 0, 0);
        toast1.setText(Html.fromHtml("Galaxy Raiden Fighter - Squadron Galactic War<br></br> Mod by <font color=#FFA000>Modder</font> @ <font color=#22E40E><u>forum.modsite.example</u></font>"));
        toast1.show();
        Toast toast2 = Toast.makeText(this, "modSite", Toast.LENGTH_LONG);
        toast2.setGravity(Gravity.CENTER, 0, 0);
        toast2.setText(Html.fromHtml("Galaxy Raiden Fighter - Squadron Galactic War<br></br> Mod by <font color=#FFA000>Modder</font> @ <font color=#22E40E><u>forum.modsite.example</u></font>"));
        toast2.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ct is assigned before anything else so that the static helpers called from the setup
        // steps below have a context.
        ct = this;
        super.onCreate(savedInstanceState);
        if (!haveInited) {
            haveInited = true;
            // initViews calls setContentView first. The container that initBanner adds with
            // addContentView is then layered over that layout, whereas a later setContentView
            // would replace it.
            initViews();
            initBanner();
            initInterstitial();
        }
    }


    void initInterstitial() {
        // Clearing first keeps the list at exactly five entries if this runs again in the same
        // process, because the list is static.
        InterstitialLoaded.clear();
        InterstitialLoaded.add(admobInterstitialLoaded);
        InterstitialLoaded.add(baiduInterstitialLoaded);
        InterstitialLoaded.add(startAppInterstitialLoaded);
        InterstitialLoaded.add(unityInterstitialLoaded);
        InterstitialLoaded.add(audienceNetworkInterstitialLoaded);

        // Without a connection, InterstitialLoadID keeps whatever order it already had, which
        // starts empty. showInterstitial() then does nothing because its size check fails.
        if (isOnline(this)) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Builds the default order [0, 1, 2, 3, 4] from the list size. On the last
                    // pass (i == 4) it publishes the list and preloads the network at index 0,
                    // which is Admob with this default.
                    ArrayList<Integer> ids = new ArrayList<Integer>();
                    for (int i = 0; i < InterstitialLoaded.size(); i++) {
                        ids.add(i);
                        if (i == InterstitialLoaded.size() - 1) {
                            InterstitialLoadID = ids;
                            LoadInterstitial(InterstitialLoadID.get(0));
                        }
                    }
                    // Runs only after the default order is published, so InterstitialLoadID
                    // already holds five entries at this point. showInterstitial reads whatever
                    // this list holds when it is called.
                    Ultils.GetIdAdIntersititalOrderFromServer();
                }
            }).start();
        }
    }

    /**
     * Preloads one interstitial network by ID on the UI thread. IDs outside 0 to 4 fall to the
     * empty default case, and nothing happens while offline.
     */
    public static void LoadInterstitial(final int ID) {
        if (isOnline(ct)) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    switch (ID) {
                        case 0:
                            Admob.LoadInterstitial(ct);
                            break;
                        case 1:
                            Baidu.showAsPopupBaidu(ct);
                            break;
                        case 2:
                            StartApp.LoadInterstitialStartApp(ct);
                            break;
                        case 3:
                            UnityAd.unityInit(ct);
                            break;
                        case 4:
                            AudienceNetwork.initInterstitialFB(ct);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Seeds the banner order and builds the shared container, using the same default-order pattern
     * as initInterstitial but with four networks.
     */
    void initBanner() {

        BannerLoaded.clear();
        BannerLoaded.add(admobBannerLoaded);
        BannerLoaded.add(baiduBannerLoaded);
        BannerLoaded.add(startAppBannerLoaded);
        BannerLoaded.add(audienceNetworkBannerLoaded);

        // The container is created only while online. AddBannerView returns early when
        // bannerLayout is null, so starting offline means it adds no banners later. Because the
        // field is static, the container is built and attached at most once while the field holds
        // it.
        if (isOnline(ct) == true) {
            if (bannerLayout == null) {
                bannerLayout = new RelativeLayout(ct);
                bannerLayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // The container fills the whole window, which lets the bottom-alignment rule in
                // bannerLayoutParams place each banner at the bottom edge.
                addContentView(bannerLayout, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        if (isOnline(ct)) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // With four flags this yields [0, 1, 2, 3]. It publishes that list when i == 3
                    // and shows banner 0 (Admob) through AddBannerView.
                    ArrayList<Integer> ids = new ArrayList<Integer>();
                    for (int i = 0; i < BannerLoaded.size(); i++) {
                        ids.add(i);
                        if (i == BannerLoaded.size() - 1) {
                            BannerLoadID = ids;
                            AddBannerView(BannerLoadID.get(0));
                        }
                    }
                    Ultils.GetIdAdOrderFromServer();

                }
            }).start();
        }
    }

    /**
     * Swaps the visible banner to the given network. It creates the network's view on first use or
     * re-attaches it if it was detached, then makes it visible. IDs other than 0 to 3 only hide
     * the current banner.
     */
    public static void AddBannerView(final int ID) {
        if (isOnline(ct) == true) {
            if (bannerLayout != null) {
                getActivity(ct).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Here the code is already on the UI thread, where runOnUiThread runs its
                        // action at once. unshowads therefore detaches every banner before the
                        // chosen one is added, so only one banner sits in the container.
                        unshowads();
                        showingBanner = true;
                        if (ID == 0) {
                            // A null view means the network was never set up: the Init call builds
                            // it and its return value is added directly. An existing view is added
                            // only when it has no parent, because adding a view that already has a
                            // parent throws.
                            if (Admob.adView == null) {
                                bannerLayout.addView(
                                        Admob.InitAdmobBanner(ct),
                                        bannerLayoutParams);
                            } else {
                                if (Admob.adView.getParent() == null) {
                                    bannerLayout.addView(Admob.adView,
                                            bannerLayoutParams);
                                }
                            }
                            // unshowads left any previously attached banner GONE, so visibility
                            // must be restored after re-attaching.
                            Admob.adView.setVisibility(View.VISIBLE);
                        } else if (ID == 1) {
                            if (Baidu.mBannerAdView == null) {
                                bannerLayout.addView(
                                        Baidu.InitBaiduBanner(ct),
                                        bannerLayoutParams);
                            } else {
                                if (Baidu.mBannerAdView.getParent() == null) {
                                    bannerLayout.addView(Baidu.mBannerAdView,
                                            bannerLayoutParams);
                                }
                            }
                            Baidu.mBannerAdView.setVisibility(View.VISIBLE);

                        } else if (ID == 2) {
                            if (StartApp.startAppBanner == null) {
                                bannerLayout.addView(StartApp.InitStartAppBanner(ct), bannerLayoutParams);
                            } else {
                                if (StartApp.startAppBanner.getParent() == null) {
                                    bannerLayout.addView(StartApp.startAppBanner, bannerLayoutParams);
                                }
                            }
                            StartApp.startAppBanner.setVisibility(View.VISIBLE);
                        } else if (ID == 3) {
                            if (AudienceNetwork.adViewFB == null) {
                                bannerLayout.addView(AudienceNetwork.initAudienceNetworkBanner(ct), bannerLayoutParams);
                            } else {
                                if (AudienceNetwork.adViewFB.getParent() == null) {
                                    bannerLayout.addView(AudienceNetwork.adViewFB, bannerLayoutParams);
                                }
                            }

                            AudienceNetwork.adViewFB.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the preferred banner from BannerLoadID.get(0) if that network's view exists and its
     * loaded flag is set. Otherwise it starts creating or reloading that network and falls back to
     * showads(BannerLoadID.get(1)). The fallback needs a second entry in the list, and the default
     * order has four. Unlike AddBannerView, it does not hide other banners first.
     */
    public static void showads() {
        try {
            if (isOnline(ct) && BannerLoadID.size() > 0) {
                getActivity(ct).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showingBanner = true;
                        // Example: with order [2, 0, 1, 3] and startAppBannerLoaded false, it
                        // calls InitStartAppBanner and then showads(0). From there the fixed chain
                        // 0 to 1 to 2 to 3 stops at the first network whose view exists and is
                        // loaded.
                        switch (BannerLoadID.get(0)) {
                            case 0:
                                if (Admob.adView != null && admobBannerLoaded) {
                                    if (Admob.adView.getParent() == null) {
                                        bannerLayout.addView(Admob.adView,
                                                bannerLayoutParams);
                                    }
                                    Admob.adView.setVisibility(View.VISIBLE);
                                } else {
                                    if (Admob.adView == null) {
                                        Admob.InitAdmobBanner(ct);
                                    } else if (!admobBannerLoaded) {
                                        // The view exists but has not loaded, so a new request is
                                        // issued. This attempt still moves on to the fallback, and
                                        // the banner can be shown by a later call once its flag is
                                        // set.
                                        Admob.RequestBanner();
                                    }

                                    showads(BannerLoadID.get(1));
                                }
                                break;

                            case 1:
                                if (Baidu.mBannerAdView != null
                                        && baiduBannerLoaded) {
                                    if (Baidu.mBannerAdView != null
                                            && baiduBannerLoaded) {
                                        if (Baidu.mBannerAdView.getParent() == null) {
                                            bannerLayout.addView(
                                                    Baidu.mBannerAdView,
                                                    bannerLayoutParams);
                                        }
                                        Baidu.mBannerAdView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (Baidu.mBannerAdView == null) {
                                        Baidu.InitBaiduBanner(ct);
                                    } else if (!baiduBannerLoaded) {
                                        Baidu.ReloadBanner();
                                    }

                                    showads(BannerLoadID.get(1));
                                }
                                break;

                            case 2:
                                if (StartApp.startAppBanner != null && startAppBannerLoaded) {
                                    if (StartApp.startAppBanner != null && startAppBannerLoaded) {
                                        if (StartApp.startAppBanner.getParent() == null) {
                                            bannerLayout.addView(StartApp.startAppBanner, bannerLayoutParams);
                                        }
                                        StartApp.startAppBanner.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Both the missing-view case and the not-loaded case rebuild
                                    // the StartApp banner through InitStartAppBanner, rather than
                                    // using a separate reload call.
                                    if (StartApp.startAppBanner == null) {
                                        StartApp.InitStartAppBanner(ct);
                                    } else if (!startAppBannerLoaded) {
                                        StartApp.InitStartAppBanner(ct);
                                    }
                                    showads(BannerLoadID.get(1));
                                }
                                break;

                            case 3:
                                if (AudienceNetwork.adViewFB != null && audienceNetworkBannerLoaded) {
                                    if (AudienceNetwork.adViewFB != null && audienceNetworkBannerLoaded) {
                                        if (AudienceNetwork.adViewFB.getParent() == null) {
                                            bannerLayout.addView(AudienceNetwork.adViewFB, bannerLayoutParams);
                                        }
                                        AudienceNetwork.adViewFB.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (AudienceNetwork.adViewFB == null) {
                                        AudienceNetwork.initAudienceNetworkBanner(ct);
                                    } else if (!audienceNetworkBannerLoaded) {
                                        AudienceNetwork.ReloadBanner();
                                    }
                                    showads(BannerLoadID.get(1));
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });

            }
        } catch (Exception e) {
            showingBanner = false;
            e.printStackTrace();
        }
    }

    /**
     * Tries one banner network by ID and, if it is not ready, recurses to the next ID in the fixed
     * order 0, 1, 2, 3. Network 3 is the end of the chain, and an unready network there only gets
     * a reload request. The recursion is on the UI thread, so each step runs immediately inside
     * the previous one.
     */
    public static void showads(final int ID) {
        try {
            if (isOnline(ct)) {
                getActivity(ct).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showingBanner = true;
                        switch (ID) {
                            case 0:
                                if (Admob.adView != null && admobBannerLoaded) {
                                    if (Admob.adView.getParent() == null) {
                                        bannerLayout.addView(Admob.adView, bannerLayoutParams);
                                    }
                                    Admob.adView.setVisibility(View.VISIBLE);
                                } else {
                                    if (Admob.adView == null) {
                                        Admob.InitAdmobBanner(ct);
                                    } else if (!admobBannerLoaded) {
                                        Admob.RequestBanner();
                                    }
                                    // This fallback ignores BannerLoadID, so beyond the first
                                    // fallback the order is always numeric. Example: showads(0)
                                    // with Admob not loaded tries 1, then 2, then 3.
                                    showads(1);
                                }
                                break;

                            case 1:
                                if (Baidu.mBannerAdView != null && baiduBannerLoaded) {
                                    if (Baidu.mBannerAdView != null && baiduBannerLoaded) {
                                        if (Baidu.mBannerAdView.getParent() == null) {
                                            bannerLayout.addView(Baidu.mBannerAdView, bannerLayoutParams);
                                        }
                                        Baidu.mBannerAdView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (Baidu.mBannerAdView == null) {
                                        Baidu.InitBaiduBanner(ct);
                                    } else if (!baiduBannerLoaded) {
                                        Baidu.ReloadBanner();
                                    }
                                    showads(2);
                                }

                                break;
                            case 2:
                                if (StartApp.startAppBanner != null && startAppBannerLoaded) {
                                    if (StartApp.startAppBanner != null && startAppBannerLoaded) {
                                        if (StartApp.startAppBanner.getParent() == null) {
                                            bannerLayout.addView(StartApp.startAppBanner, bannerLayoutParams);
                                        }
                                        StartApp.startAppBanner.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (StartApp.startAppBanner == null) {
                                        StartApp.InitStartAppBanner(ct);
                                    } else if (!startAppBannerLoaded) {
                                        StartApp.InitStartAppBanner(ct);
                                    }
                                    showads(3);
                                }
                                break;
                            case 3:
                                if (AudienceNetwork.adViewFB != null && audienceNetworkBannerLoaded) {
                                    if (AudienceNetwork.adViewFB != null && audienceNetworkBannerLoaded) {
                                        if (AudienceNetwork.adViewFB.getParent() == null) {
                                            bannerLayout.addView(AudienceNetwork.adViewFB, bannerLayoutParams);
                                        }
                                        AudienceNetwork.adViewFB.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (AudienceNetwork.adViewFB == null) {
                                        AudienceNetwork.initAudienceNetworkBanner(ct);
                                    } else if (!audienceNetworkBannerLoaded) {
                                        AudienceNetwork.ReloadBanner();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        } catch (Exception e) {
            showingBanner = false;
            e.printStackTrace();
        }
    }

    //hide banner
    public static void unshowads() {
        try {
            // Detaches each of the four banner views from whatever parent holds it and marks it
            // GONE. A view that is already detached is left unchanged, including its visibility.
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    showingBanner = false;
                    if (Admob.adView != null) {
                        if (Admob.adView.getParent() != null) {
                            ((ViewGroup) Admob.adView.getParent()).removeView(Admob.adView);
                            Admob.adView.setVisibility(View.GONE);
                        }
                    }

                    if (AudienceNetwork.adViewFB != null) {
                        if (AudienceNetwork.adViewFB.getParent() != null) {
                            ((ViewGroup) AudienceNetwork.adViewFB.getParent()).removeView(AudienceNetwork.adViewFB);
                            AudienceNetwork.adViewFB.setVisibility(View.GONE);
                        }
                    }

                    if (StartApp.startAppBanner != null) {
                        if (StartApp.startAppBanner.getParent() != null) {
                            ((ViewGroup) StartApp.startAppBanner.getParent()).removeView(StartApp.startAppBanner);
                            StartApp.startAppBanner.setVisibility(View.GONE);
                        }
                    }

                    if (Baidu.mBannerAdView != null) {
                        if (Baidu.mBannerAdView.getParent() != null) {
                            ((ViewGroup) Baidu.mBannerAdView.getParent()).removeView(Baidu.mBannerAdView);
                            Baidu.mBannerAdView.setVisibility(View.GONE);
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial from the network at index 0 of InterstitialLoadID. It requires a
     * connection, a true result from Ultils.checktime and a non-empty order list. There is no
     * fallback to other networks when the chosen one has nothing to show.
     */
    public static void showInterstitial() {
        if (isOnline(ct) && Ultils.checktime(ct) == true && InterstitialLoadID.size() > 0) {
            try {
                getActivity(ct).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        switch (InterstitialLoadID.get(0)) {
                            case 0:
                                Admob.ShowAdmobInterstitial(ct);
                                break;
                            case 1:
                                Baidu.ShowAdsBaiduInterstitial(ct);
                                break;
                            case 2:
                                StartApp.ShowStarAppInterstitial(ct);
                                break;
                            case 3:
                                UnityAd.showVideo(ct);
                                break;
                            case 4:
                                AudienceNetwork.showFBInterstitial(ct);
                                break;
                            default:
                                break;
                        }
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a specific network's interstitial. It skips the order list, so it works even before
     * the order is set, but the Ultils.checktime gate still applies.
     */
    public static void showInterstitial(final int id) {
        if (isOnline(ct) == true && Ultils.checktime(ct) == true) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    switch (id) {
                        case 0:
                            Admob.ShowAdmobInterstitial(ct);
                            break;

                        case 1:
                            Baidu.ShowAdsBaiduInterstitial(ct);
                            break;
                        case 2:
                            StartApp.ShowStarAppInterstitial(ct);
                            break;
                        // Where default sits in a Java switch does not affect matching. IDs 3 and
                        // 4 still reach their own cases, and only unmatched IDs do nothing.
                        default:
                            break;
                        case 3:
                            UnityAd.showVideo(ct);
                            break;
                        case 4:
                            AudienceNetwork.showFBInterstitial(ct);
                            break;
                    }
                }
            });
        }
    }

    public static void Shared() {
        if (ct != null)
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Ultils.Shared(ct);
                }
            });
    }

    /**
     * Toasts are created on the UI thread here so that callers on other threads, such as Unity's,
     * can use this safely.
     */
    public static void ShowToastText(final String mes) {
        if (ct != null)
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(ct, mes, Toast.LENGTH_LONG).show();
                }
            });
    }

    public static void checkpdate() {
        if (ct != null && isOnline(ct)) {
            // checkUpdateVersion starts an AsyncTask, which is created and executed on the UI
            // thread here, as older Android versions require.
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    checkUpdateVersion();
                }
            });
        }
    }

    /**
     * Returns null before onCreate has set ct. rate and GetLatestVersion would then build URLs
     * ending in "null".
     */
    public static String getPackname() {
        if (ct != null) {
            return ct.getPackageName();
        }
        return null;
    }

    public static void MoreGame(final String devName) {
        if (ct != null) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        ct.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://search?q=pub:" + devName)));
                    } catch (ActivityNotFoundException anfe) {
                        ct.startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id="
                                        + devName)));
                    }
                }
            });
        }
    }

    /**
     * Opens this app's own store listing, in the store app if one is available and in the browser
     * otherwise. The update dialog's Yes button also uses it.
     */
    public static void rate() {
        if (ct != null) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        ct.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackname())));
                    } catch (ActivityNotFoundException anfe) {
                        ct.startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + getPackname())));
                    }
                }
            });

        }
    }

    /**
     * Forwards a screen name to MyApplication's tracker on the UI thread, only while online.
     */
    public static void AddOncreat(final String ScreenName) {
        if (ct != null) {
            try {
                if (isOnline(ct)) {
                    getActivity(ct).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            MyApplication.getInstance().trackScreenView(
                                    ScreenName);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards a category, action and label event to MyApplication's tracker on the UI thread,
     * only while online.
     */
    public static void Getvent(final String Category, final String Action, final String Label) {
        if (ct != null && isOnline(ct)) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    MyApplication.getInstance().trackEvent(Category, Action,
                            Label);
                }
            });
        }
    }

    /**
     * Uses ct instead of a parameter and has no try/catch. Unlike isOnline, it never falls back to
     * isOn.
     */
    public static boolean isOnlineUnity() {
        boolean online = false;
        if (ct != null) {
            ConnectivityManager cm = (ConnectivityManager) ct
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm != null) {
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    online = true;
                }
            }
        }
        return online;
    }

    /**
     * Same check as isOnlineUnity but for any context, with exceptions caught. It returns false
     * when c is null or on failure.
     */
    public static boolean isOnl(Context c) {
        boolean online = false;
        if (c != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) c
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo netInfo = cm.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                        online = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return online;
    }

    /**
     * Connecting networks count as online. A missing ConnectivityManager returns false directly. A
     * null context, no active network or an exception falls through to isOn, which is false by
     * default.
     */
    public static boolean isOnline(Context c) {
        if (c != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) c
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null) {
                    return false;
                }
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isOn;
    }

    /**
     * Converts density-independent pixels using the display density. For example, 50 dp on a
     * screen with density 2.0 gives 100 px.
     */
    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                metrics);
    }

    public static String GetPathSdcard() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The multiplayer bridges below cast ct to MultiPlayer, so they need the context stored in ct
     * to be an instance of that class. Otherwise the cast throws ClassCastException.
     */
    public static void buttonAcceptPopupInvitation() {
        if (ct != null) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((MultiPlayer) ct).button_accept_popup_invitation();
                }
            });
        }
    }

    /**
     * Runs synchronously on the caller's thread so it can return the connection state directly. It
     * returns false before ct is set.
     */
    public static boolean CheckSigninGoogle() {
        boolean CheckhaveConnect = false;
        if (ct != null) {
            CheckhaveConnect = ((MultiPlayer) ct).CheckhaveConnect();
        }
        return CheckhaveConnect;
    }

    public static void signinGoogle() {
        if (ct != null) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((MultiPlayer) ct).button_sign_in();
                }
            });
        }
    }

    public static void buttonSeeInvitations() {
        if (ct != null) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((MultiPlayer) ct).button_see_invitations();
                }
            });
        }
    }

    public static void invitePlayers() {
        if (ct != null)
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((MultiPlayer) ct).button_invite_players();
                }
            });
    }

    //Button_start_quick
    public static void StartQuikGameUnity() {
        if (ct != null) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((MultiPlayer) ct).startQuickGame();
                }
            });
        }
    }

    /**
     * Unlike its neighbours, it calls MultiPlayer directly on the caller's thread without posting
     * to the UI thread.
     */
    public static void updateScore(int score) {
        if (ct != null) {
            ((MultiPlayer) ct).scoreOnePoint(score);
        }
    }

    public static void leaveroom() {
        if (ct != null) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((MultiPlayer) ct).leaveRoom();
                }
            });
        }
    }

    /**
     * Exposes the interstitial timing check and its save call to Unity. Both delegate to Ultils.
     */
    public static boolean checktime() {
        return Ultils.checktime(ct);
    }

    public static void savetime() {
        Ultils.savetime();
    }

    /**
     * Starts Play Games sign-in through BaseGameActivity, only while online. ct holds a
     * MainActivity, which extends BaseGameActivity, so the cast holds once onCreate has run.
     */
    public static void GoogleSignInInitiatedUnity() {
        if (ct != null && isOnline(ct)) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((BaseGameActivity) ct).beginUserInitiatedSignIn();
                }
            });
        }
    }

    public static void showAchievementUnity() {
        if (ct != null) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((MainActivity) ct).showAchievement();
                }
            });
        }
    }

    /**
     * Achievements are unlocked only while online. The instance method also requires a connected
     * API client, so the unlock is skipped silently otherwise.
     */
    public static void UnlockAchievementUnity(final String idAchievement) {
        if (ct != null && isOnline(ct)) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((MainActivity) ct).UnlockAchievement(idAchievement);
                }
            });
        }
    }

    public static void ShowLeaderBoardAll() {
        if (ct != null) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((MainActivity) ct).LeaderBoardAll();
                }
            });
        }
    }

    public static void ShowLeaderBoard(final String id) {
        if (ct != null) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((MainActivity) ct).LeaderBoard(id);
                }
            });
        }
    }

    /**
     * Both score bridges do nothing offline. The _ex variant accepts a long so that scores above
     * the int range can be submitted.
     */
    public static void AddScoreFromUnity(final int score, final String id) {
        if (ct != null && isOnline(ct)) {
            getActivity(ct).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((MainActivity) ct).AddScore(score, id);
                }
            });
        }
    }

    public static void AddScoreFromUnity_ex(final long score, final String id) {
        if (ct != null && isOnline(ct)) {
            getActivity(ct).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) ct).AddScore_ex(score, id);
                }
            });
        }
    }

    /**
     * Does not start sign-in when disconnected, unlike showAchievement and the leaderboard
     * methods, which start it.
     */
    public void UnlockAchievement(String idAchievement) {
        if (isOnline(ct) && getApiClient() != null && getApiClient().isConnected()) {
            Games.Achievements.unlock(getApiClient(), idAchievement);
        }
    }

    /**
     * Opens the achievements screen with request code 1 when connected and starts interactive
     * sign-in otherwise. Any exception is swallowed.
     */
    public void showAchievement() {
        try {
            if (getApiClient() != null)
                if (getApiClient().isConnected()) {
                    startActivityForResult(
                            Games.Achievements
                                    .getAchievementsIntent(getApiClient()),
                            1);
                } else {
                    beginUserInitiatedSignIn();
                }
        } catch (Exception e) {
        }
    }

    /**
     * Uses request code 2, shared with LeaderBoard, for the all-leaderboards screen.
     */
    public void LeaderBoardAll() {
        if (getApiClient() != null)
            if (getApiClient().isConnected()) {
                startActivityForResult(
                        Games.Leaderboards
                                .getAllLeaderboardsIntent(getApiClient()), 2);
            } else {
                beginUserInitiatedSignIn();
            }
    }

    public void LeaderBoard(String id) {
        if (getApiClient() != null)
            if (getApiClient().isConnected()) {
                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                        getApiClient(), id), 2);
            } else {
                beginUserInitiatedSignIn();
            }
    }

    public void AddScore(final int score, final String id) {
        if (isOnline(ct) && getApiClient() != null && getApiClient().isConnected()) {
            // Loads the player's stored all-time public score: time span 2 is all-time and
            // collection 0 is public in the Play Games constants. It then submits only if the new
            // score is higher. Example: stored 1200 with new 1500 submits, and new 900 does not.
            Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getApiClient(), id, 2, 0).setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                @Override
                public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
                    if (loadPlayerScoreResult != null) {
                        // Status code 0 is success. Any other status submits nothing, whereas a
                        // null result submits the score unconditionally.
                        if (loadPlayerScoreResult.getStatus().getStatusCode() == 0) {
                            // When no stored score exists, oldScore stays 0, so any positive score
                            // is submitted and a score of 0 is not.
                            int oldScore = 0;
                            if (loadPlayerScoreResult.getScore() != null) {
                                LeaderboardScore ls = loadPlayerScoreResult.getScore();
                                oldScore = (int) ls.getRawScore();
                            }
                            if (getApiClient().isConnected()) {
                                if (score > oldScore)
                                    Games.Leaderboards.submitScore(getApiClient(), id, score);
                            }
                        }
                    } else {
                        if (getApiClient().isConnected()) {
                            Games.Leaderboards.submitScore(getApiClient(), id, score);
                        }
                    }
                }
            });
        }
    }

    public void AddScore_ex(final long score, final String id) {
        if (isOnline(ct) && getApiClient() != null && getApiClient().isConnected()) {
            Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getApiClient(), id, 2, 0).setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                @Override
                public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
                    if (loadPlayerScoreResult != null) {
                        if (loadPlayerScoreResult.getStatus().getStatusCode() == 0) {
                            int oldScore = 0;
                            if (loadPlayerScoreResult.getScore() != null) {
                                LeaderboardScore ls = loadPlayerScoreResult.getScore();
                                // The cast keeps only the low 32 bits of the stored long score. A
                                // stored value above 2147483647 becomes a different, possibly
                                // negative, number before it is compared with the long score.
                                oldScore = (int) ls.getRawScore();
                            }
                            if (getApiClient().isConnected()) {
                                if (score > oldScore)
                                    Games.Leaderboards.submitScore(getApiClient(), id, score);
                            }
                        }
                    } else {
                        if (getApiClient().isConnected()) {
                            Games.Leaderboards.submitScore(getApiClient(), id, score);
                        }
                    }
                }
            });
        }
    }

    /**
     * Last raw score read by checkScorePlayer. It stays 0 until a load succeeds with a score.
     */
    public static int winNumber = 0;

    /**
     * Starts an asynchronous load and returns winNumber immediately. The returned value is
     * therefore the result of an earlier completed load, and the new one arrives later.
     */
    public static int Winnumbr(final String idLeaderboard) {
        if (ct != null)
            ((MainActivity) ct).checkScorePlayer(idLeaderboard);

        return winNumber;
    }

    public static void finishMatch() {
        if (ct != null) {
            leaveroom();
        }
    }

    /**
     * Parses the score text as a long and submits it through the _ex path. For example, "1500"
     * becomes 1500, and non-numeric text throws NumberFormatException.
     */
    public static void set(final String leaderboardId, final String score) {
        AddScoreFromUnity_ex(Long.parseLong(score), leaderboardId);
    }

    /**
     * Reads the same all-time public score as AddScore. On success it stores the raw value in
     * winNumber, truncated to int.
     */
    public void checkScorePlayer(final String idLeaderboard) {
        if (isOnline(ct) && getApiClient() != null && getApiClient().isConnected()) {
            Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getApiClient(), idLeaderboard, 2, 0).setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                @Override
                public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
                    if (loadPlayerScoreResult != null) {
                        if (loadPlayerScoreResult.getStatus().getStatusCode() == 0) {
                            if (loadPlayerScoreResult.getScore() != null) {
                                winNumber = (int) loadPlayerScoreResult.getScore().getRawScore();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity. It returns null for a null
     * context or for a chain that ends in a non-wrapper context.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        } else {
            return null;
        }
    }

    /**
     * Hides the navigation and status bars on API 19 and later. onResume calls it so the flags are
     * reapplied each time the activity returns to the foreground.
     */
    public static void FullScreencall() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || getActivity(ct) == null) {
                return;
            } else {
                View v = getActivity(ct).getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the installed versionName, or null before ct is set. GetLatestVersion compares this
     * value with the store version.
     */
    public static String getCurrentVersion() {
        String currentVersion = null;
        if (ct != null) {
            PackageManager pm = ct.getPackageManager();
            PackageInfo pInfo = null;

            try {
                pInfo = pm.getPackageInfo(ct.getPackageName(), 0);

            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            currentVersion = pInfo.versionName;
        }
        return currentVersion;
    }

    public static void checkUpdateVersion() {
        new GetLatestVersion().execute();
    }

    /**
     * Fetches the store page in the background and compares its listed version with the installed
     * one, offering the update dialog when they differ. It is started only from
     * checkUpdateVersion.
     */
    public static class GetLatestVersion extends AsyncTask<String, String, String> {
        String latestVersion = "";
        String currentVersion = "";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String urlOfAppFromPlayStore = StorePageURL + getPackname();
                Document doc = Jsoup.connect(urlOfAppFromPlayStore).get();
                // Takes the text of the first element whose itemprop is softwareVersion. If none
                // exists, first() returns null and the catch below handles the failure, leaving
                // latestVersion empty.
                latestVersion = doc.getElementsByAttributeValue("itemprop", "softwareVersion").first().text();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return latestVersion;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            // onPostExecute runs on the UI thread, so the dialog built below can be shown
            // directly.
            currentVersion = getCurrentVersion();
            // The dialog needs a non-empty result that differs both from the installed version and
            // from the ignored version. Example: installed "1.2", store "1.3" and ignored "1.0"
            // shows it. Comparison is plain string inequality, so an older store version also
            // triggers it.
            if (result.equals("") == false && result != null && currentVersion.equals(result) == false && checkignoreVersion().equals(result) == false) {
                Dialog(result);

            }
        }
    }

    /**
     * Builds a dialog that cannot be dismissed by tapping outside it, with three choices. Yes
     * opens the store listing, No only closes, and Ignore stores this version so the check skips
     * it until the store lists a different version.
     */
    static void Dialog(final String latestVersion) {
        if (ct != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ct);

            builder.setTitle("New Version v" + latestVersion).setMessage("V" + latestVersion + " now is available. Update now?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    rate();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setNeutralButton("Ignore v" + latestVersion, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    saveversionignore(latestVersion);


                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * The stored ignored version lives in the "timeshowinterstitial" preferences under "version".
     * Its default "1.0" means a store version of exactly "1.0" is treated as ignored. It returns
     * an empty string before ct is set.
     */
    public static String checkignoreVersion() {
        String currentVersion = "";
        if (ct != null) {
            SharedPreferences prefs = ct.getSharedPreferences("timeshowinterstitial", Context.MODE_PRIVATE);
            currentVersion = prefs.getString("version", "1.0");
        }
        return currentVersion;
    }

    public static void saveversionignore(String version) {
        if (ct != null) {
            SharedPreferences prefs = ct.getSharedPreferences("timeshowinterstitial", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("version", version);
            // commit writes synchronously, so the ignored version is saved before the click
            // handler returns.
            editor.commit();
        }
    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onSignInSucceeded() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // App-activation logging through AppEventsLogger runs only while online and on API 15 or
        // later. onPause applies the same conditions to deactivation.
        if (isOnline(this) == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                AppEventsLogger.activateApp(this);
            }
        }
        FullScreencall();
    }

    protected void onPause() {
        super.onPause();
        if (isOnline(this) == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                AppEventsLogger.deactivateApp(this);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onBackPressed() {
        // Killing this process ends the app at once, so the back press exits the whole game rather
        // than just finishing this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onBackPressed();
    }

    /**
     * Inflates the activity layout and wires its show-banner, hide-banner and show-interstitial
     * buttons to the matching static ad methods.
     */
    private void initViews() {
        setContentView(R.layout.layout);
        final Button showbanner = findViewById(R.id.showbanner);
        showbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showads();
            }
        });

        final Button hidebanner = findViewById(R.id.hidebanner);
        hidebanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unshowads();
            }
        });

        final Button showInterstitial = findViewById(R.id.showinterstitial);
        showInterstitial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitial();
            }
        });
    }
}
