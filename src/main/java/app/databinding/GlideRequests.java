package app.databinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.c.a.c;
import d.c.a.i_2;
import d.c.a.j_2;
import d.c.a.o.m_2;

public class GlideRequests extends j_2 {
    public GlideRequests(c glide, d.c.a.o.h lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public i_2 k(Class resourceClass) {
        // Every request built here is a GlideRequest bound to this manager, which is what lets l
        // and m cast the result.
        return new GlideRequest<>(a_4, this, resourceClass, b);
    }

    @Override
    public i_2 l() {
        return (GlideRequest) k(Bitmap.class).x_3(j_2.l);
    }

    @Override
    public i_2 m() {
        return (GlideRequest) k(Drawable.class);
    }

    @Override
    public void q(d.c.a.r.e options) {
        // Options of another type are first copied into a GlideOptions instance.
        if (options instanceof GlideOptions) {
            super.q(options);
        } else {
            super.q(new GlideOptions().a(options));
        }
    }
}
