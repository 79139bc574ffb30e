/*
 * Maps adapter positions onto a list framed by up to four kinds of row and leaves each kind's
 * holder to a subclass. getItemCount adds one for each enabled extra row, getItemViewType picks
 * the kind from the position, and onCreateViewHolder dispatches to the matching create method.
 * Subclasses bind rows themselves and use getRealPosition to index the list.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of items framed by optional extra rows, in this order: the header, the items, the footer
 * and the bottom row. The item list is read on every count, so changes to it show after a notify.
 */
abstract class BaseChapterAdapter<T>(
    private val items: List<T>?,
    private val hasHeader: Boolean,
    private val hasFooter: Boolean,
    private val hasBottom: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER = 2
        const val TYPE_BOTTOM = 3
    }

    abstract fun createHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun createFooterViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun createBottomViewHolder(inflater: LayoutInflater?, parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * A null list counts as empty, so only the extra rows show.
     */
    private fun itemSize(): Int = items?.size ?: 0

    private fun headerCount(): Int = if (hasHeader) 1 else 0

    /**
     * The index in the item list of the row at this adapter position.
     */
    fun getRealPosition(position: Int): Int = position - headerCount()

    override fun getItemCount(): Int =
        headerCount() + itemSize() + (if (hasFooter) 1 else 0) + (if (hasBottom) 1 else 0)

    /**
     * Example with a header, 3 items, a footer and a bottom row, 6 rows in all: position 0 is the
     * header, and 1 to 3 are items 0 to 2. Position 4 (index 3, equal to the size) is the footer
     * and 5 is the bottom row. Without a footer, index 3 falls through to the bottom row.
     */
    override fun getItemViewType(position: Int): Int {
        val index = getRealPosition(position)
        return when {
            hasHeader && position == 0 -> TYPE_HEADER
            index < itemSize() -> TYPE_ITEM
            hasFooter && index == itemSize() -> TYPE_FOOTER
            else -> TYPE_BOTTOM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> createHeaderViewHolder(inflater, parent)
            TYPE_FOOTER -> createFooterViewHolder(inflater, parent)
            TYPE_BOTTOM -> createBottomViewHolder(inflater, parent)
            else -> createItemViewHolder(inflater, parent)
        }
    }
}
