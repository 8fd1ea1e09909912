/*
 * Reads its extras, picks one of three adapters by theme, and asks the view model to load the
 * subcategory. Observers then fill the shared lists, choose between the intro video and the image,
 * and toggle the loader. Row clicks arrive over EventBus: the adapters post the child id and theme
 * first, then an open event, and the handlers build the next intent from those stored values.
 * EventBus registration spans onStart to onStop; the intro player is paused in onPause and
 * released in onDestroy.
 */
package com.garravan.bayyinah.ui.subcategory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.garravan.bayyinah.R
import com.garravan.bayyinah.adapters.category.CategoryNoneThemeAdapter
import com.garravan.bayyinah.adapters.category.CategoryPhotoThemeAdapter
import com.garravan.bayyinah.adapters.category.CategoryStepsThemeAdapter
import com.garravan.bayyinah.databinding.SubcategoryActivityBinding
import com.garravan.bayyinah.events.OpenActivityEvent
import com.garravan.bayyinah.events.OpenActivityExtraEvent
import com.garravan.bayyinah.events.OpenDownloadsEvent
import com.garravan.bayyinah.events.PerformLogoutEvent
import com.garravan.bayyinah.events.SendIdEvent
import com.garravan.bayyinah.events.SendThemeEvent
import com.garravan.bayyinah.model.series.SeriesBySubcategoryDataResponse
import com.garravan.bayyinah.model.subcategories.SubcategoriesDataResponse
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.search.SearchActivity
import com.garravan.bayyinah.utils.showImage
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A subcategory opened from a category (extras subcategory_id, subcategory_name, sub_title, theme):
 * its intro video or image and its series, or its own subcategories, in the list style of its theme.
 */
@AndroidEntryPoint
class SubcategoryActivity : Hilt_SubcategoryActivity() {

    lateinit var binding: SubcategoryActivityBinding
    /**
     * Built by the factory that Hilt_SubcategoryActivity returns from
     * getDefaultViewModelProviderFactory.
     */
    private val viewModel by viewModels<SubcategoryViewModel>()

    lateinit var stepsThemeAdapter: CategoryStepsThemeAdapter
    lateinit var photoThemeAdapter: CategoryPhotoThemeAdapter
    lateinit var noneThemeAdapter: CategoryNoneThemeAdapter

    /**
     * -1 means no id yet; without a subcategory_id extra, onCreate requests the load for -1.
     */
    var subcategoryId = -1
    var subcategoryName = ""
    var headerTitle = ""
    var theme = ""
    var imageUrl = ""
    var videoId = -1
    /**
     * serieId and childSubcategoryId are set by SendIdEvent and read when the matching
     * OpenActivityExtraEvent arrives.
     */
    var serieId = -1
    var childSubcategoryId = -1
    var childTheme = ""

    /**
     * Observers append to these lists and hand the same list to all three adapters, so each
     * adapter holds the data even though only one is attached.
     */
    var seriesArrList = arrayListOf<SeriesBySubcategoryDataResponse>()
    var subcategoriesArrList = arrayListOf<SubcategoriesDataResponse>()

    private var exoPlayer: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.subcategory_activity)
        binding.viewModel = viewModel

        // All three adapters are built before the theme is read and all of them receive data; only
        // the one chosen below is attached to the RecyclerView.
        stepsThemeAdapter = CategoryStepsThemeAdapter(this, arrayListOf(), arrayListOf())
        photoThemeAdapter = CategoryPhotoThemeAdapter(this, arrayListOf(), arrayListOf())
        noneThemeAdapter = CategoryNoneThemeAdapter(this, arrayListOf(), arrayListOf())

        // Must run before the adapter choice and the header text, which read theme, headerTitle
        // and subcategoryName.
        getExtras()
        binding.rvSubcategory.layoutManager = LinearLayoutManager(this)
        // "photo" and "steps" pick their own adapters; any other theme, including a missing extra,
        // uses the plain list.
        binding.rvSubcategory.adapter = when (theme) {
            "photo" -> photoThemeAdapter
            "steps" -> stepsThemeAdapter
            else -> noneThemeAdapter
        }

        binding.tvSubcategoryHeaderTitle.text = headerTitle
        // Set before setText because setText runs text through the filters, so the name itself
        // shows upper-cased.
        binding.layoutSubcategoriesTitle.etTextInput.filters = arrayOf(InputFilter.AllCaps())
        binding.layoutSubcategoriesTitle.etTextInput.setText(subcategoryName)

        observeViewModel()
        binding.ivBack.setOnClickListener { finish() }
        binding.ivSearch.setOnClickListener {
            // The new instance only carries its class. This activity's own OpenActivityEvent
            // handler starts it and adds no extras for SearchActivity.
            EventBus.getDefault().post(OpenActivityEvent(SearchActivity()))
        }
        viewModel.getSubcategory(subcategoryId)
    }

    private fun getExtras() {
        intent.extras?.let {
            subcategoryId = it.getInt("subcategory_id", -1)
            subcategoryName = it.getString("subcategory_name", "")
            headerTitle = it.getString("sub_title", "")
            theme = it.getString("theme", "")
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            // Null counts as not loading.
            binding.rlLoader.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // Null values are ignored, so videoId and imageUrl keep their last non-null value.
        viewModel.videoId.observe(this) { it?.let { id -> videoId = id } }
        viewModel.imageUrl.observe(this) { it?.let { url -> imageUrl = url } }
        viewModel.series.observe(this) { series ->
            if (!series.isNullOrEmpty()) {
                // Null or empty emissions leave the lists and adapters untouched; non-empty ones
                // are appended.
                seriesArrList.addAll(series)
                stepsThemeAdapter.setData(seriesArrList)
                photoThemeAdapter.setDataSeries(seriesArrList)
                noneThemeAdapter.setData(seriesArrList)
            }
        }
        viewModel.subcategories.observe(this) { subcategories ->
            if (!subcategories.isNullOrEmpty()) {
                subcategoriesArrList.addAll(subcategories)
                stepsThemeAdapter.setSubcategories(subcategoriesArrList)
                photoThemeAdapter.setSubcategories(subcategoriesArrList)
                noneThemeAdapter.setSubcategories(subcategoriesArrList)
            }
        }
        // A video that should autoplay replaces the image; otherwise the image is shown.
        viewModel.videoUrl.observe(this) { videoUrl ->
            if (!videoUrl.first.isNullOrEmpty() && videoUrl.second == true) {
                binding.cvImageHolder.visibility = View.VISIBLE
                binding.rlSubcategory.visibility = View.GONE
                // The !! holds because the condition just checked that the URL is non-empty.
                playIntroVideo(videoUrl.first!!)
            } else {
                binding.rlSubcategory.visibility = View.VISIBLE
                binding.cvImageHolder.visibility = View.GONE
                // Reads the imageUrl field, which the imageUrl observer fills; the view model sets
                // imageUrl before videoUrl.
                showImage(this, imageUrl, binding.ivSubcategory, null)
            }
        }
    }

    private fun playIntroVideo(url: String) {
        // The MIME type marks the stream as HLS explicitly instead of leaving it to be inferred
        // from the URL.
        val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).setMimeType(MimeTypes.APPLICATION_M3U8).build()
        val mediaSource = HlsMediaSource.Factory(DefaultHttpDataSource.Factory().setUserAgent("exoplayer_bayyinah"))
            .createMediaSource(mediaItem)
        // A new player is built on each call; exoPlayer holds the latest one for pause and
        // release.
        val player = SimpleExoPlayer.Builder(this).build()
        exoPlayer = player
        binding.playerViewIntro.player = player
        player.setMediaSource(mediaSource)
        player.prepare()
        // Muted like the other intros when the user muted them or audio plays in the background.
        if (appPreferences.muteModeIntros == "ON" || appPreferences.isAudioOnBackground) player.volume = 0f
        // With autoplayIntroState false the player is prepared but waits paused.
        player.playWhenReady = appPreferences.autoplayIntroState
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // The buffer overlay shows only while buffering; the ready, ended and idle states
                // hide it.
                binding.rlBufferHolder.visibility =
                    if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onPause() {
        // Only paused here; the player lives until onDestroy releases it.
        exoPlayer?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        exoPlayer?.release()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check avoids a second register, which EventBus reports as an error.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Sticky, so an id posted as sticky before registration is still delivered when onStart
     * registers; MAIN runs it on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(event: SendIdEvent) {
        // Other types are ignored. Example: type "serie" with id 12 sets serieId to 12 for the
        // next series open.
        when (event.type) {
            "serie" -> serieId = event.id
            "subcategory" -> childSubcategoryId = event.id
        }
    }

    @Subscribe
    fun event(event: SendThemeEvent) {
        childTheme = event.theme
    }

    /**
     * A row opens either a nested subcategory or a series, with the ids the adapters sent just
     * before; this subcategory's name becomes the next screen's header.
     */
    @Subscribe
    fun event(event: OpenActivityExtraEvent) {
        // The activity instance in the event only supplies its class.
        val intent = Intent(this, event.activity::class.java)
        if (event.activity is SubcategoryActivity) {
            intent.putExtra("subcategory_id", childSubcategoryId)
            intent.putExtra("theme", childTheme)
        } else {
            // A series screen receives its id under the same subcategory_id key.
            intent.putExtra("subcategory_id", serieId)
        }
        intent.putExtra("subcategory_name", event.extra)
        // event.extra becomes the next screen's subcategory_name.
        intent.putExtra("sub_title", subcategoryName)
        startActivity(intent)
    }

    @Subscribe
    fun event(event: OpenActivityEvent) {
        val intent = Intent(this, event.activity::class.java)
        // Every target except search gets from=home_screen and the intro videoId, which stays -1
        // until the view model reports one.
        if (event.activity !is SearchActivity) {
            intent.putExtra("from", "home_screen")
            intent.putExtra("id", videoId)
        }
        startActivity(intent)
    }

    @Subscribe
    fun event(event: OpenDownloadsEvent) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("extra", "open_downloads")
        // The flags clear the existing task before MainActivity starts in it; finish() also ends
        // this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    @Subscribe
    fun event(event: PerformLogoutEvent) {
        performLogout()
    }
}
