/*
 * Loads a URL into a Fresco DraweeView. setImageUrl asks createDraweeController, which resolves
 * the URL with UrlUtils.toImageUrl and builds an ImageRequest sized from the view's layout params.
 * It also hands over the view's current controller as the old one. Exceptions while building are
 * swallowed and yield null. setImageUrl then keeps the controller the view already has.
 */
package com.dranorex.util;

import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.drawee.view.DraweeView;

public class DraweeUtils {

    public static void setImageUrl(DraweeView draweeView,String url){
        com.facebook.drawee.interfaces.DraweeController draweeController=  createDraweeController(draweeView,url);
        // A null controller keeps the previous image on screen rather than clearing it.
        if(draweeController!=null)
            draweeView.setController(draweeController);
    }

    public static com.facebook.imagepipeline.request.ImageRequest createImageRequest(DraweeView draweeView, String url){
        // Layout width and height are used only when neither is MATCH_PARENT; otherwise a
        // 1080-pixel-wide screen gives a 1080x540 resize target.
        com.facebook.imagepipeline.request.ImageRequest request = null;
        // 未指定宽高（MATCH_PARENT）时按屏幕宽度和一半屏宽缩放
        com.facebook.imagepipeline.common.ResizeOptions reSizeOptions=draweeView.getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT
                &&draweeView.getLayoutParams().height != ViewGroup.LayoutParams.MATCH_PARENT?
                new com.facebook.imagepipeline.common.ResizeOptions(draweeView.getLayoutParams().width,draweeView.getLayoutParams().height)
                :
                new com.facebook.imagepipeline.common.ResizeOptions(ScreenUtils.getScreenWidth(draweeView.getContext()),ScreenUtils.getScreenWidth(draweeView.getContext())/2);
        try {
            // If Uri.parse or the builder throws, request stays null and is returned as is.
            request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true).setResizeOptions(reSizeOptions).build();
        }catch (Exception e){
        }
        return request;
    }

    public static com.facebook.drawee.interfaces.DraweeController createDraweeController(DraweeView draweeView,String url){
        com.facebook.drawee.controller.AbstractDraweeController draweeController=null;
        try {
            // setOldController lets Fresco reuse the view's existing controller instead of
            // allocating a new one on each call.
            draweeController = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setImageRequest(createImageRequest(draweeView, UrlUtils.toImageUrl(draweeView.getContext(), url))).setOldController(draweeView.getController()).build();
        } catch (Exception e) {

        }
        return  draweeController;
    }

}
