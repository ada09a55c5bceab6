package app.databinding;

import d.c.a.n.m_2;
import d.c.a.n.n_2;
import d.c.a.n.u.k_2;
import d.c.a.n.w.c.l_2;
import d.c.a.r.a;

/**
 * Each override calls the inherited method and casts the result to GlideOptions, so a chain of
 * calls keeps this type. The cast throws ClassCastException if super returns any other type.
 */
public final class GlideOptions extends d.c.a.r.e implements Cloneable {
    @Override
    public a b() {
        return (GlideOptions) super.b();
    }

    @Override
    public a c_4() {
        return (GlideOptions) super.c_4();
    }

    @Override
    public Object clone() {
        // clone returns the result of c_4, the same call as the c_4 override above, not
        // Object.clone.
        return (GlideOptions) super.c_4();
    }

    @Override
    public a d(Class type) {
        return (GlideOptions) super.d(type);
    }

    @Override
    public a e(k_2 cacheSetting) {
        return (GlideOptions) super.e(cacheSetting);
    }

    @Override
    public a f(l_2 sampling) {
        return (GlideOptions) super.f(sampling);
    }

    @Override
    public a h() {
        // h sets t and returns this directly, without calling the inherited h.
        t = true;
        return this;
    }

    @Override
    public a i() {
        return (GlideOptions) super.i();
    }

    @Override
    public a j() {
        return (GlideOptions) super.j();
    }

    @Override
    public a k() {
        return (GlideOptions) super.k();
    }

    @Override
    public a m(int width, int height) {
        return (GlideOptions) super.m(width, height);
    }

    @Override
    public a n(int resourceId) {
        return (GlideOptions) super.n(resourceId);
    }

    @Override
    public a o(d.c.a.f priority) {
        return (GlideOptions) super.o(priority);
    }

    @Override
    public a q(n_2 option, Object value) {
        return (GlideOptions) super.q(option, value);
    }

    @Override
    public a r(m_2 key) {
        return (GlideOptions) super.r(key);
    }

    @Override
    public a s(boolean flag) {
        return (GlideOptions) super.s(flag);
    }

    @Override
    public a v(boolean flag) {
        return (GlideOptions) super.v(flag);
    }

    @Override
    public GlideOptions a(a<?> other) {
        return (GlideOptions) super.a(other);
    }
}
