package app.databinding;

import android.content.Context;

import d.c.a.c;
import d.c.a.i_2;
import d.c.a.j_2;
import d.c.a.n.m_2;
import d.c.a.n.n_2;
import d.c.a.n.u.k_2;
import d.c.a.n.w.c.l_2;
import d.c.a.r.a;

import java.util.ArrayList;

/**
 * The overrides cast the inherited result back to GlideRequest, so chained calls keep this
 * subclass and its type parameter.
 */
public class GlideRequest<TranscodeType> extends i_2<TranscodeType> implements Cloneable {
    public GlideRequest(c glide, j_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public i_2 B(Object model) {
        // B and C share one body and bypass the inherited versions, so a String model is handled
        // exactly like any Object.
        J = model;
        M = true;
        return this;
    }

    @Override
    public i_2 C(String model) {
        J = model;
        M = true;
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> c_4() {
        return (GlideRequest) super.c_4();
    }

    @Override
    public GlideRequest<TranscodeType> n(int resourceId) {
        return (GlideRequest) super.n(resourceId);
    }

    @Override
    public a a(a options) {
        // a forwards to x_3, so both names apply options the same way.
        return (GlideRequest) super.x_3(options);
    }

    @Override
    public Object clone() {
        // clone gives the same result as c_4.
        return c_4();
    }

    @Override
    public a d(Class type) {
        return (GlideRequest) super.d(type);
    }

    @Override
    public a e(k_2 cacheSetting) {
        return (GlideRequest) super.e(cacheSetting);
    }

    @Override
    public a f(l_2 sampling) {
        return (GlideRequest) super.f(sampling);
    }

    @Override
    public a i() {
        return (GlideRequest) super.i();
    }

    @Override
    public a j() {
        return (GlideRequest) super.j();
    }

    @Override
    public a k() {
        return (GlideRequest) super.k();
    }

    @Override
    public a m(int width, int height) {
        return (GlideRequest) super.m(width, height);
    }

    @Override
    public a o(d.c.a.f priority) {
        return (GlideRequest) super.o(priority);
    }

    @Override
    public a q(n_2 option, Object value) {
        return (GlideRequest) super.q(option, value);
    }

    @Override
    public a r(m_2 key) {
        return (GlideRequest) super.r(key);
    }

    @Override
    public a s(boolean flag) {
        return (GlideRequest) super.s(flag);
    }

    @Override
    public a v(boolean flag) {
        return (GlideRequest) super.v(flag);
    }

    @Override
    public i_2 w(d.c.a.r.d_2 listener) {
        // A null listener is ignored. K is created on the first non-null listener; listeners
        // accumulate in call order, and duplicates are kept.
        if (listener != null) {
            if (K == null) {
                K = new ArrayList<>();
            }
            K.add(listener);
        }
        return this;
    }

    @Override
    public i_2 x_3(a options) {
        return (GlideRequest) super.x_3(options);
    }
}
