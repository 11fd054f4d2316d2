package com.as.common.utils;

/**
 * Builds item codes.
 */
public final class CodeUtils {

    /** Digits the group id is padded to in a code. */
    static final int GROUP_DIGITS = 4;

    private CodeUtils() {
    }

    /**
     * An item code: the code prefix from the code settings (their text; none when null) followed
     * by the group id padded to four digits, e.g. "IT" and 12 give "IT0012".
     */
    public static String buildCode(long groupId, Object codeSettings) {
        // The settings' text is trimmed; null settings give no prefix.
        String prefix = codeSettings == null ? "" : codeSettings.toString().trim();
        // A group id longer than four digits is kept whole, e.g. "IT" and 12345 give "IT12345".
        return prefix + AddressJoiner.pad(String.valueOf(groupId), GROUP_DIGITS);
    }
}
