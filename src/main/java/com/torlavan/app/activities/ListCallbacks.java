/*
 * Callback contract with one method receiving a ListView and one taking no arguments.
 */
package com.torlavan.app.activities;

import android.widget.ListView;

public interface ListCallbacks {
  void onListLoaded(ListView listView);
  void onLoaded();
}
