/*
 * Shows a zoomable PhotoView image that Fresco loads through a DraweeHolder rather than a
 * DraweeView. The view forwards attach, detach, temporary-detach and touch events to the holder so
 * that Fresco can load and release the image with the view. loadImage starts a decoded-image
 * fetch, closes the previous one, and gives PhotoView the holder's top-level drawable. Fresco then
 * fills that drawable in as the image loads.
 */
package com.zallato.shop.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import uk.co.senab.photoview.PhotoView;

/**
 * 使用Fresco加载延迟显示
 */
public class MyPhotoView extends PhotoView {
    /**
     * Created once in the constructor and never replaced; only its controller changes.
     */
    private DraweeHolder<GenericDraweeHierarchy> draweeHolder;

    /**
     * The most recent fetch from loadImage, kept so that the next call can close it.
     */
    private DataSource<CloseableReference<CloseableImage>> pendingDataSource;

    public MyPhotoView(Context context) {
        this(context, null);
    }

    public MyPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDraweeHolder();
    }

    private void initDraweeHolder() {
        if (draweeHolder == null) {
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            GenericDraweeHierarchy hierarchy = builder.build();
            draweeHolder = DraweeHolder.create(hierarchy, getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching lets Fresco release the image while the view is off screen; attaching lets it
        // show the image again.
        draweeHolder.onDetach();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        draweeHolder.onAttach();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        super.verifyDrawable(who);
        // The result of super is discarded. Only the holder's top-level drawable counts as this
        // view's, so its invalidations redraw the view.
        return who == draweeHolder.getHierarchy().getTopLevelDrawable();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        draweeHolder.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        draweeHolder.onAttach();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The holder sees each touch first; PhotoView's zoom and pan handling gets the event only
        // when the holder doesn't consume it.
        if (draweeHolder.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void loadImage(String avatarUrl, ResizeOptions resizeOptions) {
        Uri uri = Uri.parse(avatarUrl);
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(resizeOptions)
                .setAutoRotateEnabled(true)
                        .build();
        // Closing the earlier data source before starting a new fetch means only the latest
        // request is kept.
        if (pendingDataSource != null) {
            pendingDataSource.close();
        }
        DataSource<CloseableReference<CloseableImage>> dataSource=
                Fresco.getImagePipeline().fetchDecodedImage(request, this);
        pendingDataSource = dataSource;
        // The subscriber runs on the calling thread and acts only on failure, by closing the data
        // source; the other callbacks do nothing.
        dataSource.subscribe(new DataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            public void onNewResult(DataSource<CloseableReference<CloseableImage>> source) {
            }

            @Override
            public void onFailure(DataSource<CloseableReference<CloseableImage>> source) {
                source.close();
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> source) {
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> source) {
            }
        }, CallerThreadExecutor.getInstance());
        // Passing the old controller lets the builder reuse it for the new request.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeHolder.getController())
                .setImageRequest(request)
                .setControllerListener(new FinalImageListener(this, dataSource))//可使用此加入Listener
                .build();
        draweeHolder.setController(controller);
        // PhotoView displays the holder's top-level drawable, so the image appears when the
        // controller fills that drawable in.
        setImageDrawable(draweeHolder.getTopLevelDrawable());
    }
}
