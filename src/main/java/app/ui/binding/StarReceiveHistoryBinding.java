package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.ookbeecomics.android.R;

import java.util.Objects;

/**
 * ViewBinding for activity_star_receive_history.xml
 */
public final class StarReceiveHistoryBinding {
    /**
     * Root of the layout, and the same object as contentFrame.
     */
    @NonNull
    public final FrameLayout rootView;
    /**
     * Same view as rootView; the layout is expected to be a single FrameLayout.
     */
    @NonNull
    public final FrameLayout contentFrame;

    public StarReceiveHistoryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public FrameLayout getRoot() { return rootView; }

    @NonNull
    public static StarReceiveHistoryBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout root = (FrameLayout) rootView;
        // The root is passed twice, so contentFrame and rootView always refer to one view.
        return new StarReceiveHistoryBinding(root, root);
    }

    @NonNull
    public static StarReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent is applied by hand on the next line.
        View view = inflater.inflate(R.layout.activity_star_receive_history, parent, false);
        // Passing attachToParent as true with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
