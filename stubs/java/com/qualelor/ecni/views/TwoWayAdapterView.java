// Stand-in for TwoWayAdapterView of the third-party TwoWayGridView widget library, which no
// registry here serves. Only the click listener type that the app uses.
package com.qualelor.ecni.views;

import android.view.View;
import android.widget.Adapter;

/**
 * A view whose items come from an adapter and can be clicked. TwoWayGridView is one.
 */
public interface TwoWayAdapterView<T extends Adapter> {

    interface OnItemClickListener {
        /**
         * @param parent   the view whose item was clicked
         * @param view     the clicked item's view
         * @param position the clicked item's position in the adapter
         * @param id       the clicked item's row id
         */
        void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id);
    }
}
