/*
 * Loads the home templates with Retrofit and flattens them into one items list that VideoAdapter
 * shows in a two-column staggered grid. For each category the list gets the header, its templates
 * and a null slot, whose index goes to a native ad load. A template tap stores the select screen's
 * intent in pendingIntent, shows a dialog and loads an interstitial from the network that adType
 * names. adDismissListener starts pendingIntent when an AdMob ad closes. A category tap opens the
 * category list at once.
 */
package melvaria.vividbits.vidbits.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.adapter.VideoAdapter;
import app.ads.VideoListAdListener;
import app.ads.VideoListBannerListener;
import app.ads.VideoListNativeAdListener;
import app.ads.VideoListNativeAdLoadedListener;
import app.ads.VideoListRewardedListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.Vid_MyApplication;
import melvaria.vividbits.vidbits.models.ViBit_Model_Home_List;
import melvaria.vividbits.vidbits.models.ViVid_ModelVideoList;
import melvaria.vividbits.vidbits.models.Vid_Model_Home_Templates_List;
import melvaria.vividbits.vidbits.webservice.APIInterfaceNew;

/**
 * The template list: each category with its templates and an ad slot after it. A template opens
 * the select screen after the interstitial; a category opens the category list.
 */
public class ViVidVideoListActivity extends AppCompatActivity implements VideoAdapter.OnVideoClickListener {
    public ProgressDialog loadingDialog;
    /**
     * Set on each template tap and read when the ad ends; a second tap replaces it.
     */
    public Intent pendingIntent;
    public InterstitialAd interstitialAd;
    /**
     * Shared with the adapter by reference, so rows added here show only after
     * notifyDataSetChanged.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public VideoAdapter videoListAdapter;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    /**
     * This screen is not finished when it starts pendingIntent, so back returns to the list.
     */
    public com.google.android.gms.ads.FullScreenContentCallback adDismissListener = new com.google.android.gms.ads.FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            startActivity(pendingIntent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Two columns; VideoAdapter makes headers and ad slots span both.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        videoListAdapter = new VideoAdapter(items, this, this);
        recyclerView.setAdapter(videoListAdapter);
        melvaria.vividbits.vidbits.utils.AppUtils.getClient().create(APIInterfaceNew.class).getHomeTemplates(Vid_MyApplication.appName)
                .enqueue(new Callback<ViBit_Model_Home_List>() {
                    @Override
                    public void onResponse(Call<ViBit_Model_Home_List> call, Response<ViBit_Model_Home_List> response) {
                        findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        // A response without a body, such as an HTTP error, is handled the same
                        // way as a network failure.
                        if (response.body() == null) {
                            // The exception only carries the status; onFailure ignores it and
                            // shows the toast.
                            onFailure(call, new IllegalStateException("HTTP " + response.code()));
                            return;
                        }
                        for (Vid_Model_Home_Templates_List category : response.body().getHomeList()) {
                            items.add(category);
                            items.addAll(category.getTemplates());
                            // Example: with an empty list, a category with 3 templates fills
                            // indices 0 to 4, with the header at 0, templates at 1 to 3 and the
                            // null slot at 4, so loadNativeAd(4) is called.
                            items.add(null);
                            // The index stays valid because items are only appended in this loop.
                            loadNativeAd(items.size() - 1);
                        }
                        // One refresh after the loop covers all rows added by every category.
                        videoListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<ViBit_Model_Home_List> call, Throwable t) {
                        findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        Toast.makeText(ViVidVideoListActivity.this, "Could not load the templates", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // Fills the null slot at index with a native ad of the network adType picks.
    public void loadNativeAd(int index) {
        // Any adType other than "admob" uses the Audience Network native ad.
        if (Vid_MyApplication.adType.equals("admob")) {
            c.g.b.c.f.a.q loaderBuilder = (c.g.b.c.f.a.q) new c.g.b.c.f.a.wt2(c.g.b.c.f.a.au2.a.c, this,
                    Vid_MyApplication.admobNativeId, new c.g.b.c.f.a.xc()).d(this, false);
            try {
                loaderBuilder.X1(new c.g.b.c.f.a.bg(new VideoListNativeAdLoadedListener(this, index)));
                loaderBuilder.k0(new c.g.b.c.f.a.ws2(new VideoListBannerListener(this, index)));
                loaderBuilder.c().T(new c.g.b.c.f.a.i1(new c.g.b.c.f.a.h1()));
            } catch (android.os.RemoteException e) {
                // A failed call is only logged; the slot stays null, and the adapter shows its
                // placeholder.
                com.google.android.gms.ads.internal.AdLog.error("Failed to load ad.", e);
            }
        } else {
            NativeAd nativeAd = new NativeAd(this, Vid_MyApplication.fbNativeId);
            // The listener gets the NativeAd object itself along with the slot index.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new VideoListNativeAdListener(this, index, nativeAd)).build());
        }
    }

    public void emptyHook() {
    }

    @Override
    public void onVideoClicked(int position, ViVid_ModelVideoList video) {
        // The template travels as Gson JSON under video_object, so the select screen must parse it
        // back.
        pendingIntent = new Intent(this, ViaVid_PlaySelectVideoActivity.class).putExtra("video_object", new Gson().toJson(video));
        // A new dialog on every tap, kept in a field where the ad listeners, which receive this
        // activity, can reach it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Ads Loading..please wait..");
        loadingDialog.show();
        if (Vid_MyApplication.adType.equals("admob")) {
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            // getInstance throws if FastSave.init has not run; when the stored flag is true, the
            // request carries npa=1 to ask for non-personalized ads.
            if (com.appizona.yehiahd.fastsave.FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            // The listener receives this activity, which holds admobInterstitialAd and
            // adDismissListener.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Vid_MyApplication.admobInterstitialId, new com.google.android.gms.ads.AdRequest(builder), new VideoListRewardedListener(this));
        } else {
            interstitialAd = new InterstitialAd(this, Vid_MyApplication.fbInterstitialId);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new VideoListAdListener(this)).build());
        }
    }

    @Override
    public void onCategoryClicked(Vid_Model_Home_Templates_List category) {
        // The category id, name and sort order go as the extras mCatID, mName and SortBy; no ad is
        // shown on this path.
        startActivity(new Intent(this, Vid_CategoryVideoListActivity.class).putExtra("mCatID", category.getId())
                .putExtra("mName", category.getName()).putExtra("SortBy", category.getSortBy()));
    }
}
