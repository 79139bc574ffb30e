// A stand-in for com.skydoves.expandablelayout.ExpandableLayout (com.github.skydoves:expandablelayout),
// which the registry (Maven Central) doesn't serve. It inflates the layouts named by the attributes
// expandable_parentLayout and expandable_secondLayout one above the other; expand() shows the second
// layout and collapse() hides it, without animation.
package com.skydoves.expandablelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Arrays;

public class ExpandableLayout extends LinearLayout {
    private View parentLayout;
    private View secondLayout;
    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The attribute ids are found by name in the app's resources, where the library reads them
        // from its own styleable declaration.
        int parentAttr = attrId(context, "expandable_parentLayout");
        int secondAttr = attrId(context, "expandable_secondLayout");
        int expandedAttr = attrId(context, "expandable_isExpanded");
        // obtainStyledAttributes wants the attribute ids in ascending order.
        int[] ids = {parentAttr, secondAttr, expandedAttr};
        Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        int parentRes = a.getResourceId(Arrays.binarySearch(ids, parentAttr), 0);
        int secondRes = a.getResourceId(Arrays.binarySearch(ids, secondAttr), 0);
        expanded = a.getBoolean(Arrays.binarySearch(ids, expandedAttr), false);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        parentLayout = parentRes != 0 ? inflater.inflate(parentRes, this, false) : new View(context);
        secondLayout = secondRes != 0 ? inflater.inflate(secondRes, this, false) : new View(context);
        addView(parentLayout);
        addView(secondLayout);
        secondLayout.setVisibility(expanded ? VISIBLE : GONE);
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    public View getParentLayout() {
        return parentLayout;
    }

    public View getSecondLayout() {
        return secondLayout;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        secondLayout.setVisibility(VISIBLE);
    }

    public void collapse() {
        expanded = false;
        secondLayout.setVisibility(GONE);
    }
}
