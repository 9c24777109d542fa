/*
 * A TV screen for filtering a game catalogue by notes: a horizontal row of main titles, a row of
 * sub-titles, a strip of chosen tags and a four-column grid of matching games. loadData fetches
 * the note tree and the full game list, and keeps that list in games so a reset can show it again
 * without a new request. The listener objects from app.game.sort get this activity and call back
 * into getTagData, searchData, resetSelection and updateResetState. setListeners and the public
 * methods read lateinit fields that initView assigns, so they can only run after it.
 */
package com.callera.tvthumb.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.callera.tvthumb.bean.NoteEntity
import com.callera.tvthumb.bean.resp.game.GameEntity
import com.callera.tvthumb.bean.resp.game.ModelPageMode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.domoko.thumb.R
import com.selnovel.common.adapter.BaseQuickCheckAdapter
import com.selnovel.common.api.RxObserver
import com.selnovel.common.base.MBaseActivity
import com.selnovel.common.view.focus.FocusRecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import app.game.sort.BackClickListener
import app.game.sort.MainTitleFocusListener
import app.game.sort.MainTitleItemClickListener
import app.game.sort.NoteIdMapper
import app.game.sort.NoteListMapper
import app.game.sort.ResetClickListener
import app.game.sort.ResultItemClickListener
import app.game.sort.SubTitleFocusListener
import app.game.sort.SubTitleItemClickListener
import app.game.sort.TagDataObserver
import app.net.api.GameService as GameApiServiceHelper
import app.dialog.ImageUrls
import decoration.GridSpacingDecoration
import api.SchedulerTransformers as RxSchedulers
import app.util.FocusScaleHelper
import com.rxjava.rxlife.RxLife
import app.contract.EventListener
import me.jessyan.autosize.utils.AutoSizeUtils

class GameSortActivity : MBaseActivity<EventListener>() {

    private lateinit var mainTitleRecyclerView: FocusRecyclerView
    private lateinit var subTitleRecyclerView: FocusRecyclerView
    private lateinit var tagRecyclerView: FocusRecyclerView
    private lateinit var resultRecyclerView: FocusRecyclerView
    private lateinit var mainTitleAdapter: BaseQuickCheckAdapter<NoteEntity, BaseViewHolder>
    private lateinit var subTitleAdapter: BaseQuickCheckAdapter<NoteEntity, BaseViewHolder>
    private lateinit var tagAdapter: BaseQuickAdapter<NoteEntity, BaseViewHolder>
    private lateinit var resultAdapter: BaseQuickAdapter<GameEntity, BaseViewHolder>
    private lateinit var btnRest: ImageView
    private lateinit var resetLayout: ViewGroup

    companion object {
        /**
         * Starts this screen from any Context.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GameSortActivity::class.java))
        }
    }

    override fun setListeners(savedInstanceState: Bundle?) {
        // Each listener gets the activity itself so it can reach the adapters and the public
        // methods below.
        btnRest.setOnClickListener(ResetClickListener(this))
        mainTitleAdapter.setOnItemClickListener(MainTitleItemClickListener(this))
        subTitleAdapter.setOnItemClickListener(SubTitleItemClickListener(this))
        // The tag list is watched through an adapter data observer, so any setNewData on
        // tagAdapter, including the empty list from resetSelection, is reported to it.
        tagAdapter.registerAdapterDataObserver(TagDataObserver(this))
        resultAdapter.setOnItemClickListener(ResultItemClickListener(this))
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_game_sort
    }

    override fun initView(savedInstanceState: Bundle?) {
        mainTitleRecyclerView = findViewById(R.id.mainMenuLayout)
        subTitleRecyclerView = findViewById(R.id.subMenuLayout)
        btnRest = findViewById(R.id.btn_rest)
        tagRecyclerView = findViewById(R.id.tags)
        resultRecyclerView = findViewById(R.id.recyclerView)
        resetLayout = findViewById(R.id.reset_layout)

        val backLayout = findViewById<View>(R.id.iv_back)
        // Both back and reset scale up while focused, as the other screens' buttons do.
        FocusScaleHelper.createFocusHelper(backLayout, btnRest)
        backLayout.setOnClickListener(BackClickListener(this))

        // isSelected mirrors each note's isChecked, so the row shows which main title is checked
        // apart from which one has focus.
        mainTitleAdapter = object : BaseQuickCheckAdapter<NoteEntity, BaseViewHolder>(R.layout.item_main_menu_title) {
            override fun convert(viewHolder: BaseViewHolder, item: NoteEntity) {
                val title = viewHolder.getView<TextView>(R.id.tv_title)
                title.text = item.name
                title.isSelected = item.isChecked
                // One shared focus listener instance is set on every bound row.
                viewHolder.itemView.onFocusChangeListener = MainTitleFocusListener.listener
            }
        }.apply { setCheckMode(1) }

        mainTitleRecyclerView.adapter = mainTitleAdapter
        mainTitleRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)


        subTitleAdapter = object : BaseQuickCheckAdapter<NoteEntity, BaseViewHolder>(R.layout.item_sub_menu_title) {
            override fun convert(viewHolder: BaseViewHolder, item: NoteEntity) {
                val subTitle = viewHolder.getView<TextView>(R.id.tv_title)
                subTitle.text = item.name
                subTitle.isSelected = item.isChecked
                viewHolder.itemView.onFocusChangeListener = SubTitleFocusListener.listener
            }
        }.apply { setCheckMode(1) }
        subTitleRecyclerView.adapter = subTitleAdapter
        subTitleRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)


        tagAdapter = object : BaseQuickAdapter<NoteEntity, BaseViewHolder>(R.layout.item_simple_tag) {
            override fun convert(viewHolder: BaseViewHolder, item: NoteEntity) {
                viewHolder.setText(R.id.tv_title, item.name)

            }
        }
        tagRecyclerView.adapter = tagAdapter
        tagRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)


        // Each game cell shows its title and loads the horizontal poster through Glide from the
        // URL built by ImageUrls.
        resultAdapter = object : BaseQuickAdapter<GameEntity, BaseViewHolder>(R.layout.item_game_type_01) {
            override fun convert(viewHolder: BaseViewHolder, item: GameEntity) {
                viewHolder.setText(R.id.tv_type_four_name, item.title)
                val imageView = viewHolder.getView<ImageView>(R.id.iv_type_four_poster)
                Glide.with(imageView).load(ImageUrls.buildImageUrl(item.tp_img_horizontal)).into(imageView)
            }
        }
        resultRecyclerView.adapter = resultAdapter
        resultRecyclerView.layoutManager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
        // Spacing is given in dp and converted to pixels for the current screen through
        // AutoSizeUtils.
        resultRecyclerView.addItemDecoration(GridSpacingDecoration.create(1, AutoSizeUtils.dp2px(mContext, 20F),
                AutoSizeUtils.dp2px(mContext, 14F)))
        // Starts hidden, the same state updateResetState(true) leaves it in.
        resetLayout.visibility = View.GONE
    }

    /**
     * Returns the adapter's live list, so searchData sees whatever tags are shown at the moment of
     * the call.
     */
    fun getTagData():List<NoteEntity>{
        return tagAdapter.data
    }

    /**
     * Clears isChecked on every child of every main title, null entries skipped, then checks the
     * first main title again and empties the sub-title and tag rows.
     */
    fun resetSelection() {
        mainTitleAdapter.data.forEach { menu ->
            menu?.child?.forEach { item ->
                item?.isChecked = false
            }
        }
        mainTitleAdapter.checkPosition(0, true)
        subTitleAdapter.setNewData(emptyList())
        tagAdapter.setNewData(emptyList())
    }

    /**
     * Two independent requests, both bound to this activity's lifecycle through RxLife: the note
     * tree for the menus and the full game list for the grid.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        GameApiServiceHelper.getInstance()
                .notes
                .map(NoteListMapper.mapper)
                .map(NoteIdMapper.mapper)
                .compose(RxSchedulers.ioToMain())
                .`as`(RxLife.`as`(this))
                .subscribe(object : RxObserver<List<NoteEntity>>(this, false) {
                    override fun onSuccess(data: List<NoteEntity>) {
                        mainTitleAdapter.setNewData(data)
                        // The first main title is checked as soon as the menus arrive.
                        mainTitleAdapter.checkPosition(0, true)
                    }
                })

        GameApiServiceHelper.getInstance().apply {
            getAllGames().compose(RxSchedulers.ioToMain()).`as`(RxLife.`as`(this@GameSortActivity))
                    .subscribe(object : RxObserver<List<GameEntity>>(mContext, false) {
                        override fun onSuccess(data: List<GameEntity>) {
                            // Kept so updateResetState can restore the unfiltered list.
                            games = data
                            resultAdapter.setNewData(games)
                            resultAdapter.setEnableLoadMore(false)
                        }

                        // Only delegates to RxObserver's default failure handling.
                        override fun onFailure(errorCode: Int, description: String) {
                            super.onFailure(errorCode, description)
                        }
                    })
        }

    }

    /**
     * Unfiltered games from loadData; empty until that request succeeds.
     */
    private var games: List<GameEntity> = emptyList()
    /**
     * Zero-based page of the current search; searchData reads it again when a reply arrives, not
     * only when the request is sent.
     */
    var page = 0
    /**
     * A reply with at least this many games is treated as a full page.
     */
    private val pageSize = 20
    /**
     * Bumped whenever a new search or a reset begins, so replies from an earlier chain are
     * ignored.
     */
    private var searchGeneration = 0
    /**
     * Requests one page of games matching the ids of the given notes, and keeps chaining requests
     * for the next page while replies come back full.
     */
    fun searchData(data: List<NoteEntity>) {


        // Only a first-page request starts a new chain; the follow-up pages keep the generation of
        // the chain they belong to.
        if (page == 0) {
            searchGeneration++
        }
        val generation = searchGeneration
        // The generation is bumped before this check, so a first-page call with no tags still
        // makes any pending replies stale.
        if (ObjectUtils.isEmpty(data)){
            return
        }
        val values = data.map { it.id }
        GameApiServiceHelper.getInstance().apply {
            searchGames(values,page,pageSize).compose(RxSchedulers.ioToMain()).`as`(RxLife.`as`(this@GameSortActivity))
                    .subscribe(object : RxObserver<ModelPageMode<GameEntity>>(this@GameSortActivity, false) {
                        override fun onSuccess(data: ModelPageMode<GameEntity>) {
                            // A reply from a chain that was superseded by a newer search or a
                            // reset is dropped, even if it arrives later.
                            if (generation != searchGeneration) {
                                return
                            }
                            // The first page replaces the grid; later pages append and end the
                            // adapter's load-more state.
                            if (page == 0) {
                                resultAdapter.setNewData(data.data)
                            }
                            else {
                                data.data?.let { resultAdapter.addData(it) }
                                resultAdapter.loadMoreComplete()
                            }
                            // A full page means more results may follow, so fetch the next one
                            if (data.data != null && data.data.size >= pageSize) {
                                // Example with 45 matches: pages 0 and 1 return 20 each and each
                                // starts the next request, page 2 returns 5 and the chain stops
                                // with 45 games shown.
                                page++
                                searchData(getTagData())
                            }
                        }

                    })
        }
    }

    /**
     * true means reset: hide the reset layout, mark the button selected, clear all selections and
     * show the full list again; false only shows the reset layout and clears the button's selected
     * state.
     */
    fun updateResetState(resetFlag: Boolean) {
        if (resetFlag) {
            resetLayout.visibility = View.GONE
        } else {
            resetLayout.visibility = View.VISIBLE
        }
        btnRest.isSelected = resetFlag
        if (resetFlag) {
            resetSelection()
        }
        if (resetFlag){
            // Makes any search reply still in flight stale, so it can't overwrite the restored
            // full list.
            searchGeneration++
            resultAdapter.setNewData(games)
            resultAdapter.setEnableLoadMore(false)
            // Moves focus back to the first main title, if that row is currently laid out.
            mainTitleRecyclerView.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
        }
    }


}
