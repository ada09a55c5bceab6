/*
 * Re-declares Glide RequestOptions setters so each returns GlideOptions instead of the base type,
 * letting a chain of calls keep the subtype without casts at the call site. Each override
 * delegates to RequestOptions and casts the result. The cast holds because those methods return
 * the same instance or a copy of the same runtime class.
 */
package app.databinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideOptions autoClone() {
        // After autoClone, changes to a locked instance are applied to a copy instead of throwing,
        // and that copy is still a GlideOptions.
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions clone() {
        // super.clone keeps the runtime class, so the cast holds.
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class<?> type) {
        return (GlideOptions) super.decode(type);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy cacheSetting) {
        return (GlideOptions) super.diskCacheStrategy(cacheSetting);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy sampling) {
        return (GlideOptions) super.downsample(sampling);
    }

    @Override
    public GlideOptions lock() {
        // Once locked, further setters throw IllegalStateException unless autoClone was called
        // first.
        return (GlideOptions) super.lock();
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideOptions set(Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    @Override
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override
    public GlideOptions apply(BaseRequestOptions<?> other) {
        // Merges the other options into this instance; this is how GlideRequests.setRequestOptions
        // turns a plain RequestOptions into a GlideOptions.
        return (GlideOptions) super.apply(other);
    }
}
