/*
 * Shows a game's detail screen on a TV-style, focus-driven layout: it reads a GameEntity and an
 * exit flag from the launching Intent, binds the views, and fills in the title, tags,
 * descriptions, score and images. It also loads comments and a horizontal strip of related games.
 * initData and setupRecyclerView read entity and recyclerView, which initView assigns, so initView
 * has to run before them. The companion accessors let code outside the class, such as the listener
 * objects built with this activity, reach its private views and state.
 */
package com.callera.tvthumb.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.shape.ShapeTextView
import com.callera.tvthumb.bean.resp.game.CommentEntity
import com.callera.tvthumb.bean.resp.game.GameEntity
import com.callera.tvthumb.bean.resp.game.ModelPageMode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.domoko.thumb.R
import com.expand.demo.expandtextview.ExpandTextView
import com.selnovel.common.api.RxObserver
import com.selnovel.common.base.MBaseActivity
import com.selnovel.common.view.focus.FocusRecyclerView
import com.view.text.TagTextView
import com.blankj.utilcode.util.ObjectUtils as ListUtils
import com.blankj.utilcode.util.LogUtils as LogUtils2
import com.bumptech.glide.Glide as ImageLoader
import lib.thumb.app.listener.BackClickListener
import lib.thumb.app.listener.ExpandListener
import lib.thumb.app.listener.ExpendClickListener
import lib.thumb.app.listener.ImageLoadListener
import lib.thumb.app.listener.ItemClickListener
import lib.thumb.app.listener.PlayClickListener
import lib.thumb.app.listener.ScoreClickListener
import lib.thumb.app.listener.ShowAnimationTask
import lib.thumb.app.listener.StarClickListener
import app.net.api.GameService as GameApiServiceHelper
import app.dialog.ImageUrls
import decoration.LinearSpacingDecoration as SpaceItemDecoration
import api.SchedulerTransformers
import app.util.ScaledBitmapTarget as BlurTransform
import app.util.FocusScaleHelper
import com.rxjava.rxlife.RxLife
import app.contract.EventListener
import modules.app.core.db.ActReceiveHistoryDb
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 说明:游戏详情
 *
 */

class GameDetailActivity : MBaseActivity<EventListener>() {

    private lateinit var tvSimpleDes: TextView
    private lateinit var tvGameName: TextView
    private lateinit var tagTextView: TagTextView
    private lateinit var tvExpend: ShapeTextView
    private lateinit var expendTextView: ExpandTextView
    private lateinit var recyclerView: FocusRecyclerView
    private lateinit var ivBack: ImageView
    companion object {
        @JvmStatic
        fun start(context: Context, entity: GameEntity, exitApp: Boolean) {
            val intent = Intent(context, GameDetailActivity::class.java)
            intent.putExtra("data", entity)
            intent.putExtra("exitApp", exitApp)
            context.startActivity(intent)
        }
        /**
         * Each accessor only forwards a private member, or the base class's mActivity and
         * isReady(), without copying or checking it.
         */
        fun getFragmentActivity(activity: GameDetailActivity) = activity.mActivity
        fun getEntity(activity: GameDetailActivity) = activity.entity
        fun isExitApp(activity: GameDetailActivity) = activity.exitApp
        fun isReady(activity: GameDetailActivity) = activity.isReady()
        fun getExpendTextView(activity: GameDetailActivity) = activity.expendTextView
        fun getTvExpend(activity: GameDetailActivity) = activity.tvExpend
        fun getIvBg(activity: GameDetailActivity) = activity.ivBg
        fun getContainer(activity: GameDetailActivity) = activity.container
    }

    /**
     * Stays false unless the launching Intent carries "exitApp"; initView overwrites it.
     */
    private var exitApp: Boolean = false
    lateinit var entity: GameEntity

    private lateinit var ivGameLogo: ImageView
    private lateinit var ivStar: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvScore: TextView
    private lateinit var ivPlay: ImageView
    private lateinit var ratingBar: RatingBar
    private lateinit var tvPercent: TextView
    private lateinit var ivBg: ImageView
    private lateinit var container: View

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_game_detail
    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerView()
        // The comment request is tied to this activity's lifecycle through RxLife, and a failure
        // only writes the message to the log, so the screen does not change.
        GameApiServiceHelper.getInstance().getGameComments(entity.game_id.toString()).compose(SchedulerTransformers.ioToMain()).`as`(RxLife.`as`(this))
                .subscribe(object : RxObserver<CommentEntity>(this, false) {
                    override fun onSuccess(t: CommentEntity) {

                    }

                    override fun onFailure(code: Int, msg: String?) {
                        LogUtils2.e(msg)
                    }
                })
    }

    /**
     * Each listener receives the activity itself and works through the companion accessors, so it
     * depends on initView having already bound these views.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        ivBack.setOnClickListener(BackClickListener(this))
        ivPlay.setOnClickListener(PlayClickListener(this))
        tvExpend.setOnClickListener(ExpendClickListener(this))
        tvScore.setOnClickListener(ScoreClickListener(this))
        ivStar.setOnClickListener(StarClickListener(this))
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The cast throws if "data" is missing or has another type, so the activity can only be
        // opened with an entity, as start() provides.
        entity = intent.getSerializableExtra("data") as GameEntity
        exitApp = intent.getBooleanExtra("exitApp", false)

        tvSimpleDes = findViewById(R.id.tv_simple_des)
        tvGameName = findViewById(R.id.tv_name)
        ivGameLogo = findViewById(R.id.iv_game)
        ivBg = findViewById(R.id.iv_bg)
        container = findViewById(R.id.container)
        ivBack = findViewById(R.id.iv_back)

        tagTextView = findViewById(R.id.tv_tag)
        expendTextView = findViewById(R.id.tv_expend_view)
        tvExpend = findViewById(R.id.tv_expend)

        recyclerView = findViewById(R.id.recyclerView)

        ivStar = findViewById(R.id.iv_thumb)
        tvScore = findViewById(R.id.tv_score)
        ivPlay = findViewById(R.id.iv_play)
        ratingBar = findViewById(R.id.ratingBar)
        tvPercent = findViewById(R.id.tv_percent)
        progressBar = findViewById(R.id.progressBar)
        // The star shows the stored collect flag; StarClickListener toggles from what it shows.
        ivStar.isSelected = ActReceiveHistoryDb.getCollectGames().any { it.game_id == entity.game_id }

        // An empty tag list still calls setTextTag with an empty list. A longer list is cut on the
        // entity itself, so 11 tags become the first 8, and later readers of entity.tags see only
        // those.
        if (ListUtils.isEmpty(entity.tags)) {
            tagTextView.setTextTag(ArrayList<String>())
        } else {
            if(entity.tags.size>8) entity.tags = entity.tags.subList(0, 8)
            tagTextView.setTextTag(entity.tags)
        }
        tvGameName.text = entity.title
        // The description gets the "简介:" prefix only when it is non-empty; otherwise the view is
        // cleared to an empty string.
        tvSimpleDes.text = if (TextUtils.isEmpty(entity.description)) "" else "简介:${entity.description}"
        expendTextView.setContentTextSize(15f).setContent(entity.game_desc).setExpand(true, ExpandListener.instance)

        // The score is read out of 10. For a score of 8.66, the rating becomes 4.33 stars, the
        // text becomes "87%" because %.0f rounds, and the progress becomes 86 because toInt
        // truncates. A null score leaves all three views at their layout values.
        entity.score?.let {
            ratingBar.rating = it.toFloat() / 2
            val percent = String.format("%.0f", it.toFloat() / 10 * 100)
            tvPercent.text = "$percent%"
            progressBar.progress = (it.toFloat() / 10 * 100).toInt()
        }

        // Every image step and the delayed animation share this try, so an exception in any of
        // them skips what follows in the block and is only printed.
        try {
            ImageLoader.with(ivGameLogo).load(ImageUrls.buildImageUrl(entity.tp_common_img))
                    .placeholder(R.drawable.image_load_placeholder)
                    .error(R.drawable.image_load_error).into(ivGameLogo)
            // The background uses the second 1080p image when there is more than one, and
            // otherwise the first. An empty list makes get(0) throw, which lands in the catch and
            // also skips the animation post.
            ImageLoader.with(ivBg).asBitmap().load(ImageUrls.buildImageUrl(if (entity.img_1080p.size > 1) {
                entity.img_1080p?.get(1)
            } else {
                entity.img_1080p?.get(0)
            })).placeholder(R.drawable.image_load_placeholder)
                    .error(R.drawable.image_load_error)
                    .listener(ImageLoadListener(this))
                    .into(BlurTransform(ivBg, true))

            // ShowAnimationTask is posted 1000 ms later, after the image loads have been started.
            postDelayed(ShowAnimationTask.instance, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These five views get the focus scaling behaviour; they are the ones that also receive
        // click listeners.
        FocusScaleHelper.createFocusHelper(ivBack, ivStar, tvScore, tvExpend, ivPlay)
    }

    /**
     * Builds the adapter first and then starts the request, so the response always has an adapter
     * to fill.
     */
    private fun setupRecyclerView() {
        val adapter = object : BaseQuickAdapter<GameEntity, BaseViewHolder>(R.layout.item_exit_app_dialog) {
            override fun convert(helper: BaseViewHolder, item: GameEntity) {
                val view = helper.getView<ImageView>(R.id.iv_type_four_poster)
                // The poster is decoded at 195×250 dp converted to pixels for this screen, rather
                // than at the image's own size.
                ImageLoader.with(mActivity).load(ImageUrls.buildImageUrl(item.tp_img_vertical))
                        .override(AutoSizeUtils.dp2px(mActivity, 195f), AutoSizeUtils.dp2px(mActivity, 250f))
                        .into(view)
            }
        }
        // Horizontal list with a 30 dp spacing decoration; taps on items go to ItemClickListener
        // with this activity.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpaceItemDecoration(0,AutoSizeUtils.dp2px(mActivity,30f),0))
        adapter.onItemClickListener = ItemClickListener(this)

        GameApiServiceHelper.getInstance().getRelatedGames(entity.game_id, 0, 50).compose(SchedulerTransformers.ioToMain())
                .`as`(RxLife.`as`(this)).subscribe(object : RxObserver<ModelPageMode<GameEntity>>(this, false) {
                    override fun onSuccess(mode: ModelPageMode<GameEntity>) {
                        // setNewData replaces the whole list with this response, so the strip
                        // shows only the games returned by this one request.
                        adapter.setNewData(mode.data)
                    }
                })
    }

}
