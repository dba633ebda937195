/*
 * Callback for a tap or a long press on a list item, given the item's view and its position.
 */
package com.kg.worldcontinents.Interfaces;

import android.view.View;

public interface ClickListener {
   void onClick(View view, final int position);
   void onLongClick(View view, final int position);
}
