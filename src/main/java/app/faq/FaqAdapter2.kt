package app.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TutorialItemBinding
import app.model.FaqItem

class FaqAdapter2(private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<FaqAdapter2.FaqViewHolder>() {

    private val faqItems = arrayListOf<FaqItem.Item>()

    /**
     * A null or empty list is ignored, so the list shown before stays and cannot be cleared
     * through this method.
     */
    fun setItems(newItems: ArrayList<FaqItem.Item>?) {
        if (newItems.isNullOrEmpty()) return
        faqItems.clear()
        faqItems.addAll(newItems)
        // The whole list is redrawn because no per-item change is tracked.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = faqItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = TutorialItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(faqItems[position])
    }

    inner class FaqViewHolder(private val viewBinding: TutorialItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: FaqItem.Item) {
            // Stops binding if the row view has no context.
            viewBinding.root.context ?: return

            viewBinding.titleText.text = item.title
            // The red dot is shown only for items not read yet
            viewBinding.redDotText.setVisibility(
                when (item.isReaded) {
                    false -> {
                        View.VISIBLE
                    }
                    true -> {
                        // INVISIBLE rather than GONE keeps the dot's space, so titles stay aligned
                        // across rows.
                        View.INVISIBLE
                    }
                }
            )

            viewBinding.root.setOnClickListener {
                // Passes the item's own id, not the adapter position, so the callback still works
                // after setItems replaces the list.
                onClick.invoke(item.id)
            }
        }
    }
}
