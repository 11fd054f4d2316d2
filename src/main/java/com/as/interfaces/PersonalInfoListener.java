package com.as.interfaces;

import com.as.common.messages.CompanyMessage;

/**
 * Owner of the personal information dialog: told of the record submitted and of closing.
 */
public interface PersonalInfoListener {
    /**
     * Gets the submitted record itself, not just a notice.
     */
    void recordSubmitted(CompanyMessage record);
    void dialogClosed();
}
