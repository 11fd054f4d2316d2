package com.as.client.asui.common;

import com.as.common.ItemDetail;
import com.as.common.RateRecord;
import com.as.common.messages.BarcodeData;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.MessageRecord;
import com.as.common.utils.PreferenceStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

/**
 * Barcode services of the client: QR codes for login tokens and UPI payments (zxing), the
 * barcode and print type codes of the label options, the barcodes of the master snapshot, and
 * the label rows made ready for ItemCreator.
 */
public final class BarcodeHelper {

    /** Side of the QR code images, in pixels. */
    static final int QR_SIZE = 240;
    /** Preference holding the payee's UPI id (virtual payment address). */
    static final String UPI_ID_KEY = "UpiId";
    /** Preference holding the payee name shown by the UPI app. */
    static final String UPI_NAME_KEY = "UpiName";
    /** Name of the barcode type code 0. */
    static final String DEFAULT_TYPE = "Default";

    private static BarcodeHelper instance;

    private BarcodeHelper() {
    }

    public static BarcodeHelper getInstance() {
        if (instance == null) {
            instance = new BarcodeHelper();
        }
        return instance;
    }

    /** A QR code of a login token and the identifier typed with it ("token:identifier"). */
    public static Image createTokenQrCode(String token, String identifier) {
        // token must not be null. A null identifier gives an empty part, so token "abc" with no
        // identifier encodes "abc:".
        return createQrCode(token.trim() + ":" + (identifier == null ? "" : identifier.trim()));
    }

    /**
     * A QR code a UPI app pays from: the UPI link to the payee set in the preferences ("UpiId",
     * "UpiName") for the amount, in rupees.
     */
    public static Image createUpiQrCode(String amount) {
        return createQrCode(upiLink(PreferenceStore.getInstance().getString(UPI_ID_KEY),
                PreferenceStore.getInstance().getString(UPI_NAME_KEY), amount));
    }

    /** The UPI payment link ("upi://pay?pa=...&pn=...&am=...&cu=INR"), its values URL-encoded. */
    static String upiLink(String payeeId, String payeeName, String amount) {
        // The payee id is always sent; when the preference is unset it goes as an empty pa value.
        StringBuilder link = new StringBuilder("upi://pay?pa=").append(encode(payeeId));
        // A blank payee name is left out rather than sent empty.
        if (payeeName != null && !payeeName.trim().isEmpty()) {
            link.append("&pn=").append(encode(payeeName));
        }
        // The amount must parse as a decimal: null or text that is not a number throws. It is
        // rounded half up, and toPlainString keeps 1E+3 written as 1000.
        link.append("&am=").append(new BigDecimal(amount.trim()).setScale(NumberUtil.AMOUNT_SCALE, java.math.RoundingMode.HALF_UP).toPlainString());
        return link.append("&cu=INR").toString();
    }

    private static String encode(String value) {
        // URLEncoder writes a blank as '+' and a real '+' as %2B, so this replacement turns only
        // blanks into %20.
        return URLEncoder.encode(value == null ? "" : value.trim(), StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** A black-on-white QR code of the text; null when the text cannot be encoded. */
    static BufferedImage createQrCode(String text) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // The UTF-8 hint lets non-ASCII payee names encode. A margin of 1 keeps the quiet zone
        // narrower than zxing's default.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // When the text needs more modules than 240 pixels hold, the matrix comes back larger,
            // so the image takes the matrix's size.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // TYPE_INT_RGB has no alpha, so the white background is opaque.
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return image;
        } catch (WriterException ex) {
            // Text too long for a QR code ends here, and callers get a null image.
            return null;
        }
    }

    /**
     * The label row of an item detail, for a preview: one piece of the item, named from the master
     * snapshot, at the detail's rate (the item's when it has none), with the detail's barcode.
     */
    public Object createEntry(ItemDetail detail) {
        RateRecord record = new RateRecord();
        record.setItemId(detail.getItemId());
        record.setTypeId(detail.getTypeId());
        record.setStyleId(detail.getStyleId());
        record.setRate(detail.getRate());
        // One label per piece: the quantity is always 1, whatever the detail holds.
        record.setQuantity(BigDecimal.ONE);
        Object item = AppContext.getInstance().getItemsById().get(Long.valueOf(detail.getItemId()));
        if (item instanceof ItemMaster) {
            record.setItemName(((ItemMaster) item).getName());
        }
        // The detail's old name goes out as the article number.
        record.setArticleNo(detail.getOldName());
        // The item's rate is filled in only when the detail had none. The config is not read, so
        // null is passed.
        prepareRateRecord(null, record);
        return record;
    }

    /** The barcode of the given id among the barcodes of the master snapshot; null if unknown. */
    public BarcodeData findBarcode(Object barcodeId, boolean refresh) {
        long id = NumberUtil.toDecimal(barcodeId).longValue();
        // Zero and negative ids never match, so they return null without scanning the list.
        if (id <= 0) {
            return null;
        }
        for (Object row : AppContext.getInstance().list("barcodes")) {
            // Rows of other types are skipped, and the first row with the id wins.
            if (row instanceof BarcodeData && ((BarcodeData) row).getId() == id) {
                return (BarcodeData) row;
            }
        }
        return null;
    }

    /** The settings key the print types are kept under. */
    public Object getSettingsKey() {
        return "BARCODE_PRINT_TYPE";
    }

    /** A message row carries its text ready; nothing to add. */
    public void prepareMessageRecord(Object config, MessageRecord record) {
    }

    /** Gives a rate row without a rate the item's rate from the master snapshot. */
    public void prepareRateRecord(Object config, RateRecord record) {
        if (record.getRate() == null) {
            // The rate stays null when the item is missing from the snapshot or is not an
            // ItemMaster.
            Object item = AppContext.getInstance().getItemsById().get(Long.valueOf(record.getItemId()));
            if (item instanceof ItemMaster) {
                record.setRate(((ItemMaster) item).getRate());
            }
        }
    }

    /** The code of a barcode type name (0 for "Default" or an unknown name). */
    public Object toBarcodeTypeCode(String name) {
        return AccountService.codeOf(AccountService.getInstance().getBarcodeTypes(), name);
    }

    /** The name of a barcode type code ("Default" for 0). */
    public Object toBarcodeTypeName(Object code) {
        String name = AccountService.labelOf(AccountService.getInstance().getBarcodeTypes(), code);
        // An empty label is shown as "Default", the name of code 0.
        return name.isEmpty() ? DEFAULT_TYPE : name;
    }

    /** Print types are stored under their names, as the settings list them. */
    public Object toPrintTypeCode(String name) {
        // The trimmed name itself is the stored code. A null name becomes the empty string.
        return name == null ? "" : name.trim();
    }

    /** The name of a stored print type. */
    public Object toPrintTypeName(Object code) {
        return code == null ? "" : code.toString();
    }
}
