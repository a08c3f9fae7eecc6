/*
 * Callback that receives the search field's text when a search is triggered by the keyboard or by
 * performSearch.
 */
package com.dranorex.ui.toolbar;

public interface SearchListener {
    public abstract void onSearch(String text);
}
