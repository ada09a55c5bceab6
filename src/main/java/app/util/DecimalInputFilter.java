/*
 * Android input filter that rejects an edit to a decimal text field when the resulting text no
 * longer matches a pattern built from the allowed numbers of integer and fraction digits.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filters input to make sure it matches the pattern:<br/>
 * {@code -?[0-9]{0,precision}+((\.[0-9]{0,decimalPrecision})?)||(\.)?}
 */
public final class DecimalInputFilter implements InputFilter {

    public final Pattern pattern;

    public DecimalInputFilter(int precision, int decimalPrecision) {
        pattern = Pattern.compile(
                "-?[0-9]{0," + precision + "}+((\\.[0-9]{0," + decimalPrecision + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
        String inserted = source.subSequence(sourceStart, sourceEnd).toString();
        // Puts the inserted text in place of the replaced range, so the whole result is checked;
        // e.g. typing 5 after 1.2 with two decimals tests 1.25.
        String result = dest.subSequence(0, destStart).toString() + inserted + dest.subSequence(destEnd, dest.length()).toString();
        Matcher matcher = pattern.matcher(result);
        if (matcher.matches()) {
            // null tells Android to accept the edit unchanged.
            return null;
        } else {
            // A rejected deletion (empty source) returns the removed text so it stays, and a
            // rejected insertion returns an empty string so it is dropped.
            return TextUtils.isEmpty(source) ? dest.subSequence(destStart, destEnd) : "";
        }
    }
}
