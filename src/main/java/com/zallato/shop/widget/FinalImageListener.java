/*
 * When the image pipeline reports the final image, takes the decoded bitmap straight from the data
 * source and sets it on the photo view with FIT_CENTER scaling. onFinalImageSet only casts and
 * delegates to handleFinalImage, which first runs the base listener's handling. The data source
 * and the image reference are both released in a finally block, so they are closed whether or not
 * a bitmap was found.
 */
package com.zallato.shop.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;

class FinalImageListener extends BaseControllerListener {

	final MyPhotoView photoView;
	
	final DataSource dataSource;
	
    FinalImageListener(MyPhotoView photoView, DataSource dataSource) {
    	this.photoView = photoView;
    	this.dataSource = dataSource;
    }
    
    @Override
    public void onFinalImageSet(
            String id,
            Object imageInfo,
            Animatable animatable) {
        ImageInfo info = (ImageInfo) imageInfo;
        handleFinalImage(id, info, animatable);
    }
    
    public void handleFinalImage(
            String id,
            ImageInfo imageInfo,
            Animatable animatable) {
    	super.onFinalImageSet(id, imageInfo, animatable);
    	
    	CloseableReference<CloseableImage> image = null;
    	try {
    		// getResult returns a reference the caller owns, or null when no result is ready; it
    		// is closed below together with the data source.
    		image = (CloseableReference<CloseableImage>) dataSource.getResult();
            if (image != null) {
                CloseableImage result = image.get();
                // Only static bitmaps are applied; animated or other image types leave the view
                // untouched here.
                if (result != null && result instanceof CloseableStaticBitmap) {
                    CloseableStaticBitmap closeableStaticBitmap =
                            (CloseableStaticBitmap) result;
                    Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                    if (bitmap != null) {
                        photoView.setImageBitmap(bitmap);
                        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            }
    	} finally {
    		dataSource.close();
            // closeSafely accepts null, covering the case where getResult returned nothing.
            CloseableReference.closeSafely(image);
    	}
    }
}
