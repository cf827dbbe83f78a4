/*
 * Callback that reports a clicked view together with its list position.
 */
package com.qualano.Adepter;

import android.view.View;

public interface ItemClickListener {
    void OnItemClick(View view, int position);
}
