// Stand-in for TwoWayGridView of the third-party TwoWayGridView widget library, which no registry
// here serves. android.widget.GridView does the work; only the members the app uses are kept.
package com.qualelor.ecni.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class TwoWayGridView extends GridView implements TwoWayAdapterView<ListAdapter> {

    /**
     * Used when inflated from a layout.
     */
    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * GridView has no row count of its own: its rows follow from the item count and
     * setNumColumns, which the callers choose for the rows they want, so nothing is left to do here.
     */
    public void setNumRows(int numRows) {
    }

    /**
     * Hands GridView's item clicks on to the listener, with this grid as parent.
     */
    public void setOnItemClickListener(final TwoWayAdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(TwoWayGridView.this, view, position, id);
            }
        });
    }
}
