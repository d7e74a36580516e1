// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver).
package com.beloo.widget.chipslayoutmanager.gravity;

/** The android.view.Gravity of the item at a position within its row (its vertical part is used). */
public interface IChildGravityResolver {
    int getItemGravity(int position);
}
