// Stand-in for the multi-image-selector's MultiImageSelectorFragment.Callback.
package me.nereo.multi_image_selector;

import java.io.File;

public interface l {
    // onSingleImageSelected
    void a(String path);

    // onImageSelected
    void b(String path);

    // onImageUnselected
    void c(String path);

    // onCameraShot
    void a(File imageFile);
}
