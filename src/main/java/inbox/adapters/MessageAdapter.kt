package inbox.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.Inbox.MessageModel

import app.ui.binding.MessageAdapterBinding

import app.util.NumberFormatter

import app.util.buildMediumUrl

class MessageAdapter(private val messageList: ArrayList<MessageModel.Data.Item>, private val onClick: (MessageModel.Data.Item, Int) -> Unit, private val onDelete: (String, String, Int) -> Unit) :
    RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    inner class MessageViewHolder(val viewBinding: MessageAdapterBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(message: MessageModel.Data.Item) {

            viewBinding.root.context?.let { context ->

                Glide.with(context)
                    .load(message.imageUrl.buildMediumUrl())
                    .centerCrop()
                    .placeholder(context.getDrawable(R.drawable.placeholder_profile))
                    .into(viewBinding.image)

                viewBinding.description.text = message.title
                viewBinding.time.text = NumberFormatter.formatDate(message.fromDate, context)

                viewBinding.deleteIcon.setOnClickListener {
                    PopupMenu(context, it).run {
                        menuInflater.inflate(R.menu.delete_message_menu, menu)
                        setOnMenuItemClickListener {
                            // The message id and the inventory message id are passed as strings. A
                            // missing inventory message sends "0". The last argument is the row's
                            // position when the menu item is tapped.
                            onDelete(
                                message.id.toString(),
                                message.userInventoryMessages?.id?.toString() ?: "0",
                                adapterPosition
                            )
                            // Returning true marks the menu click as handled.
                            return@setOnMenuItemClickListener true
                        }
                        show()
                    }
                }

                viewBinding.root.run {
                    // A forced read shows the read background whatever the read flag says.
                    // Otherwise only isReaded == true counts as read, so null shows as unread.
                    if (message.forceMarkRead)
                        setBackgroundColor(ContextCompat.getColor(context, R.color.white_default))
                    else
                        setBackgroundColor(ContextCompat.getColor(context, if (message.userInventoryMessages?.isReaded == true) R.color.white_default else R.color.noti_non_read_bg))

                    setOnClickListener {
                        // The position is read at click time, not when the row is bound.
                        onClick(message, adapterPosition)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(messageList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val viewBinding =
            MessageAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return messageList.size
    }
}
