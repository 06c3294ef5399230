/*
 * Shows TaltaZo cards with at most one banner row mixed in. setBanner stores the banner and calls
 * refreshData, which passes the data manager's current list to swapData. applyFinalFilter receives
 * a finished list and inserts a TaltaZo wrapping the banner, unless UserSession says the banner
 * was already shown. A row counts as a banner exactly when taltazoBannerModel is set, and
 * getItemViewType, onBindViewHolder, getResourceId and createViewHolder all follow that split.
 * Tapping the banner opens its deep link through the injected navigator, and tapping close
 * refreshes the list and marks the banner as shown.
 */
package app.taltazo.ui

import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.map.marker.UserSession
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.common.BooleanCallback
import app.ui.loadmore.BaseViewHolder
import app.ui.view.hide
import app.ui.view.loadImageWithListener
import app.ui.view.setVisibilityState
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.taltazo.model.TaltazoBannerCampaignModel
import com.ixlevio.fuel.TaltazoCardViewHolder
import javax.inject.Inject
import ui.base.SortedListHelper

/**
 * Adapter class for taltazo list. it provides taltazo card or banner view type list
 * based on data items
 */
class TaltaZoBannerAdapter(
    private val items: List<TaltaZo>?,
    private val loadingListener: BooleanCallback?
) : TaltaZoBaseAdapter<TaltaZo>(items) {
    /**
     * getItemViewType returns these two values, and getResourceId and createViewHolder map them
     * back to a layout and a holder.
     */
    private val cardViewType = 1
    private var bannerViewType = 0

    /**
     * While this is null, getBannerTag returns null and no banner row is inserted.
     */
    private var banner: TaltazoBannerCampaignModel.Banner? = null

    @Inject
    lateinit var activityNavigator: dagger.Lazy<Navigator>

    /**
     * Injection happens at construction, so activityNavigator is set before any banner click reads
     * it.
     */
    init {
        ServiceLocator.getInstance().appComponent.inject(this)
    }

    override fun getResourceId(viewType: Int): Int {
        return if (viewType == cardViewType) R.layout.item_taltazo else R.layout.item_list_banner
    }

    override fun onBindViewHolder(holder: BaseViewHolder<TaltaZo>, position: Int) {
        // Rows are told apart by taltazoBannerModel, the same test getItemViewType uses, so the
        // casts always match the holder type.
        if (currentList[position].taltazoBannerModel != null) {
            (holder as BannerViewHolder).bind(currentList[position])
        } else {
            // Card rows bind the manager's current copy, looked up by uniqueId, not the list
            // element itself; a null id or a failed lookup leaves the holder unbound.
            currentList[position].uniqueId?.let { uniqueId ->
                TaltaZoDataManager.getInstance().getItemFromId(
                    uniqueId
                )?.run {
                    (holder as TaltazoCardViewHolder).bind(this)
                }
            }
        }
    }

    inner class BannerViewHolder(itemView: View) : BaseViewHolder<TaltaZo>(itemView) {
        override fun bind(item: TaltaZo) {
            // The close icon stays hidden until the image loads and onResourceReady decides
            // whether to show it.
            itemView.findViewById<AppCompatImageView>(R.id.iv_close).hide()
            val banner = item.taltazoBannerModel
            banner?.let {
                it.image_path?.let {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_banner_image)
                        .loadImageWithListener(it, 0,
                            object : RequestListener<Drawable> {
                                // Returning true tells Glide this listener handled the failure,
                                // and the whole banner row is hidden.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ) =
                                    true.apply {
                                        itemView.hide()
                                    }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // The icon is shown only when dismissable is true; null or
                                    // false keeps it hidden.
                                    itemView.findViewById<AppCompatImageView>(R.id.iv_close)
                                        .setVisibilityState(banner.dismissable == true)
                                    // Returning false lets Glide put the drawable into the view as
                                    // usual.
                                    return false
                                }
                            }

                        )
                }
            }
        }

        /**
         * The listeners are set once per holder, so the banner click looks up the row position at
         * tap time instead of capturing an item.
         */
        override fun setup() {
            itemView.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
                onCloseClick(this@TaltaZoBannerAdapter, it)
            }

            itemView.findViewById<AppCompatImageView>(R.id.iv_banner_image).apply {
                setOnClickListener {
                    onBannerClick(
                        this@BannerViewHolder,
                        this@TaltaZoBannerAdapter,
                        it
                    )
                }
            }
        }

        private fun onCloseClick(adapter: TaltaZoBannerAdapter, view: View) {
            adapter.refreshData()
            UserSession.setTaltazoBannerShown()
        }

        private fun onBannerClick(
            holder: BannerViewHolder,
            adapter: TaltaZoBannerAdapter,
            view: View
        ) {
            // A holder that is being removed or not yet laid out reports NO_POSITION, and indexing
            // currentList with -1 would throw.
            val adapterPos = holder.adapterPosition
            if (adapterPos == RecyclerView.NO_POSITION) {
                return
            }
            // A banner without a deep link makes the tap do nothing.
            adapter.currentList[adapterPos].taltazoBannerModel?.deep_link?.let {
                adapter.activityNavigator.get()?.showMessage(holder.itemView.context, it)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (currentList[position].taltazoBannerModel != null) bannerViewType else cardViewType
    }

    /**
     * TaltaZoListController.updateSelectedWallet looks up the wallet by this number as a string.
     */
    override fun getAdapterType(): Int {
        return 2
    }

    /**
     * Refresh adapter data
     */
    //region 🚀 Data Changes 🚀
    public override fun refreshData() {
        (TaltaZoDataManager.getInstance().dataList as? List<TaltaZo>)?.let {
            // The cast checks only that the container is a List, not the element types, and any
            // other value skips the refresh.
            swapData(
                it
            )
        }
    }

    /**
     * Example: with 2 rows the banner is appended as the third row. With 3 rows it is appended at
     * index 3. With 5 rows it is inserted at index 3 and the old rows 3 and 4 shift down.
     */
    override fun applyFinalFilter(finalList: ArrayList<TaltaZo>): ArrayList<TaltaZo> {
        if (!UserSession.isTaltazoBannerShown()) {
            getBannerTag()?.run {
                if (finalList.size <= 3) {
                    finalList.add(this)
                } else {
                    finalList.add(3, this)
                }
            }
        }
        return finalList
    }

    fun getBannerTag(): TaltaZo? {
        // The banner is wrapped in an empty TaltaZo, so its uniqueId is the default value and it
        // diffs against other such rows.
        val tag = banner?.let {
            // A new wrapper is built on each call.
            return@let TaltaZo().apply { taltazoBannerModel = it }
        }
        return tag
    }

    fun setBanner(value: TaltazoBannerCampaignModel.Banner?) {
        banner = value
        // The refresh is what inserts or removes the banner row after a change.
        refreshData()
    }

    override fun onFilterChanged(isLoading: Boolean) {
        // The controller passes this callback in to show or hide its loader view.
        loadingListener?.onResult(isLoading)
    }

    /**
     * The second element is the descending flag, as in the controller's sorter factories; false
     * here, unlike the controller's default sorter.
     */
    private val sorter: Pair<SortedListHelper<TaltaZo>, Boolean> = Pair(
        StatusThenUpdatedSorter(),
        false
    )

    override fun createSorterPair(): Pair<SortedListHelper<TaltaZo>, Boolean>? {
        return sorter
    }
    //endregion

    override fun createDiffer(): DiffUtil.ItemCallback<TaltaZo> {
        return TaltaZoDiffCallback()
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<TaltaZo> {
        return if (viewType == cardViewType) {
            // The card holder gets the card layout from getResourceId, and any other type gets the
            // banner holder.
            TaltazoCardViewHolder(view)
        } else {
            BannerViewHolder(view)
        }
    }

    class TaltaZoDiffCallback : DiffUtil.ItemCallback<TaltaZo>() {
        // Called by the DiffUtil to decide whether two object represent the same Item.
        // In our case, if the id matches.
        override fun areItemsTheSame(oldTaltazo: TaltaZo, newTaltazo: TaltaZo): Boolean {
            // Rows match by uniqueId alone, so an item keeps its row across re-sorting.
            return oldTaltazo.uniqueId == newTaltazo.uniqueId
        }

        // Called by the DiffUtil when the test for areItemsTheSame() returns true for two objects
        // to check if the items have the same data
        // (i.e if you're using RecyclerView, then it'll check for contents of a view are same).
        override fun areContentsTheSame(oldTaltazo: TaltaZo, newTaltazo: TaltaZo): Boolean {
            // Equality depends on TaltaZo's equals; without an override, rows compare by reference
            // and always rebind on refresh.
            return oldTaltazo == newTaltazo
        }
    }
}
