/*
 * Maps a string input to whether it is non-empty. Two shared instances are chosen by index: 0 for
 * the code field and 1 for the phone field. Both branches run the same check.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

public final class NotEmptyMapper<I, O> implements Function {
    public final int index;
    public static final NotEmptyMapper codeNotEmpty = new NotEmptyMapper(0);
    public static final NotEmptyMapper phoneNotEmpty = new NotEmptyMapper(1);

    @Override
    public final Object apply(Object p0) {
        boolean notEmpty = false;
        int index = this.index;
        // A null string yields null rather than false, so a cleared field leaves the mapped
        // LiveData holding null; "" gives false and "1" gives true.
        if (index != 0) {
            if (index != 1) {
            } else {
                String phone = (String) p0;
                if (phone != null) {
                    if (phone.length() > 0) {
                        notEmpty = true;
                    }

                    return Boolean.valueOf(notEmpty);
                } else {
                    return null;
                }
            }
        } else {
            String code = (String) p0;
            if (code != null) {
                if (code.length() > 0) {
                    notEmpty = true;
                }

                return Boolean.valueOf(notEmpty);
            } else {
                return null;
            }
        }

        // Reached for any index other than 0 or 1; throw null raises a NullPointerException.
        throw null;
    }

    public NotEmptyMapper(int index) {
        this.index = index;
    }
}
