/*
 * Callback that receives the toolbar and the full search text after each edit of the search field.
 */
package com.dranorex.ui.toolbar;

import android.view.View;

public abstract interface SearchTextChangeListener
{
  public abstract void onTextChanged(View toolbar, String text);
}
