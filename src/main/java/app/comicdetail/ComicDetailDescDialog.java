package app.comicdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnevex.ookbeecomics.android.R;

import androidx.core.text.HtmlCompat;

import com.melnevex.ookbeecomics.android.base.view.BaseDialogFragment;

/**
 * Modal that shows a comic's title and its description rendered from HTML, closed by the close
 * icon or by tapping the outer frame.
 */
public class ComicDetailDescDialog extends BaseDialogFragment {
    /**
     * Title and description travel in the arguments bundle so they are restored when the framework
     * recreates the fragment.
     */
    public static ComicDetailDescDialog newInstance(String comicTitle, String comicDesc) {
        ComicDetailDescDialog dialog = new ComicDetailDescDialog();
        Bundle args = new Bundle();
        args.putString("COMIC_TITLE_TXT_KEY", comicTitle);
        args.putString("COMIC_DESC_TXT_KEY", comicDesc);
        dialog.setArguments(args);
        return dialog;
    }

    public ComicDetailDescDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_comic_detail_desc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must have been set through newInstance; a dialog built with the bare
        // constructor has null arguments and fails here.
        String comicTitle = getArguments().getString("COMIC_TITLE_TXT_KEY");
        String comicDesc = getArguments().getString("COMIC_DESC_TXT_KEY");

        TextView titleTextView = view.findViewById(R.id.text_view_dialog_comic_detail_title);
        TextView descTextView = view.findViewById(R.id.text_view_dialog_comic_detail_desc);

        // An empty or null title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(comicTitle)) {
            titleTextView.setText(comicTitle);
        }

        descTextView.setText(HtmlCompat.fromHtml(comicDesc, HtmlCompat.FROM_HTML_MODE_LEGACY));

        final View closeButton = view.findViewById(R.id.image_view_dialog_comic_detail_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The outer frame takes clicks to act as a tap-outside dismiss.
        View touchOutsideView = view.findViewById(R.id.frame_dialog_comic_detail_desc);
        touchOutsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
