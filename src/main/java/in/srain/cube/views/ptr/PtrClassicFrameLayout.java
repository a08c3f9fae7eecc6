/*
 * Subclass that builds the default header during construction, installs it as the header view and
 * registers it as a UI handler, so it follows every refresh state. setLastUpdateTimeRelateObject
 * passes straight through to that header.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PtrFrameLayout with a PtrClassicDefaultHeader; the XML child is the content.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private PtrClassicDefaultHeader mPtrClassicHeader;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        mPtrClassicHeader = new PtrClassicDefaultHeader(getContext());
        setHeaderView(mPtrClassicHeader);
        addPtrUIHandler(mPtrClassicHeader);
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        mPtrClassicHeader.setLastUpdateTimeRelateObject(object);
    }
}
