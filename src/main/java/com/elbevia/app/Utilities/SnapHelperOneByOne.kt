package com.elbevia.app.Utilities

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapHelperOneByOne : LinearSnapHelper() {

    // Snaps to the currently centred item regardless of fling velocity, so a fling moves one item at most.
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // Returning NO_POSITION leaves the fling to the default scroll behaviour.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }
        // No snap view, as with an empty list, also gives NO_POSITION.
        val currentView: View = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val currentPosition = layoutManager.getPosition(currentView)
        return if (currentPosition != RecyclerView.NO_POSITION) {
            currentPosition
        } else RecyclerView.NO_POSITION
    }
}
