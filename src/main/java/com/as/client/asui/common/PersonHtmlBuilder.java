/*
 * Builds an HTML description of a person from a cached record, for display in a Swing component
 * that renders HTML. The static builder looks the person up by id in the shared person cache and
 * returns an empty string when there is no entry. Otherwise it starts with a 100 by 100 photo from
 * the image root, then adds the name, sex and each optional field only when it is not null. The
 * qualification is shown as the description found in the qualification cache.
 */
package com.as.client.asui.common;

import com.as.common.messages.CompanyMessage;
import com.as.common.messages.Qualification;

public final class PersonHtmlBuilder {

    private static PersonHtmlBuilder instance;

    public static PersonHtmlBuilder getInstance() {
        if (instance == null) {
            instance = new PersonHtmlBuilder();
        }
        return instance;
    }

    /**
     * Every line after the photo begins with a break and a bold caption, so any skipped field
     * leaves no gap.
     */
    public static String getPersonHtml(Long personId) {
        CompanyMessage details = (CompanyMessage) AppState.getInstance().getPersonCache().get(personId);
        if (details != null) {
           
            String desString = "<html>"
                    + "<img src= \"file:" + AppContext.getInstance().getPaths().getImageRoot() + "\\" + details.getPhotoName() + "\" " + "width = 100 height = 100 >";
            desString = desString + "<br> <b> Name: </b>  " + details.getName();
            desString = desString + (details.getAdmissionNo() == null ? "" : "<br><b> Adm. No.: </b> " + details.getAdmissionNo());
            desString = desString + (details.getRollNo() == null ? "" : "<br><b> Roll No.: </b>" + details.getRollNo());
            desString = desString + (details.getDateOfBirth() == null ? "" : "<br><b> D.O.B.: </b>" + AppContext.getInstance().getNumberUtil().formatDate(details.getDateOfBirth()));
            // Any sex code other than "M", including an empty one, is shown as Female.
            desString = desString + (details.getSex().equals("M") ? "<br><b> Sex: </b>Male" : "<br><b> Sex: </b>Female");

            // marital status 2 on a female record shows the husband's name instead of the father's
            if (details.getSex().equals("M") || details.getMaritalStatus() != 2) {
                desString = desString + (details.getFatherName() == null ? "" : "<br><b> Father's Name: </b> " + details.getFatherName());
            } else {
                desString = desString + (details.getFatherName() == null ? "" : "<br><b> Husband's Name: </b> " + details.getFatherName());
            }
            desString = desString + (details.getMotherName() == null ? "" : "<br><b> Mother's Name: </b> " + details.getMotherName());

            desString = desString + (details.getAddress() == null ? "" : "<br><b> Address: </b>" + details.getAddress());
            desString = desString + (details.getCity() == null ? "" : "<br><b> City: </b>" + details.getCity());
            desString = desString + (details.getContactNo() == null ? "" : "<br><b> Contact No.: </b>" + details.getContactNo());
            desString = desString + (details.getMobileNo() == null ? "" : "<br><b> Mobile No.: </b>" + details.getMobileNo());

            // A qualification id of zero or below is skipped; a positive id is looked up in the
            // qualification cache and its description is shown.
            desString = desString + (details.getQualificationId() > 0 ? ("<br><b> Qualification: </b>" + ((Qualification) AppState.getInstance().getQualificationCache().get(details.getQualificationId())).getDescription()) : "");
            desString = desString + (details.getNotes() == null ? "" : "<br><b> Notes: </b>" + details.getNotes());
            desString = desString + "<p>" + "</html>";
            return desString;
        } else {
            return "";
        }
    }
}
