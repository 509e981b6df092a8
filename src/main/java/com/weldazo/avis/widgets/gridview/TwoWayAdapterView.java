package com.weldazo.avis.widgets.gridview;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Base class for a view whose children are supplied by an {@link Adapter}.
 * Child views cannot be added or removed directly.
 */
public abstract class TwoWayAdapterView<T extends Adapter> extends ViewGroup {

    /**
     * Whether the view is laid out vertically.
     */
    protected boolean vertical = true;

    /**
     * Position of the selected child
     */
    @ViewDebug.ExportedProperty
    int selectedPosition = -1;

    /**
     * Position to jump to when the view performs layout.
     */
    @ViewDebug.ExportedProperty
    int nextSelectedPosition = -1;

    /**
     * Sync mode that anchors on the selected position.
     */
    static final int SYNC_SELECTED_POSITION = 0;

    /**
     * Sync mode that anchors on the first position.
     */
    static final int SYNC_FIRST_POSITION = 1 ;

    /**
     * Starts at -1, the same "no position" value used by the selection fields.
     */
    int pendingPosition = -1;

    boolean changed;

    /**
     * Height at the last layout.
     */
    private int heightPx;

    /**
     * Width at the last layout.
     */
    private int widthPx;

    /**
     * Long.MIN_VALUE means "no id" for this field and the three id fields below.
     */
    long syncRowId = Long.MIN_VALUE;

    long nextSelectedId = Long.MIN_VALUE;

    long nextSelectedRowId = Long.MIN_VALUE;

    long lastSelectedId = Long.MIN_VALUE;

    /**
     * The first position shown in the view.
     */
    @ViewDebug.ExportedProperty
    int firstPosition = 0;

    /**
     * Synchronization mode.
     */
    int syncMode;

    /**
     * Position used as the sync anchor.
     */
    int syncPosition;

    /**
     * Set by saveSyncState once children exist. setSelectedPositionInt updates the sync anchor
     * only while this is true.
     */
    boolean syncValid = false;

    boolean inLayout = false;

    /**
     * Height or width of the view, depending on the orientation, when the sync state was saved.
     */
    long syncExtent;

    boolean needSync = false;

    /**
     * Kept so subclasses can reach the construction context.
     */
    protected Context context;

    public TwoWayAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;


    }


    public TwoWayAdapterView(Context context, AttributeSet attrs, int attrsId) {
        super(context, attrs, attrsId);

        this.context = context;
    }

    /**
     * Moves all children horizontally by the given offset.
     */
    public final void offsetChildrenLeftAndRight(int offset) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            getChildAt(index).offsetLeftAndRight(offset);
        }
    }

    /**
     * Moves all children vertically by the given offset.
     */
    public final void offsetChildrenTopAndBottom(int offset) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            getChildAt(index).offsetTopAndBottom(offset);
        }
    }


    @Override
    protected final boolean canAnimate() {
        // Always reports false, so layout animations never run for this view, whatever the base
        // class returns.
        super.canAnimate();
        return false;
    }

    /**
     * Maps positions unchanged. It is package-private and not final, so subclasses in the package
     * can remap.
     */
    int translatePosition(int position) {
        return position ;
    }

    /**
     * Stores the current selection and extent so they can be restored later.
     */
    final void saveSyncState() {
        // With no children nothing is saved, and syncValid keeps its previous value.
        if (getChildCount() > 0) {
            syncValid = true;

            if ( vertical) {
                // Uses the size recorded at the last onLayout, not the current size.
                syncExtent =   heightPx;
            } else {
                syncExtent = widthPx;
            }

            // The child index is nextSelectedPosition - firstPosition, e.g. position 12 with
            // firstPosition 10 is child 2. An index outside the children gives null, which is
            // checked below.
            if (this.nextSelectedPosition >= 0) {
                // There is a selection. Save it.

                // Find the cell which contains the selection
                View selectedView = getChildAt(nextSelectedPosition - firstPosition);
                // The row id comes from nextSelectedId, while the position comes from
                // selectedPosition.
                syncRowId = nextSelectedId;
                syncPosition = selectedPosition;

                if (selectedView != null) {
                    if ( vertical) {
                        selectedView.getTop();
                    } else {
                        selectedView.getLeft();
                    }
                }
                syncMode = SYNC_SELECTED_POSITION;
            } else {
                View child = getChildAt(0);
                checkFocus();
                int pos = firstPosition;
                syncRowId = -1;
                syncPosition = pos;
                if (child != null) {
                    if (vertical) {
                        child.getTop();
                    } else {
                        child.getLeft();
                    }
                }
                // Anchors on the first visible position when there is no pending selection.
                syncMode = SYNC_FIRST_POSITION;
            }
        }
    }

    public abstract void checkFocus();

    /**
     * Set the selected position of the listView
     * @param position Position to select
     */
    final void setSelectedPositionInt(int position) {
        // checkFocus runs after selectedPosition is updated, so it sees the new value.
        selectedPosition = position;
        checkFocus();
        // Clears the pending selected id on every call, even for negative positions.
        nextSelectedId = Long.MIN_VALUE;
        if (syncValid) {
            if (syncMode == SYNC_SELECTED_POSITION) {
                // A negative position leaves the sync anchor unchanged. A non-negative one
                // replaces it and clears the saved row id.
                if (position >= 0) {
                    syncPosition = position;
                    syncRowId = Long.MIN_VALUE;
                }
            }
        }
    }

    /**
     * Clear out all next selection data. This does not hide selection.
     */
    final void resetNextSelection() {
        // These reset values match the fields' initial values.
        nextSelectedPosition = -1;
        checkFocus();
        nextSelectedRowId = Long.MIN_VALUE;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only records the size for saveSyncState. No children are positioned here.
        heightPx = getHeight();
        widthPx = getWidth();
    }

    /**
     * Always makes the view non-focusable.
     */
    @Override
    public final void setFocusable(boolean focusable) {
        checkFocus();
        // The argument is ignored. checkFocus still runs first.
        super.setFocusable(false);
    }

    /**
     * Always makes the view non-focusable in touch mode.
     */
    @Override
    public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
        checkFocus();
        super.setFocusableInTouchMode(false);
    }


    @Override
    public final void setOnClickListener(OnClickListener listener) {
        // Always throws. Item clicks are not handled through the view's own click listener.
        throw new RuntimeException("Don't call setOnClickListener for an AdapterView. " +
                "You probably want setOnItemClickListener instead");
    }



    /**
     * Children may not be added or removed directly. Every add and remove overload throws
     * UnsupportedOperationException.
     */
    @Override
    public final void addView(View child) {
        throw new UnsupportedOperationException("addView(View) is not supported in AdapterView");
    }

    @Override
    public final void addView(View child, int index) {
        throw new UnsupportedOperationException("addView(View, int) is not supported in AdapterView");
    }

    @Override
    public final void addView(View child, LayoutParams params) {
        throw new UnsupportedOperationException("addView(View, LayoutParams) "
                + "is not supported in AdapterView");
    }

    @Override
    public final void addView(View child, int index, LayoutParams params) {
        throw new UnsupportedOperationException("addView(View, int, LayoutParams) "
                + "is not supported in AdapterView");
    }

    @Override
    public final void removeView(View child) {
        throw new UnsupportedOperationException("removeView(View) is not supported in AdapterView");
    }

    @Override
    public final void removeViewAt(int index) {
        throw new UnsupportedOperationException("removeViewAt(int) is not supported in AdapterView");
    }

    @Override
    public final void removeAllViews() {
        throw new UnsupportedOperationException("removeAllViews() is not supported in AdapterView");
    }

    /**
     * Saves only this view's own state, not that of its children.
     */
    @Override
    protected final void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Children's state is not saved here, only this view's own.
        dispatchFreezeSelfOnly(container);
    }

    /**
     * Restores only this view's own state, not that of its children.
     */
    @Override
    protected final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Restore matches save: only this view's own state is restored.
        dispatchThawSelfOnly(container);
    }



    /**
     * Context menu info without extra data.
     */
    public static final class EmptyContextMenuInfo implements ContextMenu.ContextMenuInfo {
    }


}
