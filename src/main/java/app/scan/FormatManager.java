/*
 * Holds four fixed EnumSets of ZXing formats, one per family. The class cannot be instantiated; it
 * exists only to carry these constants.
 */
package app.scan;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/**
 * The barcode formats the scanner reads, by family.
 */
public final class FormatManager {
    /**
     * The linear family has eleven formats, from UPC/EAN retail codes to CODE_128 and CODABAR.
     */
    public static final Set<BarcodeFormat> ONE_D_FORMATS = EnumSet.of(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    /**
     * Each two-dimensional family holds exactly one format.
     */
    public static final Set<BarcodeFormat> QR_CODE_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
    public static final Set<BarcodeFormat> DATA_MATRIX_FORMATS = EnumSet.of(BarcodeFormat.DATA_MATRIX);
    public static final Set<BarcodeFormat> AZTEC_FORMATS = EnumSet.of(BarcodeFormat.AZTEC);

    private FormatManager() {
    }
}
