/*
 * A concrete toolbar that inflates its content layout into itself during construction and keeps
 * references to the back button, the menu icon and menu text, the search entry and input areas,
 * the search field and the progress view. It is the click listener for the back button, menu icon
 * and menu text, and it forwards each click to the back or action listener stored in BaseToolbar.
 * Edits to the search field go through a TextWatcher to the SearchTextChangeListener. The keyboard
 * search key and performSearch both send the field's text to the SearchListener. The other methods
 * change visibility, icons, text and backgrounds of the inflated children.
 */
package com.dranorex.ui.toolbar;

import com.dranorex.R;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class ToolbarNormal extends BaseToolbar implements View.OnClickListener {

    private int layoutId;

    private ImageView backButton;

    private View toolbarBgView;

    private View searchEntryArea;

    private View searchInputArea;

    /**
     * Package-private so that SearchEditorActionListener can read the text when the search key is
     * pressed.
     */
    EditText searchEditText;

    private TextView searchHintText;

    private TextView menuText;

    private ImageView menuButton;

    private TextWatcher searchTextWatcher;

    SearchTextChangeListener searchTextChangeListener;

    /**
     * Package-private so that SearchEditorActionListener can call it; while null, searches are
     * dropped.
     */
    SearchListener searchClickListener;

    private View progressView;

    public ToolbarNormal(Context context) {
        super(context);
        this.initView();
    }

    public ToolbarNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public ToolbarNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    private void initView() {
        this.layoutId = R.layout.toolbar_normal_content;
        // By the time this runs, the base constructor has already set context. The content is
        // inflated with no parent and then added with full width and its own height.
        View content = View.inflate(context, layoutId, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(content, params);

        // 返回按钮
        backButton = (ImageView) content.findViewById(R.id.toolbar_normal_iv_back);
        // toolbar背景
        toolbarBgView = content.findViewById(R.id.toolbar_normal_layout_content);

        // Clicks on the back button, menu icon and menu text all arrive at this class's onClick,
        // which picks the stored listener to call.
        this.backButton.setOnClickListener(this);

        menuButton = (ImageView) content.findViewById(R.id.toolbar_normal_iv_menu);
        menuButton.setOnClickListener(this);
        menuText = (TextView) content.findViewById(R.id.toolbar_normal_tv_menu);
        menuText.setOnClickListener(this);
        searchEntryArea = content.findViewById(R.id.toolbar_normal_layout_search_entry);

        searchInputArea = content.findViewById(R.id.toolbar_normal_layout_search_input);

        searchEditText = (EditText) content.findViewById(R.id.toolbar_normal_et_search_input);

        searchHintText = (TextView) content.findViewById(R.id.toolbar_normal_tv_search_entry);

        progressView = content.findViewById(R.id.toolbar_normal_progress);

        // The watcher reads searchTextChangeListener on every edit instead of capturing it, so a
        // listener set after construction still receives changes.
        if (null == searchTextWatcher) {
            searchTextWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (null != searchTextChangeListener) {
                        searchTextChangeListener.onTextChanged(ToolbarNormal.this, s.toString());
                    }
                }
            };
        }

        searchEditText.addTextChangedListener(searchTextWatcher);
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Shows the progress view.
     */
    public void showProgress() {
        if (progressView != null) progressView.setVisibility(View.VISIBLE);
    }


    public void setToolbarBg(int color) {
        if (toolbarBgView != null) {
            toolbarBgView.setBackgroundColor(color);
        }
    }


    /**
     * Besides setting the click handler, this switches the search area to entry mode by hiding the
     * edit field and showing the hint text; it does this only when the entry area exists.
     */
    public void setSearchAreaOnClickListener(View.OnClickListener onClickListener) {
        if (searchEntryArea != null) {
            searchEntryArea.setOnClickListener(onClickListener);
            searchEditText.setVisibility(View.GONE);
            searchHintText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The entry and input areas are switched as a pair, and only when both exist, so that exactly
     * one of them ends up visible.
     */
    public void showSearchEntry() {
        if ((searchEntryArea != null) && (searchInputArea != null)) {
            this.searchEntryArea.setVisibility(View.VISIBLE);
            this.searchInputArea.setVisibility(View.GONE);
        }
    }

    public void setBackButtonIcon(int iconResId) {
        if (this.backButton != null) {
            // Setting an icon makes the button visible again, so it undoes an earlier
            // setBackButtonVisible(false).
            if (this.backButton.getVisibility() != View.VISIBLE) {
                this.backButton.setVisibility(View.VISIBLE);
            }
            this.backButton.setImageDrawable(context.getResources().getDrawable(iconResId));
        }
    }

    /**
     * @param visible true为显示，false为隐藏
     */
    public void setBackButtonVisible(boolean visible) {
        if (backButton != null) {
            if (visible) {
                backButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so siblings positioned
                // against it in the RelativeLayout do not shift.
                backButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setMenuButtonIcon(int iconResId) {
        if (menuButton != null) {
            if (menuButton.getVisibility() != View.VISIBLE) {
                menuButton.setVisibility(View.VISIBLE);
            }
            menuButton.setImageDrawable(context.getResources().getDrawable(iconResId));
        }
    }

    //菜单文字显示控制
    public void setMenuTextViewVisible(boolean visible){
        if(menuButton != null){
            if(visible){
                this.menuText.setVisibility(View.VISIBLE);
            }else{
                this.menuText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Behaves the same as setMenuButtonIcon: it shows the button if needed, then sets the
     * drawable.
     */
    public void setMenuBtn(int iconResId) {
        if (this.menuButton != null) {
            if (this.menuButton.getVisibility() != View.VISIBLE) {
                this.menuButton.setVisibility(View.VISIBLE);
            }
            this.menuButton.setImageDrawable(this.context.getResources().getDrawable(iconResId));
        }
    }

    /**
     * Takes a string resource id, not a literal, and makes the menu text visible before setting
     * it.
     */
    public void setMenuText(int stringRes) {
        if (this.menuText != null) {
            if (this.menuText.getVisibility() != View.VISIBLE) {
                this.menuText.setVisibility(View.VISIBLE);
            }
            this.menuText.setText(stringRes);
        }
    }

    public void setMenuButtonVisible(boolean visible) {
        if (menuButton != null) {
            if (visible) {
                menuButton.setVisibility(View.VISIBLE);
            } else {
                menuButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Uses the same path as the keyboard search key, so a search button elsewhere can reuse the
     * SearchListener; nothing happens while no listener is set.
     */
    public void performSearch() {
        if (searchClickListener != null) {
            searchClickListener.onSearch(searchEditText.getText().toString());
        }
    }


    @Override
    public void onClick(View v) {
        // The sender is matched by identity against the inflated children; the menu icon and menu
        // text share the action listener, and any other view is ignored.
        if (v == menuButton || v == menuText) {
            if (actionButtonClickListener != null) {
                actionButtonClickListener.onClick(v);
            }
        } else if (v == backButton) {
            if (backButtonClickListener != null) {
                backButtonClickListener.onClick(v);
            }
        }
    }

    public void setMenuAreaBg(int resId){
        if(menuButton != null){
            menuButton.setBackgroundResource(resId);
        }
        if(menuText != null){
            menuText.setBackgroundResource(resId);
        }
    }

    public void setMenuTvTextColor(int color) {
        menuText.setTextColor(color);
    }

    public void setBackAreaBg(int resId){
        if(backButton != null){
            backButton.setBackgroundResource(resId);
        }
    }


    public void setSearchHint(int strResId) {
        searchEditText.setHint(strResId);
    }

    public SearchTextChangeListener getOnSearchTextChangeListener() {
        return this.searchTextChangeListener;
    }

    /**
     * Setting this listener also reveals the search entry area if it was GONE. If the entry area
     * is missing, the listener is not stored at all.
     */
    public void setOnSearchTextChangeListener(SearchTextChangeListener onTextChangeListener) {
        if (searchEntryArea != null) {
            if (searchEntryArea.getVisibility() == View.GONE) {
                searchEntryArea.setVisibility(View.VISIBLE);
            }
            this.searchTextChangeListener = onTextChangeListener;
        }
    }



    public SearchListener getOnSearchClickListener() {
        return searchClickListener;
    }

    /**
     * Unlike the text-change setter, this one stores the listener without changing the visibility
     * of any view.
     */
    public void setOnSearchClickListener(SearchListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

}
