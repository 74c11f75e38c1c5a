/*
 * Shows one category's videos in a two-column staggered grid, fetched page by page from a Retrofit
 * service, with native ad slots mixed into the list and interstitial ads placed before navigation.
 * onCreate reads the category and sort extras, sets up the adapter, pull-to-refresh, the sort
 * popup and an endless-scroll listener, then calls loadVideos. Each successful response appends
 * videos to the shared items list, with a null placeholder at every ninth position where a native
 * ad is requested, and records the video ids so the next page can exclude them. reloadVideos
 * clears that state and starts again from page one; both pull-to-refresh and the sort popup use
 * it. Video taps and back presses store a pendingIntent and pendingAction, and the interstitial
 * callbacks act on them once the ad closes or fails.
 */
package melvaria.vividbits.vidbits.Activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.VideoOptions
import c.g.b.c.f.a.a5
import c.g.b.c.f.a.au2
import c.g.b.c.f.a.bg
import c.g.b.c.f.a.d2
import c.g.b.c.f.a.dt2
import c.g.b.c.f.a.h1
import c.g.b.c.f.a.i1
import c.g.b.c.f.a.n
import c.g.b.c.f.a.q
import c.g.b.c.f.a.s1
import c.g.b.c.f.a.t1
import c.g.b.c.f.a.ws2
import c.g.b.c.f.a.wt2
import c.g.b.c.f.a.xc
import c.g.b.c.f.a.yt2

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson

import app.adapter.VideoAdapter
import app.ads.CategoryInterstitialCallback
import app.ads.CategoryNativeAdListener
import app.ads.CategoryBannerAdListener
import app.ads.CategoryNativeBannerCallback
import app.databinding.ActivityCategoryDataBinding
import app.listener.EndlessRecyclerViewScrollListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Objects

import melvaria.vividbits.vidbits.R
import melvaria.vividbits.vidbits.Vid_MyApplication
import melvaria.vividbits.vidbits.models.ViVid_ModelVideoList
import melvaria.vividbits.vidbits.models.Vid_Model_VideoRefactor
import melvaria.vividbits.vidbits.models.Vid_Model_Video_List
import melvaria.vividbits.vidbits.webservice.APIInterfaceNew

/**
 * Implements VideoAdapter.OnVideoClickListener because onCreate passes this activity to the
 * VideoAdapter constructor as its listener, so grid taps arrive in onVideoClicked.
 */
class Vid_CategoryVideoListActivity : AppCompatActivity(), VideoAdapter.OnVideoClickListener {
    /**
     * Created only in onVideoClicked's AdMob path and dismissed by adListener. showInterstitialAd
     * uses its own local dialog and never touches this field.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    /**
     * The playback intent built on a video tap. It is started after an interstitial is dismissed
     * or fails to load.
     */
    @JvmField var pendingIntent: Intent? = null

    lateinit var apiService: APIInterfaceNew

    lateinit var videoAdapter: VideoAdapter
    /**
     * True while a next-page request is in flight. onLoadMore sets it and the loadVideos callbacks
     * clear it. On an error it also decides between showing the no-internet view and silently
     * allowing another try, and it decides whether the scroll listener gets attached.
     */
    var isLoadingMore = false
    /**
     * True during a pull-to-refresh reload. It stops reloadVideos from also showing the centre
     * progress bar and stops a second refresh from starting.
     */
    var isRefreshing = false
    /**
     * Ids of every video loaded since the last reload. onLoadMore sends them as the excluded ids:
     * ["12", "15"] prints as "[12, 15]", and once the brackets are stripped it becomes "12, 15".
     */
    var loadedVideoIds = ArrayList<String?>()
    /**
     * Gets ",id" appended for each loaded video and is reset to "" by reloadVideos. For example,
     * ids 12 then 15 give ",12,15".
     */
    var loadedIds: String = ""
    /**
     * Set to true by each sort choice in the popup and cleared after the next successful response.
     */
    var isFreshLoad = true
    /**
     * Incremented by each onLoadMore and reset to 1 by reloadVideos. The request itself pages by
     * excluding ids, not by this number.
     */
    var currentPage = 1

    var categoryId: String? = null
    var categoryName: String? = null
    /**
     * The "newest" default is overwritten in onCreate by the "SortBy" extra, which is null when
     * the extra is absent. The popup later sets it to random, popular, newest or oldest.
     */
    var sortOrder: String? = "newest"
    var binding: ActivityCategoryDataBinding? = null
    var filterPopup: PopupWindow? = null

    var adRequest: AdRequest? = null

    var mAdView: com.google.android.gms.ads.AdView? = null

    var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * 1 means start pendingIntent and 2 means finish the activity. showInterstitialAd's listener
     * reads it after the ad is dismissed or errors. Any other value does nothing.
     */
    var pendingAction = 0
    @JvmField var rewardedAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    /**
     * instance and currentActivity are static and point to the most recently created activity.
     * onCreate must set them before they are used as context by the adapter, the popup, the online
     * checks and native ad loading. endlessScrollListener is replaced on every onCreate.
     */
    companion object {
        lateinit var instance: Vid_CategoryVideoListActivity
        lateinit var currentActivity: Activity

        var endlessScrollListener: EndlessRecyclerViewScrollListener? = null
    }

    @SuppressLint("WrongConstant")
    override fun onVideoClicked(position: Int, video: ViVid_ModelVideoList?) {
        val intent = Intent(instance, ViaVid_PlaySelectVideoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("video_object", Gson().toJson(video))
        pendingIntent = intent
        pendingAction = 1
        if (Vid_MyApplication.adType.equals("admob")) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.setMessage("Ads Loading..please wait..")
            progressDialog!!.show()
            val extras = Bundle()
            // The "npa" = "1" bundle asks AdMob for non-personalized ads. It is attached only when
            // the stored SHOW_NON_PERSONALIZE_ADS flag is true; otherwise a plain request is
            // built.
            extras.putString("npa", "1")
            if (com.appizona.yehiahd.fastsave.FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                val aDRequest3 =
                    AdRequest.Builder()
                aDRequest3.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                adRequest = AdRequest(aDRequest3)
            } else {
                val aDRequest4 = AdRequest.Builder()
                adRequest = AdRequest(aDRequest4)
            }
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this@Vid_CategoryVideoListActivity,
                Vid_MyApplication.admobInterstitialId,
                adRequest!!,
                CategoryInterstitialCallback(this@Vid_CategoryVideoListActivity)
            )
        } else {
            showInterstitialAd()
        }
    }

    /**
     * Does not call super. Back, including the toolbar back button, only finishes the activity
     * after the interstitial from showInterstitialAd is dismissed or errors, through pendingAction
     * 2.
     */
    override fun onBackPressed() {
        pendingAction = 2
        showInterstitialAd()
    }

    // Load a banner Ad
    fun loadBannerAd() {
        // Adds at most one banner: a bannerContainer that already has a child is left alone, so
        // repeated calls never stack banners. AdMob gets an anchored adaptive banner sized to the
        // screen width; any other ad type gets a 50dp Facebook banner.
        if (isNetworkAvailable()) {
            if (Vid_MyApplication.adType == "admob") {
                val adRequest: AdRequest
                val shouldShowNonPersonalizedAd =
                    com.appizona.yehiahd.fastsave.FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)
                if (isNetworkAvailable()) {
                    if (binding!!.content.bannerContainer.childCount <= 0) {
                        mAdView = com.google.android.gms.ads.AdView(this)
                        val display = windowManager.defaultDisplay
                        val outMetrics = DisplayMetrics()
                        display.getMetrics(outMetrics)
                        val density = outMetrics.density
                        val adWidthPixels = outMetrics.widthPixels.toFloat()
                        // The adaptive size needs the width in dp. For example, 1080 px at density
                        // 2.625 gives 411 dp.
                        val adWidth =
                            (adWidthPixels / density).toInt() //then divide it by the screen density of the phone
                        mAdView!!.setAdSize(
                            com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                this,
                                adWidth
                            )
                        )
                        mAdView!!.setAdUnitId(Vid_MyApplication.admobBannerId)
                        if (shouldShowNonPersonalizedAd) {
                            val aDRequest =
                                AdRequest.Builder()
                            val extras = Bundle()
                            extras.putString("npa", "1")
                            aDRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                            adRequest = AdRequest(aDRequest)
                        } else {
                            val aDRequest = AdRequest.Builder()
                            adRequest = AdRequest(aDRequest)
                        }
                        binding!!.content.bannerContainer.addView(mAdView)
                        mAdView!!.loadAd(adRequest)
                    }
                }
            } else {
                val unitId = Vid_MyApplication.admobBannerId
                // Registers this fixed device id as a test device with the Facebook ads SDK before
                // the banner is requested.
                AdSettings.addTestDevice("20961e49-39e2-4930-bae6-24da51657ec5")
                if (isNetworkAvailable()) {
                    if (binding!!.content.bannerContainer.childCount <= 0) {
                        // The Facebook banner uses fbBannerId at a fixed 50dp height. It is added
                        // to the container before loadAd so the childCount check above sees it on
                        // later calls.
                        val adBanner = AdView(this, Vid_MyApplication.fbBannerId, AdSize.BANNER_HEIGHT_50)
                        binding!!.content.bannerContainer.addView(adBanner)
                        adBanner.loadAd()
                    }
                }
            }
        }
    }

    /**
     * Dismissal closes the dialog and opens the stored intent; showing only closes it. Both require
     * progressDialog to have been created first.
     */
    @JvmField var adListener: FullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            progressDialog!!.dismiss()
            startActivity(pendingIntent)
        }

        override fun onAdShowedFullScreenContent() {
            progressDialog!!.dismiss()
        }
    }

    fun releaseAds() {
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The order matters. binding must exist before loadBannerAd and every view call, instance must
     * be set before the adapter and the online checks, and apiService must be created before
     * loadVideos. The endless-scroll listener is built here but only attached after the first
     * successful response.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityCategoryDataBinding>(this, R.layout.activity_category_data)
        instance = this
        currentActivity = this
        if (isNetworkAvailable()) {
            try {
                // A banner failure is caught and printed so the rest of the screen setup still
                // runs.
                loadBannerAd()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reads the extras "mCatID", "mName" and "SortBy". loadVideos parses categoryId with
        // Integer.parseInt, so the caller must pass it as a numeric string.
        if (intent != null) {
            categoryId = intent.getStringExtra("mCatID")
            categoryName = intent.getStringExtra("mName")
            sortOrder = intent.getStringExtra("SortBy")
        }
        // Two columns, scrolling vertically.
        layoutManager = StaggeredGridLayoutManager(2, LinearLayout.VERTICAL)
        binding!!.content.recyclerView.setLayoutManager(layoutManager)
        videoAdapter = VideoAdapter(items, instance, this)
        binding!!.content.recyclerView.setAdapter(videoAdapter)
        apiService = melvaria.vividbits.vidbits.utils.AppUtils.getClient().create(APIInterfaceNew::class.java)
        binding!!.titleText.setText(categoryName)
        if (melvaria.vividbits.vidbits.utils.AppUtils.isOnline(instance)) {
            loadVideos(sortOrder, categoryId, "")
        } else {
            // When offline with nothing loaded, the no-internet view is shown. Its retry button
            // below loads again only if the device is online by then.
            if (items.size == 0) {
                binding!!.content.noInternetView.layout.setVisibility(View.VISIBLE)
            }
        }
        binding!!.content.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding!!.content.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh starts only when something is already loaded and no load-more or
                // refresh is running. It marks isRefreshing so reloadVideos skips the centre
                // progress bar.
                if (items.size > 0) {
                    if (!isLoadingMore && !isRefreshing) {
                        isRefreshing = true
                        reloadVideos()
                    }
                }
            }
        })
        binding!!.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        binding!!.filterButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                initiatePopupWindow(binding!!.filterButton)
            }
        })
        binding!!.content.noInternetView.retryButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (melvaria.vividbits.vidbits.utils.AppUtils.isOnline(instance)) {
                    binding!!.content.noInternetView.layout.setVisibility(View.GONE)
                    loadVideos(sortOrder, categoryId, "")
                }
            }
        })
        // The page argument is ignored. Each call bumps currentPage, shows the bottom spinner and
        // requests videos excluding everything already loaded; isLoadingMore blocks repeat
        // triggers until the response arrives.
        endlessScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                if (!isLoadingMore) {
                    isLoadingMore = true
                    currentPage++
                    binding!!.content.loadMoreProgress.setVisibility(View.VISIBLE)
                    // For example, loadedVideoIds ["a1", "b2"] becomes "a1, b2". An empty list
                    // sends "", the same as the first load.
                    loadVideos(
                        sortOrder, categoryId,
                        if (loadedVideoIds.isNotEmpty()) loadedVideoIds.toString()
                            .replace("[", "").replace("]", "").trim() else ""
                    )
                }
            }

            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)
            }
        }
    }

    /**
     * Destroys any Google NativeAdView or Facebook NativeAd held in items. Video entries and null
     * placeholders are skipped, and exceptions are only printed.
     */
    public override fun onDestroy() {
        super.onDestroy()
        try {
            for (i in items.indices) {
                if (items[i] is NativeAdView) {
                    val adView = items[i] as NativeAdView
                    adView.destroy()
                } else if (items[i] is NativeAd) {
                    val nativeAd = items[i] as NativeAd
                    nativeAd.destroy()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    /**
     * The list that backs the adapter; onCreate passes this same list to VideoAdapter. It holds
     * video items, null placeholders at ad slots, and any native ad objects placed there. Although
     * it is declared after onCreate, it is initialized when the object is constructed, so it
     * already exists when onCreate uses it.
     */
    @JvmField val items = ArrayList<Any?>()
    /**
     * Inflates the sort menu and shows it near the top-right: 15dp from the right edge and the
     * toolbar height plus 20dp from the top. Each of the four options sets sortOrder, marks a
     * fresh load, reloads the list and closes the popup. Any exception while building it is only
     * printed.
     */
    fun initiatePopupWindow(view: View) {
        try {
            val layoutInflater =
                instance.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val inflate = layoutInflater.inflate(R.layout.layout_filter_popup, null, false)
            val layoutRandom: LinearLayout = inflate.findViewById(R.id.layout_random)
            val layoutPopular: LinearLayout = inflate.findViewById(R.id.layout_popular)
            val layoutLatest: LinearLayout = inflate.findViewById(R.id.layout_latest)
            val layoutOldest: LinearLayout = inflate.findViewById(R.id.layout_oldest)
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            filterPopup = PopupWindow(inflate, width, height)
            filterPopup!!.isFocusable = true
            filterPopup!!.isOutsideTouchable = false
            filterPopup!!.showAtLocation(
                binding!!.filterButton,
                Gravity.RIGHT or Gravity.TOP,
                melvaria.vividbits.vidbits.utils.AppUtils.dpToPx(15.0),
                binding!!.toolbar.getHeight() + melvaria.vividbits.vidbits.utils.AppUtils.dpToPx(20.0)
            )
            layoutRandom.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    sortOrder = "random"
                    isFreshLoad = true

                    reloadVideos()

                    filterPopup!!.dismiss()
                }
            })
            layoutPopular.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    sortOrder = "popular"
                    isFreshLoad = true

                    reloadVideos()

                    filterPopup!!.dismiss()
                }
            })
            layoutLatest.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    sortOrder = "newest"
                    isFreshLoad = true

                    reloadVideos()

                    filterPopup!!.dismiss()
                }
            })
            layoutOldest.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    sortOrder = "oldest"
                    isFreshLoad = true

                    reloadVideos()

                    filterPopup!!.dismiss()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false when there is no active network, because the !! throws and the catch turns
     * that into false. Otherwise it returns isConnectedOrConnecting.
     */
    fun isNetworkAvailable(): Boolean {
        return try {
            val activeNetworkInfo =
                ((getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo)!!
            activeNetworkInfo.isConnectedOrConnecting
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Sends the sort order, the category id parsed to Int, and the comma-joined excluded ids.
     * Retrofit's enqueue runs the request off the main thread and, on Android, delivers these
     * callbacks on the main thread, so they can touch views and items directly.
     */
    fun loadVideos(sort_by: String?, category_id: String?, excluded_ids: String?) {
        val call = apiService.getTemplatesBooMain(sort_by, Integer.parseInt(category_id), excluded_ids)
        call.enqueue(object : Callback<Vid_Model_Video_List> {
            override fun onResponse(
                call: Call<Vid_Model_Video_List>,
                response: Response<Vid_Model_Video_List>
            ) {
                // Connectivity is checked again when the response arrives. If the device is
                // offline by then, the response is dropped, and the spinners and both loading
                // flags are cleared so the user can try again.
                if (melvaria.vividbits.vidbits.utils.AppUtils.isOnline(this@Vid_CategoryVideoListActivity)) {
                    response.code()
                    val resource = response.body()
                    if (resource != null && resource.status) {
                        response.toString()
                        val gson = Gson()
                        val jsonInString = gson.toJson(resource)
                        val videoRefactor: Vid_Model_VideoRefactor? = resource.videoRefactor
                        val templates = videoRefactor!!.templates
                        val returnList = ArrayList<Any?>()
                        if (templates != null) {
                            // counter starts at items.size so ad slots continue across pages. On a
                            // first page of 20 videos, videos take positions 0 to 8, a null goes
                            // at 9, videos at 10 to 17, a null at 18, then a video at 19. A later
                            // page starting at size 20 puts its next null at 27.
                            var counter = items.size
                            for (item in templates) {
                                // every ninth position gets a null placeholder while a native ad is requested for it
                                if (counter != 0 && counter % 9 == 0) {
                                    returnList.add(null)
                                    // Uses the companion's currentActivity as the context for the
                                    // native ad request.
                                    val currentActivity: Activity = Vid_CategoryVideoListActivity.currentActivity
                                    // For AdMob, it requests one native ad for this slot with
                                    // video starting muted. CategoryNativeBannerCallback and
                                    // CategoryBannerAdListener both receive the activity and the
                                    // slot index counter. A RemoteException in any setup step is
                                    // only logged; if building the loader throws, the catch branch
                                    // still constructs an AdLoader, so the load call below always
                                    // has a loader.
                                    if (Vid_MyApplication.adType == "admob") {
                                        val videoOptionsBuilder = VideoOptions.Builder()
                                        videoOptionsBuilder.startMuted = true
                                        val videoOptions = VideoOptions(videoOptionsBuilder)
                                        val nativeAdUnitId = Vid_MyApplication.admobNativeId
                                        Objects.requireNonNull(currentActivity, "context cannot be null")
                                        val clientApi: yt2 = au2.a.c
                                        val adapterCreator = xc()
                                        val adLoaderBuilder = wt2(
                                            clientApi,
                                            currentActivity,
                                            nativeAdUnitId,
                                            adapterCreator
                                        ).d(currentActivity, false) as q
                                        try {
                                            val videoOptionsParcel = d2(videoOptions)
                                            adLoaderBuilder.C2(a5(4, false, -1, false, 1, videoOptionsParcel, true, 0))
                                        } catch (e: RemoteException) {
                                            com.google.android.gms.ads.internal.AdLog.warn("Failed to specify native ad options", e)
                                        }
                                        val nativeAdLoadedListener =
                                            CategoryNativeBannerCallback(this@Vid_CategoryVideoListActivity, counter)
                                        try {
                                            adLoaderBuilder.X1(bg(nativeAdLoadedListener))
                                        } catch (e: RemoteException) {
                                            com.google.android.gms.ads.internal.AdLog.warn("Failed to add google native ad listener", e)
                                        }
                                        val loaderAdListener =
                                            CategoryBannerAdListener(this@Vid_CategoryVideoListActivity, counter)
                                        try {
                                            adLoaderBuilder.k0(ws2(loaderAdListener))
                                        } catch (e: RemoteException) {
                                            com.google.android.gms.ads.internal.AdLog.warn("Failed to set AdListener.", e)
                                        }
                                        val adLoader: com.google.android.gms.ads.AdLoader = try {
                                            val nativeAdLoader: n = adLoaderBuilder.c()
                                            val requestParcel: dt2 = dt2.a
                                            com.google.android.gms.ads.AdLoader(currentActivity, nativeAdLoader, requestParcel)
                                        } catch (e: RemoteException) {
                                            com.google.android.gms.ads.internal.AdLog.error("Failed to build AdLoader.", e)
                                            val emptyLoader = t1()
                                            val fallbackLoader = s1(emptyLoader)
                                            val requestParcel: dt2 = dt2.a
                                            com.google.android.gms.ads.AdLoader(currentActivity, fallbackLoader, requestParcel)
                                        }
                                        val requestBuilder = h1()
                                        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                                        val request = i1(requestBuilder)
                                        try {
                                            adLoader.c_4.T(adLoader.a.a(adLoader.b, request))
                                        } catch (e: RemoteException) {
                                            com.google.android.gms.ads.internal.AdLog.error("Failed to load ad.", e)
                                        }
                                    } else {
                                        // The Facebook path builds a NativeAd with fbNativeId. Its
                                        // CategoryNativeAdListener gets the activity, the slot
                                        // index and the ad itself, then the load starts.
                                        val nativeAd =
                                            NativeAd(currentActivity, Vid_MyApplication.fbNativeId)

                                        val adConfig: NativeAdBase.NativeAdLoadConfigBuilder? =
                                            nativeAd.buildLoadAdConfig()

                                        adConfig!!.withAdListener(
                                            CategoryNativeAdListener(this@Vid_CategoryVideoListActivity, counter, nativeAd)
                                        )
                                        nativeAd.loadAd(adConfig.build())
                                    }
                                    // Moves past the placeholder so the current video takes the
                                    // next position.
                                    counter++
                                }
                                returnList.add(item)
                                counter++
                            }
                        }
                        // The new rows are appended only after the loop. Their indices match the
                        // counter values given to the ad listeners only because counter started at
                        // items.size.
                        items.addAll(returnList)
                        videoAdapter.notifyItemRangeInserted(videoAdapter.itemCount, items.size)
                        // Records ids from the returned templates only, never from placeholders.
                        // These ids feed the exclusion list for the next load-more.
                        for (i in resource.videoRefactor.templates) {
                            loadedVideoIds.add(i.id)
                        }
                        for (i in resource.videoRefactor.templates) {
                            loadedIds = loadedIds + "," + i.id
                        }
                        // The scroll listener is attached only after a first load or a reload
                        // succeeds. reloadVideos removes it before loading again, so it is not
                        // added twice.
                        if (!isLoadingMore) {
                            binding!!.content.recyclerView.addOnScrollListener(endlessScrollListener!!)
                        }
                        if (isLoadingMore) {
                            isLoadingMore = false
                        }
                        isRefreshing = false
                        if (isFreshLoad) {
                            isFreshLoad = false
                        }
                    } else {
                        // A failed status or an empty body (an HTTP error) on the first load shows
                        // the no-internet view; on a load-more it only clears the flag so further
                        // scrolling can try again.
                        if (!isLoadingMore) {
                            binding!!.content.noInternetView.layout.setVisibility(View.VISIBLE)
                        } else {
                            isLoadingMore = false
                        }
                        isRefreshing = false
                    }
                    // On every online response, success or not, this hides both progress
                    // indicators and stops the swipe animation.
                    setLoadingVisible(false)
                    if (binding!!.content.swipeRefresh.isRefreshing) {
                        binding!!.content.swipeRefresh.setRefreshing(false)
                    }
                } else {
                    if (binding!!.content.swipeRefresh.isRefreshing) {
                        binding!!.content.swipeRefresh.setRefreshing(false)
                    }
                    setLoadingVisible(false)
                    isRefreshing = false
                    isLoadingMore = false
                }
            }

            override fun onFailure(
                call: Call<Vid_Model_Video_List>,
                t: Throwable
            ) {
                t.message.toString()
                // Ends like a failed status: the first load shows the no-internet view and its
                // retry; every flag and spinner is cleared so paging and refresh can try again.
                if (!isLoadingMore) {
                    binding!!.content.noInternetView.layout.setVisibility(View.VISIBLE)
                }
                isLoadingMore = false
                isRefreshing = false
                setLoadingVisible(false)
                binding!!.content.swipeRefresh.setRefreshing(false)
            }
        })
    }

    /**
     * Hides the no-internet view, shows the centre progress bar unless a pull-to-refresh already
     * shows its own spinner, and scrolls to the top. After 200 ms on the main thread it destroys
     * native ads, clears items and ids, and notifies the adapter. It also detaches the scroll
     * listener, resets the paging fields and loads page one with no exclusions.
     */
    fun reloadVideos() {
        if (binding!!.content.noInternetView.layout.getVisibility() == View.VISIBLE) {
            binding!!.content.noInternetView.layout.setVisibility(View.GONE)
        }
        if (!isRefreshing) {
            setLoadingVisible(true)
        }
        binding!!.content.recyclerView.scrollToPosition(0)

        //clear prev list and load new.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                try {
                    for (i in items.indices) {
                        if (items[i] is NativeAdView) {
                            val adView = items[i] as NativeAdView
                            adView.destroy()
                        } else if (items[i] is NativeAd) {
                            val nativeAd: NativeAd = items[i] as NativeAd
                            nativeAd.destroy()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                items.clear()
                loadedVideoIds.clear()
                videoAdapter.notifyDataSetChanged()

                // The next successful non-load-more response attaches the listener again.
                binding!!.content.recyclerView.removeOnScrollListener(endlessScrollListener!!)
                loadedIds = ""
                currentPage = 1
                loadVideos(sortOrder, categoryId, "")
            }
        }, 200L)
    }

    /**
     * true shows only the centre progress bar; false hides both it and the bottom load-more
     * spinner.
     */
    fun setLoadingVisible(loadingVisible: Boolean) {
        if (loadingVisible) {
            binding!!.content.progressBar.setVisibility(View.VISIBLE)
        } else {
            binding!!.content.progressBar.setVisibility(View.GONE)
            binding!!.content.loadMoreProgress.setVisibility(View.GONE)
        }
    }

    /**
     * Always loads a Facebook interstitial, whatever adType is, behind a local progress dialog.
     * When it loads, the dialog closes and the ad is shown. When the ad is dismissed, or loading
     * errors, the dialog closes and pendingAction decides whether to open pendingIntent or finish.
     */
    fun showInterstitialAd() {


        val progressDialog = ProgressDialog(this@Vid_CategoryVideoListActivity)


        progressDialog.setMessage("Ads Loading..please wait..")

        progressDialog.show()
        val unitId = Vid_MyApplication.admobBannerId


        AdSettings.addTestDevice("20961e49-39e2-4930-bae6-24da51657ec5")
        val interstitialAd =
            InterstitialAd(this@Vid_CategoryVideoListActivity, Vid_MyApplication.fbInterstitialId)


        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {

                override fun onInterstitialDisplayed(ad: Ad) {


                    progressDialog.dismiss()
                }

                override fun onInterstitialDismissed(ad: Ad) {

                    progressDialog.dismiss()


                    // 1 comes from a video tap and 2 from back; on any other value the activity
                    // simply stays.
                    when (pendingAction) {
                        1 -> startActivity(pendingIntent)

                        2 -> finish()
                    }
                }

                override fun onError(ad: Ad, error: AdError) {

                    progressDialog.dismiss()
                    when (pendingAction) {
                        1 -> startActivity(pendingIntent)

                        2 -> finish()
                    }
                }

                override fun onAdLoaded(ad: Ad) {

                    progressDialog.dismiss()

                    // isAdLoaded is checked before show, so show is only called on an ad that is
                    // ready.
                    if (interstitialAd.isAdLoaded) {
                        interstitialAd.show()

                    }

                }

                override fun onAdClicked(ad: Ad) {
                }

                override fun onLoggingImpression(ad: Ad) {
                }
            }).build()

        )

    }
}
