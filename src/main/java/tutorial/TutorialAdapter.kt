package tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.TutorialItem
import app.ui.binding.TutorialItemBinding

class TutorialAdapter(
    private val onClick: (Int, String) -> Unit
) : RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder>() {

    /**
     * The adapter owns this copy; the caller's list is not kept.
     */
    private val tutorialList = ArrayList<TutorialItem>()

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        val item = tutorialList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        return TutorialViewHolder(
            TutorialItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * A null or empty list is ignored, so the items already shown stay on screen.
     */
    fun submitList(list: ArrayList<TutorialItem>?) {
        if (list?.isNotEmpty() == true) {
            tutorialList.clear()
            tutorialList.addAll(list)
            // Redraws every row, since no diff is computed.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return tutorialList.size
    }

    inner class TutorialViewHolder(
        private val viewBinding: TutorialItemBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: TutorialItem) {
            viewBinding.root.context?.also {
                with(viewBinding.root) {
                    viewBinding.apply {
                        titleText.text = item.title
                        // INVISIBLE keeps the dot's space in the layout, so titles stay aligned
                        // whether or not an item has been read.
                        redDotText.visibility = if (item.isReaded) View.INVISIBLE else View.VISIBLE
                        // The listener goes on the whole row, not just the title.
                        setOnClickListener {
                            // A null title is passed as an empty string, but the id may still be
                            // null.
                            onClick.invoke(item.id, item.title ?: "")
                        }
                    }
                }
            }
        }
    }
}
